package com.eltator.gamebox.push;

import android.content.Context;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * Registers the device with the push service and hands on the push token, which the app then
 * binds to the user on its server.
 */
public class PushServerManager {
    private static final String PUSH_NAME = "xg";

    public static void initPushServer(Context context, final PushServerLister lister) {
        XGPushManager.registerPush(context.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                lister.onComplete(PUSH_NAME, String.valueOf(data));
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                lister.onFail(new Exception("push register failed " + errCode + ": " + msg));
            }
        });
    }

    public interface PushServerLister {
        void onComplete(String name, String value);

        void onFail(Exception e);
    }
}
