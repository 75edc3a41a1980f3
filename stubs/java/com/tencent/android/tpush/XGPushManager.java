/* Plain stand-in for Tencent XG push (com.tencent.android.tpush), a push service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Registration with no push server: the device token is a random UUID made once and kept for this
 * install, and nothing is ever pushed.
 */
public class XGPushManager {
    private static final String TAG = "XGPushManager";
    private static final String PREFS = "xg_push";

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        prefs.edit().putString("token", token).putBoolean("registered", true).apply();
        Log.i(TAG, "registered with token " + token + "; there is no push server on this host, so nothing is pushed");
        callback.onSuccess(token, 0);
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().putBoolean("registered", false).apply();
        Log.i(TAG, "unregistered");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
