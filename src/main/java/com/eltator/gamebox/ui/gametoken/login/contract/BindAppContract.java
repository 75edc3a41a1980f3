/*
 * Declares the model, view and presenter roles for a phone bind, unbind and code-sending flow. The
 * presenter receives the same three requests as the model and forwards results through callbacks
 * matching the view's.
 */
package com.eltator.gamebox.ui.gametoken.login.contract;

import com.eltator.gamebox.bean.BaseTokenData;

import java.util.Map;

public interface BindAppContract {
    interface Model {
        void unBindPhon(Map<String, Object> mParams);

        void sendCode(Map<String, Object> mParams);

        void bindPhone(Map<String, Object> mParams);
    }

    interface View {
        /**
         * Carries no response data, unlike phoneCodeSucc in ValidatePhoneNumContract.
         */
        void getCodeSucc();

        void bindPhoneSucc(BaseTokenData entity);

        void unBindPhonSucc(BaseTokenData entity);

        void onError(String msg);
    }

    /**
     * Declares both request methods and result callbacks, so one presenter sits between model and
     * view.
     */
    interface Presenter {
        void unBindPhon(Map<String, Object> mParams);

        void sendCode(Map<String, Object> mParams);

        void getCodeSucc();

        void bindPhone(Map<String, Object> mParams);

        void bindPhoneSucc(BaseTokenData entity);

        void unBindPhonSucc(BaseTokenData entity);

        void onError(String msg);
    }
}
