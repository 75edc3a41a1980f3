/*
 * Action strings for the broadcasts DownloadService sends; receivers filter on these, and the
 * download entity travels in the "data" extra.
 */
package com.eltator.commonlib.utils;

public class ReceiverContant {
    public static final String ACTION_DOWNLOAD_COMPLETE = "ACTION_DOWNLOAD_COMPLETE";
    public static final String ACTION_DOWNLOAD_FAIL = "ACTION_DOWNLOAD_FAIL";
    public static final String ACTION_DOWNLOAD_STARTING = "ACTION_DOWNLOAD_STARTING";
    public static final String ACTION_DOWNLOAD_PAUSE = "ACTION_DOWNLOAD_PAUSE";
    public static final String ACTION_DOWNLOAD_DELETE = "ACTION_DOWNLOAD_DELETE";
}
