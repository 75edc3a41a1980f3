/*
 * Fetches sign-in records for a given time and hands them to a SignHistoryView in a single unpaged
 * request. The response's info and list go to the view together in one callback. Failures go to
 * onGetDataListFail. The request is bound to the activity's DESTROY event, so its callbacks stop
 * once that event fires.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.SignDateInfo;
import com.eltator.gamebox.bean.SignInfoBean;
import com.eltator.gamebox.ui.game.view.SignHistoryView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SignHistoryPresenter extends BaseActPresenter<SignHistoryView> {

    /**
     * time is sent as the caller gives it, with no parsing or checks here.
     */
    public void getSignList(String time) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        // The token key is added only when a non-empty access token is stored.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().daySignList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<SignDateInfo, SignInfoBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<SignDateInfo, SignInfoBean> data) {
                        // info and list are passed through exactly as received, with no null
                        // checks here.
                        getMvpView().onGetDataSuccess(data.info, data.list);
                    }
                });
    }
}
