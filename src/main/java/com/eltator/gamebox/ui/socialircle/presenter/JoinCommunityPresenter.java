/*
 * Forwards a paged request for a community's joined-member list to JoinCommunityModel. It relays
 * the model's first-page, next-page and failure results to the view. onStart gives the model this
 * presenter.
 */
package com.eltator.gamebox.ui.socialircle.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.JoinCommunityBean;
import com.eltator.gamebox.ui.socialircle.contract.JoinCommunityContract;
import com.eltator.gamebox.ui.socialircle.model.JoinCommunityModel;

public class JoinCommunityPresenter extends BasePresenter<JoinCommunityContract.View, JoinCommunityModel> implements JoinCommunityContract.Presenter {


    @Override
    protected void onStart() {
        mModel.setmPresenter(this);
    }


    /**
     * Passes id, page, token and pageSize in that same order. The reply comes back as loadListSuc,
     * loadMoreSuc or loadFail.
     */
    @Override
    public void joinComunityList(int id, int page, String token, int pageSize) {
        mModel.joinCommunityList(id, page, token, pageSize);

    }

    @Override
    public void loadListSuc(JoinCommunityBean bean) {
        mView.loadListSuc(bean);
    }

    @Override
    public void loadMoreSuc(JoinCommunityBean bean) {
        mView.loadMoreSuc(bean);
    }


    @Override
    public void loadFail(String message) {
        mView.loadFail(message);
    }
}
