/*
 * Formats milliseconds as minutes and seconds, dropping leftover milliseconds.
 */
package com.eltator.gamebox.utils;

import java.util.Locale;

/**
 * Video times.
 */
public class TCUtils {

    /** Milliseconds as "mm:ss". */
    public static String duration(long durationMs) {
        // Example: 125400 ms gives 125 s, shown as "02:05".
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
