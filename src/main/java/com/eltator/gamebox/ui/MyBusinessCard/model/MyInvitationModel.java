/*
 * Sends like and step requests for a post and reports results to MyInvitationPresenter. giveLikes
 * checks the response code itself and routes success or failure to the presenter. likeDown relies
 * on GetDataObserver and passes on the whole response. Both run the request on the io scheduler
 * and observe results on the Android main thread.
 */
package com.eltator.gamebox.ui.MyBusinessCard.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.LikeBean;
import com.eltator.gamebox.ui.MyBusinessCard.contract.MyInvitationContract;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.MyInvitationPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyInvitationModel extends BaseModel<MyInvitationPresenter> implements MyInvitationContract.Model {
    @Override
    public void ugcLists(String token, int page, int page_size, int id, String type) {
    }

    @Override
    public void giveLikes(String token, int id, int type) {
        Api.getDefault().giveLikes(token, id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(LikeBean dataBean) {
                        // Code 0 counts as success. Any other code is treated as a failure whose
                        // message is read from the data part, so a failing response must still
                        // carry data.
                        if (dataBean.getCode() == 0) {
                            mPresenter.giveLikesSucc(dataBean.getData());
                        } else {
                            mPresenter._onError(dataBean.getData().getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the throwable has no message, so the
                        // presenter always receives a non-null string.
                        mPresenter._onError(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void likeDown(String accessToken, int id, int type) {
        // Calls the giveStep endpoint with the token, id and type as given.
        Api.getDefault().giveStep(accessToken, id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<LikeBean>() {
                    @Override
                    protected void _onNext(LikeBean dataBean) {
                        // Unlike giveLikes, this passes the whole LikeBean rather than its data
                        // part.
                        mPresenter.giveStepSuc(dataBean);
                    }

                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        mPresenter._onError(error);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }
}
