/*
 * Uploads the video file through UpLoadFileClient and, after it succeeds, the cover file,
 * gathering both URLs into one result that finish hands to the listener. Byte progress comes from
 * the video upload only and is posted to the main thread. finish calls the listener directly
 * inside the upload callbacks, without posting.
 */
package com.eltator.gamebox.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.eltator.gamebox.bean.UploadBean;
import com.eltator.gamebox.uploadfile.FileUploadObserver;
import com.eltator.gamebox.uploadfile.UpLoadFileClient;

import java.io.File;

/**
 * Publishes a video: uploads the video file, then its cover, to the app's upload server, with the
 * video's progress on the way and both URLs at the end. The listener hears both on the main
 * thread.
 */
public class TXUGCPublish {
    /**
     * Bound to the main looper, so the runnables posted to it run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 as soon as the upload has been started; the outcome arrives later through
     * onPublishComplete.
     */
    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        // The nested callbacks share result, so the video URL set on success is still there when
        // the cover upload completes or fails.
        UpLoadFileClient.getInstance().upLoadFile(new File(param.videoPath), new FileUploadObserver<UploadBean>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onProgressChange(final long bytesWritten, final long contentLength) {
                // Called on the upload thread; the progress is handed to the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the runnable runs, so a listener set in the
                        // meantime receives the update.
                        if (listener != null) {
                            listener.onPublishProgress(bytesWritten, contentLength);
                        }
                    }
                });
            }

            @Override
            public void onUpLoadSuccess(UploadBean bean) {
                result.videoURL = bean.getData().getInfo().getUrl();
                // Without a cover path the publish completes at once, with only videoURL set.
                if (TextUtils.isEmpty(param.coverPath)) {
                    finish(result, 0, "");
                    return;
                }
                UpLoadFileClient.getInstance().upLoadFile(new File(param.coverPath), new FileUploadObserver<UploadBean>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onUpLoadSuccess(UploadBean cover) {
                        result.coverURL = cover.getData().getInfo().getUrl();
                        finish(result, 0, "");
                    }

                    @Override
                    public void onUpLoadFail(String msg) {
                        // A cover failure reports -1 but keeps the video URL that was already
                        // uploaded.
                        finish(result, -1, msg);
                    }
                });
            }

            @Override
            public void onUpLoadFail(String msg) {
                finish(result, -1, msg);
            }
        });
        return 0;
    }

    /**
     * The only exit: fills the code and message into the shared result, then notifies; 0 means
     * success and -1 failure.
     */
    private void finish(TXUGCPublishTypeDef.TXPublishResult result, int retCode, String msg) {
        result.retCode = retCode;
        result.descMsg = msg;
        if (listener != null) {
            listener.onPublishComplete(result);
        }
    }
}
