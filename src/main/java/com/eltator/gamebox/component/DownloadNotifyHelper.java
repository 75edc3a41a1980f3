/*
 * Runs an app update through DownloadService and mirrors it in one notification. The constructor
 * binds the service, registers a receiver for five download actions and registers activity
 * lifecycle callbacks, all through the application context. startDownload sends the service a
 * "name,url" message; if the asynchronous binding has not connected yet, the message waits in
 * pending and onServiceConnected sends it. Each broadcast rebuilds the notification under one
 * fixed id, and a completed download opens the installer. When the activity given to the
 * constructor is destroyed, everything is unbound and unregistered, so an instance serves only
 * that activity.
 */
package com.eltator.gamebox.component;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;

import com.arialyy.aria.core.download.DownloadEntity;
import com.eltator.commonlib.service.DownloadService;
import com.eltator.commonlib.utils.ReceiverContant;
import com.eltator.commonlib.utils.Util;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.LogUtil;

import java.io.File;

/**
 * Downloads a new version of the app through DownloadService, shows the progress in a
 * notification, and opens the installer when the file is complete.
 */
public class DownloadNotifyHelper {
    private static final String CHANNEL = "download";
    /**
     * One fixed id makes each progress update replace the previous notification instead of adding
     * a new one.
     */
    private static final int NOTIFY_ID = 0x646c;
    private final Context context;
    /** Opens the installer, which an application context can't start without a new task. */
    private final Activity activity;
    /**
     * Null until the binding connects and again after a disconnect or the activity's destruction;
     * send relies on it being non-null.
     */
    private Messenger service;
    /**
     * Holds at most one unsent request, so a second startDownload before the connection replaces
     * the first.
     */
    private String pending;
    /**
     * Set true by startDownload, then follows the latest broadcast: true only for STARTING, false
     * after any other action or a failed send.
     */
    private boolean downloading;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new Messenger(binder);
            // Clearing pending after sending ensures a reconnect does not start the same download
            // twice.
            if (pending != null) {
                send(pending);
                pending = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // Lifecycle callbacks arrive for every activity in the app, so only the one this
            // helper was built with triggers cleanup.
            if (a == activity) {
                context.unbindService(connection);
                context.unregisterReceiver(receiver);
                service = null;
                pending = null;
                // Removing itself stops the helper from hearing about later activities.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            DownloadEntity entity = intent.getParcelableExtra("data");
            String action = intent.getAction();
            // COMPLETE, FAIL, PAUSE and DELETE all clear the flag.
            downloading = ReceiverContant.ACTION_DOWNLOAD_STARTING.equals(action);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(R.mipmap.icon).setContentTitle(context.getString(R.string.app_name));
            if (downloading) {
                // Multiplying before dividing keeps the fraction in integer arithmetic: 512 of
                // 2048 bytes gives 51200 / 2048 = 25. A missing entity or a non-positive size
                // shows 0 instead of dividing by zero.
                int percent = entity == null || entity.getFileSize() <= 0 ? 0
                        : (int) (entity.getCurrentProgress() * 100 / entity.getFileSize());
                // Ongoing prevents the user from swiping the notification away while the download
                // runs.
                builder.setContentText("正在下载 " + percent + "%").setProgress(100, percent, false).setOngoing(true);
            } else if (ReceiverContant.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                builder.setContentText("下载完成");
                if (entity != null) {
                    // The activity, not the application context, starts the installer. Without an
                    // entity, the notification changes but no installer opens.
                    AppUtils.installApk(activity, new File(entity.getDownloadPath()));
                }
            } else {
                // FAIL, PAUSE and DELETE all land here and show the same text.
                builder.setContentText("下载已停止");
            }
            notificationManager().notify(NOTIFY_ID, builder.build());
        }
    };

    public DownloadNotifyHelper(Activity activity) {
        // Binding and receiver use this application context, and onActivityDestroyed must unbind
        // and unregister through the same context.
        context = activity.getApplicationContext();
        this.activity = activity;
        // BIND_AUTO_CREATE starts the service if it is not running. Connecting is asynchronous,
        // which is why startDownload may have to park its request in pending.
        context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReceiverContant.ACTION_DOWNLOAD_STARTING);
        filter.addAction(ReceiverContant.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(ReceiverContant.ACTION_DOWNLOAD_FAIL);
        filter.addAction(ReceiverContant.ACTION_DOWNLOAD_PAUSE);
        filter.addAction(ReceiverContant.ACTION_DOWNLOAD_DELETE);
        context.registerReceiver(receiver, filter);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
        // Notification channels exist only from Android O; earlier versions ignore the CHANNEL id
        // given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager().createNotificationChannel(
                    new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** Downloads url to path, which lies under the app's root folder and ends in ".apk". */
    public void startDownload(String url, String path) {
        String root = Util.getPackageRootPath(context);
        // With root "/sdcard/app" and path "/sdcard/app/game.apk", this skips the root and its
        // separator and drops ".apk", giving "game". A path shorter than root plus ".apk" throws.
        String name = path.substring(root.length() + 1, path.length() - ".apk".length());
        // Set before any broadcast arrives, so isDownloading reports true at once, even while the
        // request is still pending.
        downloading = true;
        String obj = name + "," + url;
        if (service == null) {
            pending = obj;
        } else {
            send(obj);
        }
    }

    private void send(String obj) {
        // Takes a pooled Message whose what field selects the service's start-download handling.
        Message message = Message.obtain(null, DownloadService.DOWNLOAD_START_URL);
        Bundle data = new Bundle();
        data.putString("obj", obj);
        message.setData(data);
        try {
            service.send(message);
        } catch (RemoteException e) {
            LogUtil.e("download: " + e);
            downloading = false;
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
