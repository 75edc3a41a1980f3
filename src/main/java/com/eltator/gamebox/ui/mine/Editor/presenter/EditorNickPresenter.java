/*
 * Drives the nickname editing screen. Each request first shows a progress indicator on the view,
 * then hands off to EditorNickModel, and the model's callbacks come back here to update the view.
 * onStart registers this presenter with the model so those callbacks have a target.
 */
package com.eltator.gamebox.ui.mine.Editor.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.ui.mine.Editor.contract.EditorNickContract;
import com.eltator.gamebox.ui.mine.Editor.model.EditorNickModel;

public class EditorNickPresenter extends BasePresenter<EditorNickContract.View, EditorNickModel> implements EditorNickContract.Presenter {

    @Override
    public void userEditor(String user_id, String token, String nickname, String sex, String avatar, String sign) {
        // Progress is shown before the request starts; eitorSuc and eitorFail dismiss it.
        mView.showProgress();
        mModel.userEditor(user_id,token,nickname, sex, avatar, sign);
    }

    @Override
    public void checkNick(String user_id, String nickname) {
        mView.showProgress();
        mModel.checkNick(user_id,nickname);
    }

    @Override
    public void eitorSuc() {
        mView.dismissProgress();
        mView.eitorSuc();
    }

    @Override
    public void eitorFail(String msg) {
        mView.dismissProgress();
        mView.eitorFail(msg);
    }

    @Override
    public void checkNickSuc() {
        mView.checkNickSuc();
    }

    @Override
    public void checkNickFail(String msg) {
        mView.dismissProgress();
        mView.checkNickFail(msg);
    }

    @Override
    protected void onStart() {
        mModel.setmPresenter(this);

    }
}
