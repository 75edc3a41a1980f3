/*
 * Defines the MVP roles for a followed-users list: the presenter takes the token, type and paging
 * values to the model and passes a loaded DataBean back to the view.
 */
package com.eltator.gamebox.ui.mine.myattmention.contract;

import com.eltator.gamebox.bean.UserSubListBean;

public interface MyAttentionContract {

    interface View {
        void userSubListSucc(UserSubListBean.DataBean response);
    }

    interface Model {
        void userSubList(String Token, String type, int page, int page_size);
    }

    interface Presenter {
        void userSubList(String token, String type, int page, int page_size);

        void userSubListSucc(UserSubListBean.DataBean response);
    }
}
