/*
 * Reports screen and status-bar sizes by passing them on to the common library, and converts
 * between dp and pixels with the system display density, rounding by adding 0.5 before the cast
 * truncates.
 */
package com.eltator.gamebox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.commonlib.utils.DensityUtil;

/**
 * Screen sizes and dp conversions on the system's display.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return DensityUtil.deviceWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.deviceHeight(context);
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarCompat.getStatusBarHeight(activity);
    }

    /**
     * Example: at density 3.0, 4.2dp gives 12.6 + 0.5 = 13.1, which the cast turns into 13 pixels.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
