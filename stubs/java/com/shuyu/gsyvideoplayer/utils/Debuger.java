/* Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * The player's log, on until disable().
 */
public class Debuger {
    private static boolean enabled = true;

    public static void disable() {
        enabled = false;
    }

    public static void printfLog(String message) {
        if (enabled) {
            Log.i("GSYVideoPlayer", message);
        }
    }
}
