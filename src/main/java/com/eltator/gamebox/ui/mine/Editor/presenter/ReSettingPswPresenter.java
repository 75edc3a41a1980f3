/*
 * Forwards a password-reset request to ReSettingPswModel and passes its success or error message
 * back to the view. onStart registers this presenter with the model so the result can reach it.
 */
package com.eltator.gamebox.ui.mine.Editor.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.mine.Editor.contract.ReSettingPswContract;
import com.eltator.gamebox.ui.mine.Editor.model.ReSettingPswModel;

public class ReSettingPswPresenter extends BasePresenter<ReSettingPswContract.View, ReSettingPswModel> implements ReSettingPswContract.Presenter {
    @Override
    public void ReSettingPsw(String telphone, String password, String exten_code, String user_id) {
        mModel.ReSettingPsw(telphone, password, exten_code, user_id);
    }

    @Override
    public void settingPswSuc() {
        mView.settingPswSuc();
    }

    @Override
    public void settingPswFail(String msg) {
        mView.settingPswFail(msg);
    }

    @Override
    protected void onStart() {
        // Sets the model's mPresenter, which must happen before any request result is delivered.
        mModel.setmPresenter(this);

    }
}
