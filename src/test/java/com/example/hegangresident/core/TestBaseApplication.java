package com.example.hegangresident.core;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric creates this in place of BaseApplication: the host loads no Android native code, so
 * SoLoader is put in test mode before Fresco starts.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
