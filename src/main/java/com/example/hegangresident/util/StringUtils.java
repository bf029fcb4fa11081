package com.example.hegangresident.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StringUtils {

    /**
     * Activities kept by name, so a later screen can finish them.
     */
    private static Map<String, Activity> destoryMap = new HashMap<>();

    /**
     * A toast shown in the middle of the screen.
     */
    public static void midToast(String str, int showTime, Context context) {
        Toast toast = Toast.makeText(context, str, showTime);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Today as yyyy-MM-dd, the date part of every api_token.
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * Letters and digits only, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d]+");
    }

    /**
     * A resident ID number: 17 digits, then a digit or X.
     */
    public static boolean isLegalId(String id) {
        return id != null && id.matches("\\d{17}[\\dX]");
    }

    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }
}
