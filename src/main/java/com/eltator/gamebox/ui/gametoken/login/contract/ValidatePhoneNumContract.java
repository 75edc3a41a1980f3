/*
 * Declares the roles for sending a phone code and binding the phone, used by
 * ValidatePhoneNumActivity as View and ValidatePhoneNumPresenter as Presenter.
 */
package com.eltator.gamebox.ui.gametoken.login.contract;

import com.eltator.gamebox.bean.BaseTokenData;

import java.util.Map;

public interface ValidatePhoneNumContract {
    interface Model {
        void phoneCode(Map<String, Object> mParams);
        void bindphone(Map<String, Object> mParams);
    }

    interface View {
        void phoneCodeSucc(BaseTokenData<String> entity);
        void bindphoneSucc(BaseTokenData entity);
        void onError(String msg);
    }

    /**
     * Each request has a matching success callback; onError serves both.
     */
    interface Presenter {
        void phoneCode(Map<String, Object> mParams);
        void bindphone(Map<String, Object> mParams);
        void phoneCodeSucc(BaseTokenData<String> entity);
        void bindphoneSucc(BaseTokenData entity);
        void onError(String msg);
    }
}
