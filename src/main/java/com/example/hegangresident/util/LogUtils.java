/*
 * Writes error-level log lines under one fixed tag for the whole app.
 */
package com.example.hegangresident.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "hegangresident";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
