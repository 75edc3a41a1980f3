/*
 * Relays the phone-validation screen's code and bind requests to ValidatePhoneNumModel, and sends
 * the model's outcomes back to the view. No state is kept between calls.
 */
package com.eltator.gamebox.ui.gametoken.login.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.ui.gametoken.login.contract.ValidatePhoneNumContract;
import com.eltator.gamebox.ui.gametoken.login.model.ValidatePhoneNumModel;

import java.util.Map;

public class ValidatePhoneNumPresenter extends BasePresenter<ValidatePhoneNumContract.View, ValidatePhoneNumModel> implements ValidatePhoneNumContract.Presenter {
    @Override
    protected void onStart() {
        // Hands this presenter to the model. The model's callbacks report through that reference,
        // so this must run before phoneCode or bindphone.
        mModel.setmPresenter(this);
    }

    @Override
    public void phoneCode(Map<String, Object> maps) {
        mModel.phoneCode(maps);
    }

    @Override
    public void onError(String msg) {
        // Both requests report failures here, and msg may be null when a network error has no
        // message.
        mView.onError(msg);
    }

    @Override
    public void phoneCodeSucc(BaseTokenData<String> data) {
        // Passes on the full response, including its String payload.
        mView.phoneCodeSucc(data);
    }

    @Override
    public void bindphone(Map<String, Object> maps) {
        mModel.bindphone(maps);
    }

    @Override
    public void bindphoneSucc(BaseTokenData baseTokenData) {
        mView.bindphoneSucc(baseTokenData);
    }
}
