/*
 * Loads one info item's detail and posts top-level comments on it. Both requests go through the
 * shared Api, are bound to the activity's DESTROY event and report to InfoDetailView. The detail
 * request adds the token only when set, while the comment request always includes it.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.InfoDetailBean;
import com.eltator.gamebox.ui.game.view.InfoDetailView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p/> Description :presenter of info detail.
 */
public class InfoDetailPresenter extends BaseActPresenter<InfoDetailView> {




    public void getInfoDetail(int videoId) {
        Map<String, Object> map = new HashMap<>();
        // The detail is keyed by the id passed in.
        map.put("id", videoId);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().getInfoDetail(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<InfoDetailBean, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<InfoDetailBean, Object>() {
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onGetDataFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<InfoDetailBean, Object> data) {

                        // Only data.info is passed on.
                        getMvpView().onGetDataSuccess(data.info);
                    }
                });
    }


    public void comment(int businessId, String content) {
        Map<String, Object> map = new HashMap<>();

        // Put in unconditionally, unlike the other requests, so it is sent even when empty or
        // null.
        map.put("token", AppConfig.get().getAccessToken());

        map.put("business",1);
        map.put("business_id",businessId);
        //评论回复时 传评论id
        map.put("parent_id",0);
        map.put("content",content);
        // parent_id and reply_id are fixed at 0, so this method only posts top-level comments.
        map.put("reply_id",0);


        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        // Uses the comment endpoint, not commentVideo as InfoCommentPresenter does.
        Api.getDefault().comment(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onCommentFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {



                        // The response is not forwarded; the view always receives null.
                        getMvpView().onCommentSuccess( null);


                    }
                });
    }





}
