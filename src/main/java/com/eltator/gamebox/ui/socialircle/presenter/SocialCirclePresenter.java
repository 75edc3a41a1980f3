/*
 * Bridges the community list screen and SocialCircleModel. It forwards paged, keyword-filtered
 * list requests to the model and relays first-page, next-page and failure results unchanged to the
 * view. onStart gives the model this presenter.
 */
package com.eltator.gamebox.ui.socialircle.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.ClubListBean;
import com.eltator.gamebox.ui.socialircle.contract.SocialCircleContract;
import com.eltator.gamebox.ui.socialircle.model.SocialCircleModel;

public class SocialCirclePresenter extends BasePresenter<SocialCircleContract.View, SocialCircleModel> implements SocialCircleContract.Presenter {

    @Override
    protected void onStart() {
        mModel.setmPresenter(this);
    }

    /**
     * Passes page, pageSize and keyword to the model's joinCommunityList. Results report back
     * through loadSucc for the first page and loadMore for later ones.
     */
    @Override
    public void CommunityList(int page, int pageSize,  String keyword) {
        mModel.joinCommunityList(page, pageSize, keyword);
    }

    @Override
    public void loadSucc(ClubListBean bean) {
        mView.loadSucc(bean);
    }

    @Override
    public void loadMore(ClubListBean bean) {
        mView.loadMore(bean);
    }

    @Override
    public void loadFail(String message) {
        mView.loadFail(message);
    }
}
