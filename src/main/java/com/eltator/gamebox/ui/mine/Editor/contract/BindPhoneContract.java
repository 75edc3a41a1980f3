/*
 * Defines the roles for binding a phone number. Requests go from the presenter to the model, and
 * results come back through the presenter's Suc and Fail callbacks to the view.
 */
package com.eltator.gamebox.ui.mine.Editor.contract;

import com.eltator.gamebox.bean.BaseData;

public interface BindPhoneContract {
    interface Model {
        void bindPhone(String mobile, String sms_code, String token);

        void sendSms(String mobile, String type, String token);
    }

    interface View {
        void sendSmsSuc(BaseData baseData);

        void sendSmsFail();

        void bindPhoneSuc();

        void bindPhoneFail(String message);
    }

    interface Presenter {
        void bindPhone(String mobile, String sms_code, String token);

        void bindPhoneSuc();

        void bindPhoneFail(String message);

        void sendSms(String mobile, String type, String token);

        void sendSmsSuc(BaseData baseData);

        /**
         * Carries a message, but View.sendSmsFail takes none, so the text stops at the presenter.
         */
        void sendSmsFail(String message);
    }
}
