/* Plain stand-in for Tencent MTA analytics (com.tencent.stat), an analytics service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatConfig {

    public static void setCustomUserId(Context context, String userId) {
        Log.i("StatService", "user id " + userId);
    }
}
