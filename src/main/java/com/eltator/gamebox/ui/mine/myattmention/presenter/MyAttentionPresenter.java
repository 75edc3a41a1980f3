/*
 * Relays the attention list request from the view to the model and passes results from the model
 * back to the view, holding no state of its own.
 */
package com.eltator.gamebox.ui.mine.myattmention.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.UserSubListBean;
import com.eltator.gamebox.ui.mine.myattmention.contract.MyAttentionContract;
import com.eltator.gamebox.ui.mine.myattmention.model.MyAttentionModel;

public class MyAttentionPresenter extends BasePresenter<MyAttentionContract.View, MyAttentionModel> implements MyAttentionContract.Presenter {

    @Override
    protected void onStart() {
        // Gives the model a reference to this presenter when the presenter starts, the link the
        // model would use to report results back.
        mModel.setmPresenter(this);
    }

    @Override
    public void userSubList(String Token, String type, int page, int page_size) {
        // Passes the arguments through to the model unchanged.
        mModel.userSubList(Token,type, page,page_size);
    }

    @Override
    public void userSubListSucc(UserSubListBean.DataBean response) {
        // Forwards the loaded data to the view without changing it.
        mView.userSubListSucc(response);
    }
}
