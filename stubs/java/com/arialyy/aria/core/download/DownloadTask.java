/* Working replacement for Aria (com.arialyy.aria), an HTTP download library: written for this project from its callers, with only the members they use. */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads one URL over HTTP on its own thread into the entity's path. A start after a stop asks
 * for the rest of the file with a Range header; a server that sends the whole file again gets
 * onNoSupportBreakPoint and the file is written anew. The callbacks run on the main thread.
 */
public class DownloadTask implements Runnable {
    private static final String TAG = "Aria";
    private static final int START = 0, RUNNING = 1, STOP = 2, CANCEL = 3, FAIL = 4, COMPLETE = 5, NO_BREAK_POINT = 6;
    /** Progress is reported at most this often, in milliseconds. */
    private static final long PROGRESS_INTERVAL = 1000;

    /** The tasks by URL, from their first start until they are cancelled. */
    static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DownloadEntity entity;
    private boolean running;
    private volatile boolean stopRequested;
    private volatile boolean cancelRequested;

    DownloadTask(String url, String path) {
        entity = new DownloadEntity(url, path);
    }

    public String getKey() {
        return entity.getUrl();
    }

    public DownloadEntity getDownloadEntity() {
        return entity;
    }

    synchronized boolean isRunning() {
        return running;
    }

    synchronized void start() {
        if (running) {
            return;
        }
        if (entity.complete) {
            post(COMPLETE);
            return;
        }
        running = true;
        stopRequested = false;
        // Each download runs on a single thread here, where Aria can split one file across several
        // download threads.
        new Thread(this, "aria-" + entity.getFileName()).start();
    }

    void stop() {
        stopRequested = true;
    }

    void cancel() {
        synchronized (this) {
            cancelRequested = true;
            if (running) {
                return;
            }
        }
        new File(entity.getDownloadPath()).delete();
        post(CANCEL);
    }

    @Override
    public void run() {
        int event;
        File file = new File(entity.getDownloadPath());
        HttpURLConnection connection = null;
        try {
            long done = file.length();
            connection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + entity.getUrl());
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (done > 0 && !append) {
                post(NO_BREAK_POINT);
                done = 0;
            }
            long length = connection.getContentLength();
            entity.fileSize = length < 0 ? -1 : done + length;
            entity.currentProgress = done;
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            post(START);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                long markTime = SystemClock.elapsedRealtime();
                long markBytes = done;
                int n;
                while (!stopRequested && !cancelRequested && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    entity.currentProgress += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - markTime >= PROGRESS_INTERVAL) {
                        entity.speed = (entity.currentProgress - markBytes) * 1000 / (now - markTime);
                        markTime = now;
                        markBytes = entity.currentProgress;
                        post(RUNNING);
                    }
                }
            }
            if (cancelRequested) {
                event = CANCEL;
            } else if (stopRequested) {
                event = STOP;
            } else if (entity.fileSize >= 0 && entity.currentProgress < entity.fileSize) {
                throw new IOException("connection closed at " + entity.currentProgress + " of " + entity.fileSize + " bytes");
            } else {
                event = COMPLETE;
                entity.fileSize = entity.currentProgress;
                entity.complete = true;
            }
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + entity.getUrl(), e);
            event = cancelRequested ? CANCEL : FAIL;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (event == CANCEL) {
            file.delete();
        }
        entity.speed = 0;
        synchronized (this) {
            running = false;
        }
        post(event);
    }

    private void post(final int event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (AbsSchedulerListener<DownloadTask, AbsNormalEntity> listener : DownloadReceiver.LISTENERS.values()) {
                    switch (event) {
                        case START: listener.onTaskStart(DownloadTask.this); break;
                        case RUNNING: listener.onTaskRunning(DownloadTask.this); break;
                        case STOP: listener.onTaskStop(DownloadTask.this); break;
                        case CANCEL: listener.onTaskCancel(DownloadTask.this); break;
                        case FAIL: listener.onTaskFail(DownloadTask.this); break;
                        case COMPLETE: listener.onTaskComplete(DownloadTask.this); break;
                        default: listener.onNoSupportBreakPoint(DownloadTask.this); break;
                    }
                }
            }
        });
    }
}
