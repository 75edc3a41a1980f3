/*
 * Sends the network requests behind the circle classification screen and hands each answer to the
 * presenter. Every request runs on the RxJava IO scheduler, delivers on the Android main thread,
 * and is bound to the host activity's DESTROY event, so it is disposed when that activity is
 * destroyed. The list request picks its success callback by page number, while join and exit pass
 * the caller's row position back with the server reply.
 */
package com.eltator.gamebox.ui.socialircle.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubClassifyBean;
import com.eltator.gamebox.ui.socialircle.contract.CircleClassifyContract;
import com.eltator.gamebox.ui.socialircle.presenter.CircleClassifyPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CircleClassifyModel extends BaseModel<CircleClassifyPresenter> implements CircleClassifyContract.Model {

    @Override
    public void loadClassifyLists(final String type, String serach, final int page, int pageSize) {
        // Builds the JSON body for the list request from the current access token, type, page and
        // page size.
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppConfig.get().getAccessToken());
        map.put("type", type);
        map.put("page", page);
        map.put("page_size", pageSize);
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no presenter
        // callback fires after the screen is gone; subscribeOn and observeOn keep the network call
        // off the main thread and bring the result back onto it.
        Api.getDefault()
                .circleClassifyList(body)
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<ClubClassifyBean>() {
                    @Override
                    protected void _onNext(ClubClassifyBean model) {
                        // Page 1 is a fresh load and goes to loadClassifySuc; any other page, for
                        // example 2 or 3, goes to loadClassifyMoreSuc.
                        if (page == 1) {
                            mPresenter.loadClassifySuc(model);
                        } else {
                            mPresenter.loadClassifyMoreSuc(model);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        // The base observer's error handling runs before the same message is
                        // passed on to the presenter.
                        super._onError(error);
                        mPresenter.loadClassifyFail(error);
                    }
                });
    }

    @Override
    public void joinCommunity(int id, String type, final int pos) {
        // pos is not sent to the server; it is captured as final only so the success callback can
        // report which row was joined.
        Api.getDefault().clubSubscribe(id, type)
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseData>() {

                    @Override
                    protected void _onNext(BaseData model) {
                        mPresenter.joinSuc(model, pos);
                    }

                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        mPresenter.joinFail(error);
                    }
                });
    }

    @Override
    public void exitCommunity(int id, String type, final int pos) {
        // Same flow as joinCommunity, but against the cancel endpoint, and reported through
        // exitSuc or exitFail.
        Api.getDefault().cancalAttention(id, type)
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseData>() {

                    @Override
                    protected void _onNext(BaseData model) {

                        mPresenter.exitSuc(model, pos);
                    }

                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        mPresenter.exitFail(error);
                    }
                });
    }
}
