package com.example.hegangresident.core;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.haohaohu.cachemanage.CacheUtil;

/**
 * Keeps the application context for the classes that need one and initialises the libraries.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
        CacheUtil.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
