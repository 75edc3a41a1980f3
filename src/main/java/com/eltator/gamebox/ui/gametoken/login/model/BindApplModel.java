/*
 * Sends phone bind, unbind and verification-code requests for a token-login screen, then reports
 * each outcome to the presenter. Each public method starts one request through ApiToken. The
 * request runs on the RxJava io scheduler, and the result is delivered on the Android main thread.
 * In the delivered result, ret == 1 goes to the matching success callback on mPresenter. Any other
 * ret, or any stream error, goes to mPresenter.onError as a string. The model keeps no request
 * state, and the presenter must have been set before any callback runs.
 */
package com.eltator.gamebox.ui.gametoken.login.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.ui.gametoken.login.contract.BindAppContract;
import com.eltator.gamebox.ui.gametoken.login.presenter.BindAppPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Each anonymous Observer ignores onSubscribe and never stores its Disposable. A request started
 * here therefore runs to completion even if the screen goes away.
 */
public class BindApplModel extends BaseModel<BindAppPresenter> implements BindAppContract.Model {


    @Override
    public void unBindPhon(Map<String, Object> maps) {
        // Unbinding uses the generic token POST endpoint. Which action the server performs is
        // decided only by the entries in maps.
        ApiToken.getDefault().commonPostForToken(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseTokenData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseTokenData baseTokenData) {
                        // Only ret == 1 counts as success. The server's msg is passed on as the
                        // error text for every other value.
                        if (baseTokenData.getRet() == 1) {
                            mPresenter.unBindPhonSucc(baseTokenData);
                        } else {
                            mPresenter.onError(baseTokenData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable can have a null message. Falling back to toString() makes
                        // sure the view always receives non-null text, for example
                        // "java.net.SocketTimeoutException".
                        mPresenter.onError(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendCode(Map<String, Object> maps) {
        // Unlike the two bind calls, this one uses the dedicated phone_code endpoint.
        ApiToken.getDefault().phone_code(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseTokenData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseTokenData baseTokenData) {
                        if (baseTokenData.getRet() == 1) {
                            // The code response body is dropped. The presenter only learns that
                            // sending succeeded.
                            mPresenter.getCodeSucc();
                        } else {
                            mPresenter.onError(baseTokenData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPresenter.onError(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindPhone(Map<String, Object> maps) {
        // This sends to the same endpoint as unBindPhon, so the caller's map is the only thing
        // that tells the two requests apart.
        ApiToken.getDefault().commonPostForToken(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseTokenData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseTokenData baseTokenData) {
                        if (baseTokenData.getRet() == 1) {
                            mPresenter.bindPhoneSucc(baseTokenData);
                        } else {
                            mPresenter.onError(baseTokenData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPresenter.onError(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
