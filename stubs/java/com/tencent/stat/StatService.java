/* Plain stand-in for Tencent MTA analytics (com.tencent.stat), an analytics service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

/**
 * Events are only logged: there is no analytics server on this host.
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.i(TAG, "event " + eventId + " " + properties);
    }

    public static void reportAccount(Context context, StatAccount account) {
        Log.i(TAG, "account " + account);
    }
}
