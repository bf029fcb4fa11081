package com.example.hegangresident.core;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric creates this in place of BaseApplication for each test: the host loads no Android
 * native code, so SoLoader is put in test mode before Fresco starts. ButterKnife re-enables clicks
 * by a message on the main looper, which Robolectric drops when a test ends; each test starts with
 * clicks enabled, as a new start of the app does.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
