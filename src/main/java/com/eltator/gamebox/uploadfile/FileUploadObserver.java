/*
 * Base observer for one file upload. It turns the server reply and transport errors into
 * onUpLoadSuccess or onUpLoadFail. It also converts the byte counts reported while the body is
 * written into a 0–100 percentage for onProgress.
 */
package com.eltator.gamebox.uploadfile;

import com.eltator.gamebox.bean.BaseData;

import io.reactivex.observers.DefaultObserver;

/**
 * 文件上传Observer
 */
public abstract class FileUploadObserver<T extends BaseData> extends DefaultObserver<T> {

    public abstract void onProgress(int progress);

    @Override
    public void onComplete() {

    }

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(String msg);

    @Override
    public void onNext(T baseModel) {
        // A code of 0 counts as success; any other code passes the server's message to
        // onUpLoadFail.
        if (baseModel.getCode() == 0) {
            onUpLoadSuccess(baseModel);
        } else {
            onUpLoadFail(baseModel.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        onUpLoadFail(String.valueOf(throwable.getMessage()));
    }

    /**
     * 进度回调
     *
     * @param bytesWritten
     * @param contentLength
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        onProgress((int) (100 * bytesWritten / contentLength));
    }
}
