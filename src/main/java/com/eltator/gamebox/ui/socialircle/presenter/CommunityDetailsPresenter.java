/*
 * Connects a single community's details screen to CommunityDetailsModel. Load, join and exit calls
 * are forwarded to the model. The model's replies return through the loadSuc/joinSuc/exitSuc and
 * matching ...Fail methods, which hand them unchanged to the view. onStart gives the model this
 * presenter so those replies have somewhere to go.
 */
package com.eltator.gamebox.ui.socialircle.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubInfoBean;
import com.eltator.gamebox.ui.socialircle.contract.CommunityDetailsContract;
import com.eltator.gamebox.ui.socialircle.model.CommunityDetailsModel;

public class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsContract.View, CommunityDetailsModel> implements CommunityDetailsContract.Presenter {
    /**
     * Asks the model for one community's details by id and token, with the reply expected through
     * loadSuc or loadFail.
     */
    @Override
    public void looadDetails(int id, String token) {
        mModel.looadDetails(id, token);
    }

    /**
     * Unlike the category screen, join and exit carry no list position, because the reply concerns
     * the one community shown.
     */
    @Override
    public void joinCommunity(int id, String token) {
        mModel.joinCommunity(id, token);
    }

    @Override
    public void exitCommunity(int id, String token) {
        mModel.exitCommunity(id, token);
    }

    @Override
    public void loadSuc(ClubInfoBean bean) {
        mView.loadSuc(bean);
    }

    @Override
    public void joinSuc(BaseData bean) {
        mView.joinSuc(bean);
    }

    @Override
    public void exitSuc(BaseData bean) {
        mView.exitSuc(bean);
    }

    @Override
    public void loadFail(String message) {
        mView.loadFail(message);
    }

    @Override
    public void joinFail(String message) {
        mView.joinFail(message);
    }

    @Override
    public void exitFail(String message) {
        mView.exitFail(message);
    }

    /**
     * Although it is written last, this runs through BasePresenter's start hook and links the
     * model back to this presenter.
     */
    @Override
    protected void onStart() {
        mModel.setmPresenter(this);
    }
}
