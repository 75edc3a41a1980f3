/*
 * Runs the business card network requests and reports each result to MyBusinessCardPresenter
 * through mPresenter. userCards is tied to the hosting activity's lifecycle and passes on only the
 * info part of the reply. userSubscribe sends a subscribe call and hands the whole response back.
 * Failures in either request reach the presenter as a message string.
 */
package com.eltator.gamebox.ui.MyBusinessCard.model;

import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.bean.UserSubscribeBean;
import com.eltator.gamebox.ui.MyBusinessCard.contract.MyBusinessCardContract;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.MyBusinessCardPresenter;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyBusinessCardModel extends BaseModel<MyBusinessCardPresenter> implements MyBusinessCardContract.Model {
    @Override
    public void userCards(String token, String user_id) {
        // The access token comes from AppConfig; the token parameter is not sent.
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no callback
        // reaches the presenter after that.
        Api.getDefault().userCards(AppConfig.get().getAccessToken(),user_id)
                .compose(getBaseActivity().<BaseResp<UserInfoBean,ClubBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.<BaseResp<UserInfoBean,ClubBean>>applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<UserInfoBean,ClubBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        // Only the exception's message reaches the presenter; the stack trace is
                        // just printed.
                        mPresenter.userCardsError( e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> itemBeanBaseResp) {
                        // Only the info part of the item is passed on; the ClubBean part is
                        // dropped.
                        mPresenter.userCardsSucc(itemBeanBaseResp.info);
                    }
                });
    }

    @Override
    public void userSubscribe(String user_id,  int type ) {
        // The request runs on the io scheduler and results are observed on the Android main
        // thread, so presenter callbacks may update views.
        Api.getDefault().userSubscribe(user_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<UserSubscribeBean>() {

                    @Override
                    protected void _onNext(UserSubscribeBean dataBean) {
                        mPresenter.subscribeOnSucc(dataBean);
                    }

                    @Override
                    public void _onError(String error) {
                        // The base handling runs before the presenter is told about the error.
                        super._onError(error);
                        mPresenter._onError(error);
                    }
                });
    }
}
