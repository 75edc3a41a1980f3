/*
 * Connects the SMS-code login screen to its model. Requesting a code shows a loading dialog before
 * the model is called. The model's success and error results are then handed back to the view.
 * When login succeeds, the token is saved under the "token" key and the view is notified, both on
 * the UI thread.
 */
package com.eltator.gamebox.ui.loginandregister.login.presenter;

import android.app.Activity;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.SendSmsBean;
import com.eltator.gamebox.ui.loginandregister.login.contract.PhoneCodeLoginContract;
import com.eltator.gamebox.ui.loginandregister.login.model.PhoneCodeLoginModel;
import com.eltator.gamebox.utils.SPUtils;

public class PhoneCodeLoginPresenter extends BasePresenter<PhoneCodeLoginContract.View, PhoneCodeLoginModel>
implements PhoneCodeLoginContract.Presenter{
    @Override
    protected void onStart() {
        // Registers this presenter with the model as the receiver of its results.
        mModel.setmPresenter(this);
    }

    @Override
    public void loginGetCode(String mobile) {
        mView.showDialogLoading();
        mModel.loginGetCode(mobile);
    }

    @Override
    public void sendSmsSucc(SendSmsBean result) {
        mView.sendSmsSucc(result);
    }

    @Override
    public void onErron(final String e) {
        // The model reports failures from OkHttp's thread too; the view shows them on the UI thread.
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.onErron(e);
            }
        });
    }

    @Override
    public void login(String phone, String code) {
        mModel.login(phone,code);
    }

    @Override
    public void loginSucc(final String token) {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The token is stored before the view is told, so the view can read it back from
                // preferences.
                SPUtils.put(mContext, "token",token);
                mView.loginSucc(token);
            }
        });

    }


    @Override
    public void thirdAuthorize(int from) {
        mModel.thirdAuthorize(from);
    }

    public void showLoading(){
        mView.showLoading();
    }
}
