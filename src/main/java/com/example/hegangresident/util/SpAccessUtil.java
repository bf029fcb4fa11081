/*
 * Reads and writes the signed-in resident's fields in the private preferences file user_info, with
 * one key per field. Each getInstance call makes a new wrapper, but every wrapper opens the same
 * file through the application context, so all of them see the same values. Setters use apply,
 * which updates memory at once and writes to disk in the background, so a get right after a set
 * returns the new value.
 */
package com.example.hegangresident.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in resident, kept in SharedPreferences. A user id of 0 means nobody is signed in.
 */
public class SpAccessUtil {

    private static final String SP_NAME = "user_info";

    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_SECRET = "user_secret";
    private static final String USER_REGION = "user_region";
    private static final String USER_REGION_CODE = "user_region_code";
    private static final String USER_CREATE_TIME = "user_create_time";

    private SharedPreferences sp;

    private SpAccessUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpAccessUtil getInstance(Context context) {
        return new SpAccessUtil(context);
    }

    public int getUserId() {
        // 0 is the default, so a missing key reads as nobody signed in.
        return sp.getInt(USER_ID, 0);
    }

    public void setUserId(int userId) {
        sp.edit().putInt(USER_ID, userId).apply();
    }

    public String getUserNickname() {
        return sp.getString(USER_NICKNAME, "");
    }

    public void setUserNickname(String nickname) {
        sp.edit().putString(USER_NICKNAME, nickname).apply();
    }

    public String getUserToken() {
        return sp.getString(USER_TOKEN, "");
    }

    public void setUserToken(String token) {
        sp.edit().putString(USER_TOKEN, token).apply();
    }

    /**
     * The secret is the last part of the MD5 input for api_token, after the action name and
     * today's date.
     */
    public String getUserSecret() {
        return sp.getString(USER_SECRET, "");
    }

    public void setUserSecret(String secret) {
        sp.edit().putString(USER_SECRET, secret).apply();
    }

    public String getUserRegion() {
        return sp.getString(USER_REGION, "");
    }

    public void setUserRegion(String region) {
        sp.edit().putString(USER_REGION, region).apply();
    }

    public String getUserRegionCode() {
        return sp.getString(USER_REGION_CODE, "");
    }

    public void setUserRegionCode(String regionCode) {
        sp.edit().putString(USER_REGION_CODE, regionCode).apply();
    }

    public void setUserCreateTime(String createTime) {
        sp.edit().putString(USER_CREATE_TIME, createTime).apply();
    }

    /**
     * Removes every key in the file, so getUserId falls back to 0 and the string getters fall back
     * to empty.
     */
    public void clear(Context context) {
        context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
