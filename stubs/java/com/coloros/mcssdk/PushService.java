/* Plain stand-in for the OPPO push SDK (com.coloros.mcssdk), a push service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

/**
 * The service that push messages would be handed to. There is no push server on this host, so
 * none arrives; the handlers only log.
 */
public class PushService extends Service {
    private static final String TAG = "PushService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, CommandMessage commandMessage) {
        Log.i(TAG, "command " + commandMessage);
    }

    public void processMessage(Context context, AppMessage appMessage) {
        Log.i(TAG, "app message " + appMessage.getContent());
    }

    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        Log.i(TAG, "pass-through message " + sptDataMessage.getContent());
    }
}
