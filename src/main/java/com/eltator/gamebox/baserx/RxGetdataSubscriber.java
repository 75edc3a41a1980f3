/*
 * Uses the same code-0 split as GetDataObserver, but both hooks are abstract. A thrown error
 * always passes its raw message to _onError.
 */
package com.eltator.gamebox.baserx;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.utils.ToastUitl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxGetdataSubscriber<T extends BaseData> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        if (t.getCode() == 0) {
            _onNext(t);
        } else {
            _onError(t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A NetworkErrorException first shows a short toast; every error, that one included, then
        // still reaches _onError.
        if (e instanceof NetworkErrorException) {
            ToastUitl.show("网络异常", Toast.LENGTH_SHORT);
        }
        _onError(e.getMessage());
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

}
