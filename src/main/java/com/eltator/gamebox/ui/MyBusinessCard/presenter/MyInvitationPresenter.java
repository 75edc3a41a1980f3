/*
 * Sits between the invitation list view and MyInvitationModel. List, like and step requests go
 * down to the model, and each success or error callback is passed to the view unchanged. onStart
 * hands the presenter to the model so that those callbacks have somewhere to go.
 */
package com.eltator.gamebox.ui.MyBusinessCard.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.LikeBean;
import com.eltator.gamebox.bean.UgcListsBean;
import com.eltator.gamebox.ui.MyBusinessCard.contract.MyInvitationContract;
import com.eltator.gamebox.ui.MyBusinessCard.model.MyInvitationModel;
import com.eltator.gamebox.utils.SPUtils;

public class MyInvitationPresenter extends BasePresenter<MyInvitationContract.View, MyInvitationModel> implements MyInvitationContract.Presenter {

    @Override
    protected void onStart() {
      mModel.setmPresenter(this);
    }

    @Override
    public void ugcLists(String token, int page, int page_size, int business, String user_id) {
        mModel.ugcLists(token,page,page_size,business,user_id);
    }

    @Override
    public void _onError(String message) {
        mView._onError(message);
    }

    @Override
    public void ugcListsSucc(UgcListsBean.DataBean dataBean) {
        mView.ugcListsSucc(dataBean);
    }

    @Override
    public void giveLikes(int id, int type) {
        // Unlike ugcLists, likes and steps take no token from the caller. The stored user token is
        // read through SPUtils with the presenter's context at the moment of each call.
        mModel.giveLikes(SPUtils.getUserToken(mContext),id,type);
    }

    @Override
    public void giveLikesSucc(LikeBean.DataBean dataBean) {
        mView.giveLikesSucc(dataBean);
    }

    @Override
    public void giveStep(int id, int type) {
        // A step request goes to the model's likeDown call, and its result returns through
        // giveStepSuc.
        mModel.likeDown(SPUtils.getUserToken(mContext),id,type);
    }

    @Override
    public void giveStepSuc(LikeBean likeBean) {
        mView.giveStepSuc(likeBean);
    }


}
