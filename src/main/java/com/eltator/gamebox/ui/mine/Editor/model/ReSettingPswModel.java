/*
 * Sends a password-reset request to the shared Api client, with the phone number, new password,
 * verification code and user id, and reports the result to ReSettingPswPresenter. The request runs
 * on the IO scheduler with its callbacks on the main thread, and mPresenter must be set before the
 * response arrives.
 */
package com.eltator.gamebox.ui.mine.Editor.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseSucBean;
import com.eltator.gamebox.ui.mine.Editor.contract.ReSettingPswContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.ReSettingPswPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReSettingPswModel extends BaseModel<ReSettingPswPresenter> implements ReSettingPswContract.Model {


    @Override
    public void ReSettingPsw(String telphone, String password, String exten_code, String user_id) {
        Api.getDefault()
                .reSettingPsw(telphone,password,exten_code,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseSucBean>() {

                               @Override
                               protected void _onNext(BaseSucBean s) {
                                   mPresenter.settingPswSuc();
                               }

                               @Override
                               public void _onError(String msg) {
                                   super._onError(msg);
                                   mPresenter.settingPswFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }
}
