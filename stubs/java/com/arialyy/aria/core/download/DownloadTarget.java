/* Working replacement for Aria (com.arialyy.aria), an HTTP download library: written for this project from its callers, with only the members they use. */
package com.arialyy.aria.core.download;

import android.util.Log;

/**
 * The download of one URL: starts, stops or cancels the task kept for it.
 */
public class DownloadTarget {
    private final String url;
    private String path;

    DownloadTarget(String url) {
        this.url = url;
    }

    /**
     * True from the first start until the task is cancelled.
     */
    public boolean taskExists() {
        return DownloadTask.TASKS.containsKey(url);
    }

    public boolean isDownloading() {
        DownloadTask task = DownloadTask.TASKS.get(url);
        return task != null && task.isRunning();
    }

    public DownloadTarget setDownloadPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Starts the download into the path set, or goes on with a stopped one from where its file
     * ends.
     */
    public void start() {
        if (path == null) {
            Log.w("Aria", "no download path for " + url);
            return;
        }
        DownloadTask task = DownloadTask.TASKS.get(url);
        if (task == null || !path.equals(task.getDownloadEntity().getDownloadPath())) {
            task = new DownloadTask(url, path);
            DownloadTask.TASKS.put(url, task);
        }
        task.start();
    }

    public void stop() {
        DownloadTask task = DownloadTask.TASKS.get(url);
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Stops the download and deletes its file.
     */
    public void cancel() {
        DownloadTask task = DownloadTask.TASKS.remove(url);
        if (task != null) {
            task.cancel();
        }
    }
}
