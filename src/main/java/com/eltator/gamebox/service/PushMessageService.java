/*
 * Receives the three kinds of push message from the mcssdk PushService base class: command, app
 * and pass-through data. Each handler first lets the base class process the message and then
 * writes it to the debug log. No other state is kept.
 */
package com.eltator.gamebox.service;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.eltator.gamebox.utils.LogUtil;

public class PushMessageService extends PushService {
    private String TAG = "PushMessageService";

    /**
     * 处理命令消息
     *
     * @param context        上下文
     * @param commandMessage 消息实体类
     */
    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        LogUtil.d(TAG, "processMessage CommandMessage:" + commandMessage);
    }

    /**
     * 处理应用消息
     *
     * @param context    上下文
     * @param appMessage 消息实体类
     */
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        // Only the message content is logged here, whereas the command handler logs the whole
        // message's string form.
        LogUtil.d(TAG, "processMessage AppMessage:" + appMessage.getContent());

    }

    /**
     * 处理透传数据消息
     *
     * @param context        上下文
     * @param sptDataMessage 消息实体类
     */
    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // Unlike the other two handlers, the base processing gets the application context rather
        // than the context that was passed in.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        LogUtil.d(TAG, "processMessage SptDataMessage:" + sptDataMessage.getContent());
    }
}
