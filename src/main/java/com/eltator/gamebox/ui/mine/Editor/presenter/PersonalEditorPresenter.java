/*
 * Connects the profile editing view with PersonalEditorModel. Request methods pass their arguments
 * straight to the model, and each result callback passes the outcome straight to the matching view
 * method; the presenter does no progress handling and keeps no state of its own. onStart registers
 * this presenter with the model, which needs it before any response can be delivered.
 */
package com.eltator.gamebox.ui.mine.Editor.presenter;

import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.UserProfileBean;
import com.eltator.gamebox.ui.mine.Editor.contract.PersonalEditorContract;
import com.eltator.gamebox.ui.mine.Editor.model.PersonalEditorModel;

public class PersonalEditorPresenter extends BasePresenter<PersonalEditorContract.View, PersonalEditorModel> implements PersonalEditorContract.Presenter {
    @Override
    public void getUserProfile(String userId) {
        mModel.getUserProfile(userId);
    }

    @Override
    public void userEditor(String userId, String token, String nickName, String sex, String avatar, String sign) {
        // Arguments are passed in the order the model's userEditor takes them: user id, token,
        // nickname, sex, avatar, sign.
        mModel.userEditor( userId,  token,  nickName,  sex, avatar,sign);
    }

    @Override
    public void setUserAvatar(String userId, String avatar) {
        mModel.setUserAvatar( userId,  avatar);
    }

    @Override
    public void setUserSex(String userId, String sex) {
        mModel.setUserSex( userId,  sex);
    }

    @Override
    public void setVipShow(String userId, String vipShow) {
        mModel.setVipShow( userId,  vipShow);
    }

    @Override
    public void getUserProfileSuc(UserProfileBean bean) {
        // The bean is passed to the view unchanged.
        mView.getUserProfileSuc(bean);
    }

    @Override
    public void getUserProfileFail(String message) {
        mView.getUserProfileFail(message);
    }

    @Override
    public void eitorSuc() {
        mView.eitorSuc();
    }

    @Override
    public void eitorFail(String message) {
        mView.eitorFail(message);
    }

    @Override
    public void setUserAvatarSuc() {
        mView.setUserAvatarSuc();
    }

    @Override
    public void setUserAvatarFail(String message) {
        mView.setUserAvatarFail(message);
    }

    @Override
    public void setUserSexSuc() {
        mView.setUserSexSuc();
    }

    @Override
    public void setUserSexFail(String message) {
        mView.setUserSexFail(message);
    }

    @Override
    public void setVipShowSuc() {
        mView.setVipShowSuc();
    }

    @Override
    public void setVipShowFail(String message) {
        mView.setVipShowFail(message);
    }

    @Override
    protected void onStart() {
        // Must run before any model response arrives, since the model's callbacks call back
        // through mPresenter.
        mModel.setmPresenter(this);
    }
}
