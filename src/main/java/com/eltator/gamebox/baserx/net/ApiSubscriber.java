/*
 * Unpacks a BaseResp envelope from an RxJava stream. A code of 0 hands the inner ItemBean to
 * onSuccess. Any other code, and any stream error, becomes an ApiException for onFail, with thrown
 * Exceptions classified by ExceptionHandle.
 */
package com.eltator.gamebox.baserx.net;

import android.content.Context;

import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiSubscriber<T, L> implements Observer<BaseResp<T, L>> {
    private Context context;

    public ApiSubscriber() {
    }

    public ApiSubscriber(Context context) {
        this.context = context;
    }

    public void onStart() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        LogUtil.e("ApiSubscriber.onCompleted()");
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.e("ApiSubscriber.throwable =" + throwable.toString());
        LogUtil.e("ApiSubscriber.throwable =" + throwable.getMessage());
        // Throwables that are not Exceptions, such as an Error, skip classification and are
        // reported as ERROR.UNKNOWN.
        if (throwable instanceof Exception) {
            onFail(ExceptionHandle.handleException(throwable));
        } else {
            onFail(new ApiException(throwable, ExceptionHandle.ERROR.UNKNOWN));
        }
    }

    @Override
    public void onNext(BaseResp<T, L> tBaseResp) {
        // A null envelope is ignored without calling either hook.
        if (tBaseResp == null) {
            return;
        }
        if (tBaseResp.code == 0) {
            onSuccess(tBaseResp.data);
        } else {
            // The server's own msg and non-zero code travel inside the ApiException, so onFail
            // sees the server's text rather than a local one.
            onFail(new ApiException(tBaseResp.msg, tBaseResp.code));
        }
    }

    public abstract void onSuccess(BaseResp.ItemBean<T, L> info);

    protected abstract void onFail(ApiException e);
}
