/*
 * Downloads .apk files through the Aria library for bound clients and reports each task event by
 * broadcast. Clients bind and get a Messenger binder. They send messages whose what field picks
 * start, pause or cancel, and whose "obj" bundle string carries the arguments. onCreate fixes the
 * root directory and registers the service with Aria. After that, Aria's annotated callbacks turn
 * each task event into a broadcast carrying the download entity under "data". onDestroy
 * unregisters the service.
 */
package com.eltator.commonlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTarget;
import com.arialyy.aria.core.download.DownloadTask;
import com.orhanobut.logger.Logger;
import com.eltator.commonlib.utils.ReceiverContant;
import com.eltator.commonlib.utils.Util;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {
    /**
     * Root directory for downloaded files, set in onCreate; download_file and isInsideRoot rely on
     * it being set before any message arrives.
     */
    private String PAHT;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.e("onBind");
        // Every bind gets the same Messenger, so all clients' messages go to one IncomingHandler
        // queue and are handled one at a time.
        return mMessager.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.e("onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e("onCreate");
        PAHT = Util.createRootPath(this);
        Aria.download(this).register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e("onStartCommand");
        // With START_NOT_STICKY, a service killed by the system is not restarted unless a new
        // start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("onDestroy");
        Aria.download(this).unRegister();
    }


    /**
     * The handler uses the looper of the thread that constructs the service, so messages are
     * handled and downloads are started on that thread.
     */
    private Messenger mMessager = new Messenger(new IncomingHandler());

    public static final int DOWNLOAD_START_URL = 0;
    public static final int DOWNLOAD_PAUSE_URL = 1;
    public static final int DOWNLOAD_CALCLE_URL = 3;
    public static final int DOWNLOAD_CHECK_URL = 4;

    /**
     * The start case expects "obj" to be "name,url"; pause and cancel expect the bare URL; the
     * check case does nothing.
     */
    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DOWNLOAD_START_URL:
                    // "obj" 格式: 文件名,下载地址
                    String str = msg.getData().getString("obj");
                    // Splits at the first comma only, so obj[0] is the file name and obj[1] the
                    // URL only when the name contains no comma.
                    String[] params = str.split(",", 2);
                    // download_file reads params[0] and params[1], so the string must contain a
                    // comma.
                    download_file(params);
                    break;
                case DOWNLOAD_PAUSE_URL:
                    String mUrl1 = msg.getData().getString("obj");
                    pause_download_file(mUrl1);
                    break;

                case DOWNLOAD_CALCLE_URL:
                    String mUrl2 = msg.getData().getString("obj");
                    cancle_download_file(mUrl2);
                    break;
                case DOWNLOAD_CHECK_URL:
                    break;
            }
        }
    }


    @Download.onNoSupportBreakPoint
    public void onNoSupportBreakPoint(DownloadTask task) {
        Logger.e("该下载链接不支持断点");
    }

    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        Logger.e(task.getDownloadEntity().getFileName() + "，开始下载");
        Intent intent = new Intent();
        intent.setAction(ReceiverContant.ACTION_DOWNLOAD_STARTING);
        intent.putExtra("data",task.getDownloadEntity());
        sendBroadcast(intent);
    }

    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        Logger.e(task.getDownloadEntity().getFileName() + "，停止下载");
        Intent intent = new Intent();
        intent.setAction(ReceiverContant.ACTION_DOWNLOAD_PAUSE);
        intent.putExtra("data",task.getDownloadEntity());
        sendBroadcast(intent);
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        Logger.e(task.getDownloadEntity().getFileName() + "，取消下载");
        Intent intent = new Intent();
        intent.setAction(ReceiverContant.ACTION_DOWNLOAD_DELETE);
        intent.putExtra("data",task.getDownloadEntity());
        sendBroadcast(intent);
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        Logger.e(task.getDownloadEntity().getFileName() + "，下载失败");
        Intent intent = new Intent();
        intent.setAction(ReceiverContant.ACTION_DOWNLOAD_FAIL);
        intent.putExtra("data",task.getDownloadEntity());
        sendBroadcast(intent);
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        Logger.e(task.getDownloadEntity().getFileName() + "，下载完成");
        Intent intent = new Intent();
        intent.setAction(ReceiverContant.ACTION_DOWNLOAD_COMPLETE);
        intent.putExtra("data",task.getDownloadEntity());
        sendBroadcast(intent);
    }

    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        Intent intent = new Intent();
        // Uses the same action as onTaskStart, so receivers get repeated STARTING broadcasts
        // during progress and cannot tell a start from a running update by action alone.
        intent.setAction(ReceiverContant.ACTION_DOWNLOAD_STARTING);
        intent.putExtra("data",task.getDownloadEntity());
        sendBroadcast(intent);
    }




    private void download_file(String[] obj) {

        // Example: with root /r and name "game", the path is /r/game.apk; a name of "../game"
        // resolves outside /r, and the request is dropped without any reply.
        String path = PAHT + "/" + obj[0] + ".apk";
        if (!isInsideRoot(path)) {
            return;
        }
        DownloadTarget task = Aria.download(this).load(obj[1]);
        // A URL that is already downloading is left as it is, so a repeated start message neither
        // restarts it nor changes its path.
        if (!task.isDownloading()) {
            task.setDownloadPath(path).start();
        }
    }

    private boolean isInsideRoot(String path) {
        try {
            String base = new File(PAHT).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Adding the separator stops a sibling such as /r2/x.apk from matching the root /r by
            // plain prefix.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside the root.
            return false;
        }
    }

    private void pause_download_file(String url) {

        DownloadTarget task = Aria.download(this).load(url);
        Logger.e("暂停1");
        if (task.taskExists()) {
            task.stop();
            Logger.e("暂停2");
        }

    }

    private void cancle_download_file(String url) {
        DownloadTarget task = Aria.download(this).load(url);
        if (task!=null){
            task.cancel();
        }
    }
}
