package com.eltator.commonlib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Light or dark status bar icons.
 */
public class StatusBarUtil {

    /**
     * Dark icons on a light status bar. Returns 3 when the system took it (Android 6 and later),
     * 0 when it can't, so that callers keep a dark bar colour.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 3;
    }

    /** Light icons again. */
    public static void StatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
