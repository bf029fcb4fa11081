/*
 * Converts dp to pixels and shows toasts, both through the application context from
 * BaseApplication.
 */
package com.example.hegangresident.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.hegangresident.core.BaseApplication;

public class UIUtils {

    public static int dip2px(int dip) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5 = 28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Shows a toast from any thread.
     */
    public static void showToastSafe(final String str) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), str, Toast.LENGTH_SHORT).show();
        } else {
            // Toast needs a thread with a Looper, so calls made from other threads are posted to
            // the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getContext(), str, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
