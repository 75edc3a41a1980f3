/* Plain stand-in for MobTech's tools (com.mob.tools), the helper library of ShareSDK, a share and sign-in service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {

    /**
     * Hands a message with what to callback on the main thread.
     */
    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
