/*
 * Sends a set-password request with the user id, new password and its repeat through the shared
 * Api client, and reports the outcome to SettingPswPresenter. The call runs on the IO scheduler,
 * its callbacks arrive on the main thread, and mPresenter must be set before a response is
 * delivered.
 */
package com.eltator.gamebox.ui.mine.Editor.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseSucBean;
import com.eltator.gamebox.ui.mine.Editor.contract.SettingPswContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.SettingPswPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingPswModel extends BaseModel<SettingPswPresenter> implements SettingPswContract.Model {

    @Override
    public void settingPsw(String user_id, String new_password, String repeat_password) {
        Api.getDefault()
                .settingPsw(user_id, new_password, repeat_password)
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
                                   // The base observer's error handling runs first, then the
                                   // message is forwarded.
                                   mPresenter.settingPswFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }
}
