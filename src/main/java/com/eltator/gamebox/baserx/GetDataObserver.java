/*
 * Splits each BaseData item into two hooks. A code of 0 goes to _onNext with the payload. A
 * non-zero code, or any stream error, goes to _onError as one text message. Network failures are
 * first mapped to fixed messages.
 */
package com.eltator.gamebox.baserx;

import com.eltator.gamebox.bean.BaseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class GetDataObserver<T extends BaseData> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        // A null item is dropped, and neither hook runs.
        if (null == t) {
            return;
        }
        if (t.getCode() == 0) {
            _onNext(t);
        } else {
            _onError(t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {     //   HTTP错误
            int code = ((HttpException) e).code();
            // Only 500 and 404 get the fixed server message; a 503, for example, passes the
            // exception's own message on instead.
            if (code == 500 || code == 404) {
                _onError("服务器错误,请稍后重试");
            } else {
                _onError(e.getMessage());
            }
        } else if (e instanceof ConnectException) {   //   连接错误
            _onError("网络断开,请检查网络!");
        } else if (e instanceof SocketTimeoutException) {   //  连接超时
            _onError("连接服务器超时,请稍后重试");
        } else {    //   未知错误
            _onError(e.getMessage());
        }
    }

    protected abstract void _onNext(T t);

    public void _onError(String string) {

    }
}
