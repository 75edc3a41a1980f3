/*
 * Relays bind-phone actions from the view to BindPhoneModel and relays the model's results back to
 * the view. onStart registers this presenter with the model, and the model's response callbacks
 * rely on that.
 */
package com.eltator.gamebox.ui.mine.Editor.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.ui.mine.Editor.contract.BindPhoneContract;
import com.eltator.gamebox.ui.mine.Editor.model.BindPhoneModel;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View, BindPhoneModel> implements BindPhoneContract.Presenter {

    @Override
    public void sendSms(String telphone, String userId, String flag) {
        mModel.sendSms(telphone, userId, flag);

    }

    @Override
    public void bindPhone(String telphone, String user_id, String exten_code) {
        mModel.bindPhone(telphone, user_id, exten_code);
    }

    @Override
    public void sendSmsSuc(BaseData s) {
            mView.sendSmsSuc(s);
    }

    @Override
    public void sendSmsFail(String msg) {
        mView.sendSmsFail();
    }

    @Override
    public void bindPhoneSuc() {
        mView.bindPhoneSuc();
    }

    @Override
    public void bindPhoneFail(String msg) {
        mView.bindPhoneFail(msg);
    }

    @Override
    protected void onStart() {
        mModel.setmPresenter(this);

    }
}
