/*
 * Sends the phone-binding requests through the shared Api client and hands each outcome back to
 * BindPhonePresenter. Each method builds one request, runs it on the IO scheduler, observes it on
 * the Android main thread and subscribes a GetDataObserver. That observer's success and error
 * callbacks call the matching presenter method, so mPresenter must be set before any response
 * arrives.
 */
package com.eltator.gamebox.ui.mine.Editor.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.CheckNickBean;
import com.eltator.gamebox.ui.mine.Editor.contract.BindPhoneContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.BindPhonePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneModel extends BaseModel<BindPhonePresenter> implements BindPhoneContract.Model {

    @Override
    public void sendSms(String telphone, String userId, String flag) {
        Api.getDefault()
                .sendSms(telphone,userId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseData>() {
                    @Override
                    protected void _onNext(BaseData s) {
                        mPresenter.sendSmsSuc(s);
                    }

                    @Override
                    public void _onError(String msg) {
                        super._onError(msg);
                        // Runs the base observer's error handling first, then forwards the message
                        // to the presenter.
                        mPresenter.sendSmsFail(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void bindPhone(String telphone, String user_id, String exten_code) {
        Api.getDefault().bindPhone(telphone,user_id,exten_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<CheckNickBean>() {
                    @Override
                    protected void _onNext(CheckNickBean s) {
                        // The CheckNickBean body is not read here; only the fact of success is
                        // reported.
                        mPresenter.bindPhoneSuc();
                    }

                    @Override
                    public void _onError(String msg) {
                        super._onError(msg);
                        mPresenter.bindPhoneFail(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
