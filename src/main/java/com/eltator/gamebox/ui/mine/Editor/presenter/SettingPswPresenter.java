/*
 * Forwards a set-password request to SettingPswModel and passes its success or error message back
 * to the view. onStart registers this presenter with the model so the result can reach it.
 */
package com.eltator.gamebox.ui.mine.Editor.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.mine.Editor.contract.SettingPswContract;
import com.eltator.gamebox.ui.mine.Editor.model.SettingPswModel;

public class SettingPswPresenter extends BasePresenter<SettingPswContract.View, SettingPswModel> implements SettingPswContract.Presenter {
    @Override
    public void settingPsw(String user_id, String new_password, String repeat_password) {
        mModel.settingPsw(user_id, new_password, repeat_password);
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
        // Sets the model's mPresenter, which the model's callbacks dereference.
        mModel.setmPresenter(this);

    }
}
