/*
 * Relays a community-category screen between its view and CircleClassifyModel. List, join and exit
 * requests go straight to the model. The model's outcomes come back through the ...Suc and ...Fail
 * methods, which pass them unchanged to the view. onStart hands this presenter to the model, which
 * links the two directions.
 */
package com.eltator.gamebox.ui.socialircle.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubClassifyBean;
import com.eltator.gamebox.ui.socialircle.contract.CircleClassifyContract;
import com.eltator.gamebox.ui.socialircle.model.CircleClassifyModel;

public class CircleClassifyPresenter extends BasePresenter<CircleClassifyContract.View, CircleClassifyModel> implements CircleClassifyContract.Presenter {

    /**
     * Gives the model this presenter, whose callbacks below forward each result or error message
     * to the view.
     */
    @Override
    protected void onStart() {
        mModel.setmPresenter(this);
    }

    @Override
    public void loadClassifyLists(String id, String token, int page, int pageSize) {
        mModel.loadClassifyLists(id, token, page, pageSize);
    }

    /**
     * The list position is sent with the request and comes back in joinSuc or exitSuc, so the view
     * can match the reply to the row it came from.
     */
    @Override
    public void joinCommunity(int id, String token, int position) {
        mModel.joinCommunity(id, token, position);
    }

    @Override
    public void exitCommunity(int id, String token, int position) {
        mModel.exitCommunity(id, token, position);
    }

    @Override
    public void loadClassifySuc(ClubClassifyBean bean) {
        mView.loadClassifySuc(bean);
    }

    /**
     * This callback is separate from loadClassifySuc, so first-page and later-page results reach
     * the view through different methods.
     */
    @Override
    public void loadClassifyMoreSuc(ClubClassifyBean bean) {
        mView.loadClassifyMoreSuc(bean);
    }

    @Override
    public void joinSuc(BaseData bean, int position) {
        mView.joinSuc(bean, position);
    }

    @Override
    public void exitSuc(BaseData bean, int position) {
        mView.exitSuc(bean, position);
    }

    @Override
    public void loadClassifyFail(String message) {
        mView.loadClassifyFail(message);
    }

    @Override
    public void joinFail(String message) {
        mView.joinFail(message);
    }

    @Override
    public void exitFail(String message) {
        mView.exitFail(message);
    }
}
