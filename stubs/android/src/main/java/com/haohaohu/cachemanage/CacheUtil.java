// Stand-in for the CacheManage library, which no registry serves: keeps each value as JSON in SharedPreferences.
package com.haohaohu.cachemanage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class CacheUtil {

    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;

    private CacheUtil() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("cache_util", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        prefs.edit().putString(key, GSON.toJson(value)).apply();
    }

    /** The JSON stored under key, or null. */
    public static String get(String key) {
        return prefs.getString(key, null);
    }
}
