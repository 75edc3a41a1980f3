/* Plain stand-in for Umeng analytics (com.umeng.analytics), an analytics service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Events are only logged: there is no analytics server on this host.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "sign in " + userId);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "sign off");
    }
}
