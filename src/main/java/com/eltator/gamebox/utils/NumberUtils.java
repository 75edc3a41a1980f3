package com.eltator.gamebox.utils;

import java.util.Locale;

/**
 * Counts as the lists show them: up to 9999 as they are, then in units of ten thousand ("1.2w").
 */
public class NumberUtils {

    public static String getNumberStr(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.US, "%.1fw", number / 10000.0);
    }
}
