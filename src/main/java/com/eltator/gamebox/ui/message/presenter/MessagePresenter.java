/*
 * Drives a message screen's network calls and reports results to its MessageView. loadMessage
 * fetches the first batch and resets the page counter. loadMore requests the next page and
 * advances the counter only after a successful reply, with isLoading marking a request in flight.
 * markMsgRead sends a read mark and ignores the outcome, and loadMessageStatus turns the untyped
 * info object into a MessageStatusBean. Each request is built as a JSON body, run on IO with
 * results on the main thread, and bound to the host activity's destroy event.
 */
package com.eltator.gamebox.ui.message.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.MessageStatusBean;
import com.eltator.gamebox.bean.MsgListsBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.message.View.MessageView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MessagePresenter extends BaseFrgPresenter<MessageView> {
    /**
     * Page that loadMore sends next. loadMessage resets it to 1 and each successful loadMore adds
     * one, so after loadMessage the first loadMore asks for page 1 and the second for page 2.
     */
    private int page = 1;
    /**
     * True only between a loadMore call and its reply; loadMessage never sets it.
     */
    private boolean isLoading;

    public MessagePresenter() {
        isLoading = false;
    }
    public  void loadMessage(){
        Map<String, Object> params = new HashMap<>();
        // The token is sent even when empty here, unlike markMsgRead and loadMessageStatus, which
        // leave it out.
        params.put("token", AppConfig.get().getAccessToken());
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        // Reset before the request goes out, so it is back at 1 even if this first load fails.
        page = 1;
        Api.getDefault()
                .MessageList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<MsgListsBean.DataBean.InfoBean, MsgListsBean.DataBean.ListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<MsgListsBean.DataBean.InfoBean,MsgListsBean.DataBean.ListBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        // true tells the view that the failure came from the first-page load.
                        getMvpView().loadMessageFail(e.message,true);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<MsgListsBean.DataBean.InfoBean, MsgListsBean.DataBean.ListBean> bean) {
                        getMvpView().loadMessageSuc(bean.list, bean.info);
                    }
                });
    }


    public void loadMore(int msgId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("token",AppConfig.get().getAccessToken());
        params.put("type", "old");
        params.put("msg_id", msgId);
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        // Set before subscribing, so isLoading() already reports true while the request is in
        // flight.
        isLoading = true;
        Api.getDefault().MessageList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<MsgListsBean.DataBean.InfoBean,MsgListsBean.DataBean.ListBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().loadMessageFail(e.message,false);
                        // Cleared on failure too, so a caller that checks isLoading() can start
                        // another request.
                        isLoading = false;
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<MsgListsBean.DataBean.InfoBean, MsgListsBean.DataBean.ListBean> bean) {
                        // Advanced only on success, so a failed page is requested again with the
                        // same number.
                        page++;
                        getMvpView().loadMoreSuc(bean.list, bean.info);
                        isLoading = false;
                    }
                });
    }
    public boolean isLoading() {
        return isLoading;
    }

    public void markMsgRead(String type) {
        Map<String, Object> params = new HashMap<>();
        // When the stored token is empty, the body carries only the type.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())){
            params.put("token", AppConfig.get().getAccessToken());
        }
        params.put("type", type);
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .markMsgRead(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber() {
                    @Override
                    protected void onFail(ApiException e) {

                    }

                    @Override
                    public void onNext(Object data) {

                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean bean) {

                    }
                });
    }
    public void loadMessageStatus() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())){
            params.put("token", AppConfig.get().getAccessToken());
        }

        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .getPushMsgStatus(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, PushMsgBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, PushMsgBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // The whole ApiException goes to the view, not just its message.
                        getMvpView().loadMessageStatusFail(e);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, PushMsgBean> bean) {
                        // info 是一个Object类型的对象，需要转成字符串后再用Gson解析
                        Log.i("eltator",bean.toString());
                        MessageStatusBean messageStatusBean = new Gson().fromJson(bean.info.toString(), MessageStatusBean.class);
                        getMvpView().loadMessageStatusSuccess(messageStatusBean);
                    }

                });
    }

}
