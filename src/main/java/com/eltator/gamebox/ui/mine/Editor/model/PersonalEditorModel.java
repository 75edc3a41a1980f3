/*
 * Loads and updates the current user's profile through the shared Api client and reports each
 * outcome to PersonalEditorPresenter. Every method follows one pattern: build the request, apply
 * the RxUtils scheduler transformer, bind the stream to the hosting activity until
 * ActivityEvent.DESTROY, then subscribe a GetDataObserver whose callbacks call the matching
 * presenter pair. Unlike the other editor models, this binding ends the stream when the activity
 * is destroyed, so no callback runs after that. mPresenter must be set before a response arrives,
 * and getBaseActivity must return a non-null activity whenever a method is called, since the chain
 * calls its bindUntilEvent.
 */
package com.eltator.gamebox.ui.mine.Editor.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseSucBean;
import com.eltator.gamebox.bean.CheckNickBean;
import com.eltator.gamebox.bean.UserProfileBean;
import com.eltator.gamebox.ui.mine.Editor.contract.PersonalEditorContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.PersonalEditorPresenter;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class PersonalEditorModel extends BaseModel<PersonalEditorPresenter> implements PersonalEditorContract.Model {


    @Override
    public void getUserProfile(String userId) {
        Api.getDefault()
                .getUserProfile(userId)
                .compose(RxUtils.<UserProfileBean>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<UserProfileBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<UserProfileBean>() {

                    protected void _onNext(UserProfileBean bean) {
                        mPresenter.getUserProfileSuc(bean);
                    }

                    public void _onError(String msg) {
                        super._onError(msg);
                        // Runs the base observer's error handling, then forwards the message.
                        mPresenter.getUserProfileFail(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                });
    }

    @Override
    public void userEditor(String user_id, String token, String nickname, String sex, String avatar, String sign) {
        Api.getDefault()
                .userEditor(user_id, token, nickname, sex, avatar, sign)
                .compose(RxUtils.<CheckNickBean>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<CheckNickBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<CheckNickBean>() {
                               @Override
                               protected void _onNext(CheckNickBean s) {
                                   mPresenter.eitorSuc();
                               }

                               @Override
                               public void _onError(String msg) {
                                   super._onError(msg);
                                   mPresenter.eitorFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }

    @Override
    public void setUserAvatar(String user_id, String avatar) {
        Api.getDefault()
                .setAvatar(user_id,avatar)
                .compose(RxUtils.<BaseSucBean>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseSucBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<BaseSucBean>() {
                               @Override
                               protected void _onNext(BaseSucBean s) {
                                   mPresenter.setUserAvatarSuc();
                               }

                               @Override
                               public void _onError(String msg) {
                                   super._onError(msg);
                                   mPresenter.setUserAvatarFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }

    @Override
    public void setUserSex(String user_id, String sex) {
        Api.getDefault()
                .setSex(user_id,sex)
                .compose(RxUtils.<BaseSucBean>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseSucBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<BaseSucBean>() {
                               @Override
                               protected void _onNext(BaseSucBean s) {
                                   mPresenter.setUserSexSuc();
                               }

                               @Override
                               public void _onError(String msg) {
                                   super._onError(msg);
                                   mPresenter.setUserSexFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }

    @Override
    public void setVipShow(String user_id, String vip_show) {
        Api.getDefault()
                .setVip(user_id,vip_show)
                .compose(RxUtils.<BaseSucBean>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseSucBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<BaseSucBean>() {
                               @Override
                               protected void _onNext(BaseSucBean s) {
                                   mPresenter.setVipShowSuc();
                               }

                               @Override
                               public void _onError(String msg) {
                                   super._onError(msg);
                                   mPresenter.setVipShowFail(msg);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {

                               }
                           }

                );
    }
}
