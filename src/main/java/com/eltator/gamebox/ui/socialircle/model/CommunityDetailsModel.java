/*
 * Issues the requests for one community's detail screen: loading its info, joining it and leaving
 * it, each keyed by id and type. Every reply reaches the presenter as a success or failure
 * callback. All three requests are bound to the host activity's DESTROY event, so a request still
 * in flight when the screen closes is disposed and calls nothing back.
 */
package com.eltator.gamebox.ui.socialircle.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubInfoBean;
import com.eltator.gamebox.ui.socialircle.contract.CommunityDetailsContract;
import com.eltator.gamebox.ui.socialircle.presenter.CommunityDetailsPresenter;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommunityDetailsModel extends BaseModel<CommunityDetailsPresenter> implements CommunityDetailsContract.Model {
    @Override
    public void looadDetails(int id, String type) {
        // Thread switching here comes from RxUtils.applyIOToMainThreadSchedulers instead of the
        // explicit subscribeOn and observeOn pair used by the other two methods, and the lifecycle
        // binding is composed before it.
        Api.getDefault().clubInfo(id, type)
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new GetDataObserver<ClubInfoBean>() {
                    @Override
                    protected void _onNext(ClubInfoBean model) {

                        mPresenter.loadSuc(model);
                    }

                    @Override
                    public void _onError(String error) {
                        // The base error handling runs before the presenter is told, in the same
                        // order as in the join and exit requests.
                        super._onError(error);
                        mPresenter.loadFail(error);
                    }
                });
    }

    @Override
    public void joinCommunity(int id, String type) {
        // The request runs on the IO scheduler and its reply is delivered on the main thread
        // before the presenter is called.
        Api.getDefault().clubSubscribe(id, type)
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseData>() {

                    @Override
                    protected void _onNext(BaseData model) {
                        mPresenter.joinSuc(model);
                    }

                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        mPresenter.joinFail(error);
                    }
                });
    }

    @Override
    public void exitCommunity(int id, String type) {
        // Leaves the community through the cancel endpoint with the same id and type used to join;
        // no row position is passed here, unlike in the classify model.
        Api.getDefault().cancalAttention(id, type)
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseData>() {

                    @Override
                    protected void _onNext(BaseData model) {

                        mPresenter.exitSuc(model);
                    }

                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        mPresenter.exitFail(error);
                    }
                });
    }
}
