/*
 * Wraps android.util.Log and passes each message through String.valueOf, so a null message is
 * logged as "null".
 */
package com.eltator.gamebox.utils;

import android.util.Log;

/**
 * Debug log of the app under one tag.
 */
public class LogUtil {
    private static final String TAG = "gamebox";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
