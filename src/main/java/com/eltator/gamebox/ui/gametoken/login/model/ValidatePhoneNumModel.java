/*
 * Requests an SMS code and submits a phone binding for the phone-validation screen, with results
 * reported to its presenter. phoneCode goes through the phone_code endpoint, and bindphone goes
 * through the generic token POST. Both run on the io scheduler and are observed on the main
 * thread. In the result, ret == 1 leads to the matching success callback, and anything else leads
 * to mPresenter.onError.
 */
package com.eltator.gamebox.ui.gametoken.login.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.ui.gametoken.login.contract.ValidatePhoneNumContract;
import com.eltator.gamebox.ui.gametoken.login.presenter.ValidatePhoneNumPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ValidatePhoneNumModel extends BaseModel<ValidatePhoneNumPresenter> implements ValidatePhoneNumContract.Model {


    @Override
    public void phoneCode(Map<String, Object> maps) {
        ApiToken.getDefault().phone_code(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseTokenData<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseTokenData<String> stringBaseTokenData) {
                        // ret == 1 reports success; any other ret forwards the server message
                        // to the presenter as an error.
                        if (stringBaseTokenData.getRet() == 1) {
                            mPresenter.phoneCodeSucc(stringBaseTokenData);
                        } else {
                            mPresenter.onError(stringBaseTokenData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable's message is forwarded without a fallback. A network error
                        // with no message therefore reaches the view as null.
                        mPresenter.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindphone(Map<String, Object> maps) {
        // Binding shares the generic token POST with other actions. What the server does depends
        // entirely on the contents of maps.
        ApiToken.getDefault().commonPostForToken(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseTokenData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseTokenData baseTokenData) {
                        if (baseTokenData.getRet() == 1) {
                            mPresenter.bindphoneSucc(baseTokenData);
                        } else {
                            mPresenter.onError(baseTokenData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in phoneCode, a null exception message is passed straight through to
                        // the view.
                        mPresenter.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
