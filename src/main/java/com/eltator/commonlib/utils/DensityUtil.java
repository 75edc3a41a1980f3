/*
 * Converts dp and sp values to pixels with the display's density and font scale, and reads the
 * screen's width and height in pixels.
 */
package com.eltator.commonlib.utils;

import android.content.Context;

/**
 * Converts between dp, sp and pixels, and reads the screen size.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 1.5 is 1.5, then
        // 2.0, giving 2.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int deviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int deviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
