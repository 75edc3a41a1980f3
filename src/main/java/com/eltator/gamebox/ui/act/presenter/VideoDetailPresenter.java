/*
 * Drives a video detail screen: it loads the video item, pages through its top-level comments,
 * posts comments and replies, likes the video, sends points to another user and follows or
 * unfollows a user, reporting each outcome to the attached VideoDetailView. Most requests are
 * built the same way. Parameters go into a map, the access token is added only when it is
 * non-empty, and the map is serialized to JSON as the request body. Every call runs on an IO
 * thread, delivers its result on the main thread, and is disposed when the host activity reaches
 * DESTROY. Comment paging keeps state between calls in curPage and hasMoreData, and callers reset
 * both through setCurPage before reloading from the first page.
 */
package com.eltator.gamebox.ui.act.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.PlayConfigBean;
import com.eltator.gamebox.bean.ShootVideoDetail;
import com.eltator.gamebox.ui.act.view.VideoDetailView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class VideoDetailPresenter extends BaseActPresenter<VideoDetailView> {

    /**
     * Next comment page to request, starting at 1. It only advances after a successful page, so a
     * failed request leaves it in place and the next call retries the same page.
     */
    private int curPage = 1;
    /**
     * Cleared once a comment page comes back shorter than AppConfig.PAGE_SIZE, and only setCurPage
     * sets it back to true. getCommentList never checks it, so callers must consult isHasMoreData
     * before asking for another page.
     */
    private boolean hasMoreData = true;

    /**
     * Requests page curPage of comments for the given item, using the same parent_id 0 that
     * comment() sends for a top-level comment, and the same business value 2 that every video call
     * in this class sends.
     */
    public void getCommentList(int itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("business", 2);
        params.put("business_id", itemId);
        params.put("parent_id", 0);
        params.put("target", 0);
        // An empty token is left out of the body entirely rather than sent as an empty field.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .getCommentList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<PageInfoBean, CommentBean>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        // Failure leaves curPage and hasMoreData untouched, so retrying requests
                        // the same page.
                        getMvpView().onGetCommentListFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, CommentBean> info) {
                        // With PAGE_SIZE 10, a page of 7 ends paging. A full page of 10 keeps it
                        // open, so the next request may return 0 items, and 0 < 10 then ends it. A
                        // null list leaves hasMoreData unchanged.
                        if (info.list != null && info.list.size() < AppConfig.PAGE_SIZE) {
                            VideoDetailPresenter.this.hasMoreData = false;
                        }
                        getMvpView().onGetCommentListSuccess(info.info, info.list);
                        // The page number only advances after the view callback, so getCurPage()
                        // read inside onGetCommentListSuccess still returns the page just loaded,
                        // for example 1 on the first load and 2 afterwards.
                        VideoDetailPresenter.this.curPage += 1;
                    }
                });
    }

    /**
     * 获取视频可得积分
     */
    public void getSendIntegralList() {
        // Fetches the points a viewer can send for a video. Unlike the other calls, the token goes
        // straight in as an argument, whether or not it is empty. A plain Observer is used instead
        // of ApiSubscriber.
        Api.getDefault()
                .playConfig(AppConfig.get().getAccessToken())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<PlayConfigBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PlayConfigBean value) {
                        // A null response or null data is dropped without any view callback, so
                        // the view hears nothing in that case.
                        if (value == null || value.getData() == null) {
                            return;
                        }
                        getMvpView().onGetIntegralInfoSuccess(value.getData().getInfo(),value.getData().getScore());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The message passed here comes from the raw Throwable and may be null.
                        getMvpView().onGetIntegralInfoFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 评论
     *
     * @param videoId
     * @param content
     */
    public void comment(int videoId, String content) {
        // Posts a top-level comment through the same commentVideo endpoint that reply uses. Here
        // parent_id and reply_id are both 0. On success the view is only notified, and the
        // presenter does not reload the comment list.
        Map<String, Object> params = new HashMap<>();
        params.put("business", 2);
        params.put("business_id", videoId);
        params.put("parent_id", 0);//评论
        params.put("reply_id", 0);//影射视频的评论都是评论
        params.put("content", content);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .commentVideo(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<CommentBean, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        getMvpView().onCommentFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<CommentBean, Object> info) {
                        getMvpView().onCommentSuccess();
                    }
                });
    }

    /**
     * 回复
     *
     * @param parentId  所属评论
     * @param replyId   回复的目标
     * @param videoId
     * @param replyData
     */
    public void reply(int parentId, int replyId, int videoId, String replyData) {
        // Posts a reply. parentId is the top-level comment the thread sits under, and replyId is
        // the entry being answered. It shares onCommentSuccess and onCommentFail with comment(),
        // so the view receives the same callbacks for both.
        Map<String, Object> params = new HashMap<>();
        params.put("business", 2);
        params.put("business_id", videoId);
        params.put("parent_id", parentId);//发布的评论在的工单下面回复,就是所属评论
        params.put("reply_id", replyId);//回复的目标用户内容,要附带到所属评论后面
        params.put("content", replyData);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .commentVideo(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<CommentBean, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        getMvpView().onCommentFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<CommentBean, Object> info) {
                        getMvpView().onCommentSuccess();
                    }
                });
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public int getCurPage() {
        return curPage;
    }

    /**
     * Sets hasMoreData back to true whatever page is given. For example, setCurPage(1) before a
     * refresh reopens paging from the first page.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }


    /**
     * Loads the video item by id and hands info.info to onGetDataListSuccess. Failure goes to
     * onGetDataListFail.
     */
    public void getItemDetail(int itemId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .getShootVideoDetail(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<ShootVideoDetail, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        getMvpView().onGetDataListFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<ShootVideoDetail, Object> info) {

                        getMvpView().onGetDataListSuccess(info.info);
                    }
                });
    }

    /**
     * The like flag, business and business_id go straight through as call arguments, and this
     * method adds no token.
     */
    public void likeUp(String like, int business, int business_id) {
        Api.getDefault().
                likeUp(like, business, business_id)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        getMvpView().onLikeFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> info) {
                        // A null response produces no callback. Success always reports true,
                        // whatever like value was sent.
                        if (info == null) {
                            return;
                        }
                        getMvpView().onLikeSuccess(true);

                    }
                });
    }

    /**
     * Sends score points to touserId for the given video. score is final so the anonymous
     * subscriber can hand it back, which means the view receives the amount requested, not a value
     * read from the response.
     */
    public void sendIntegral(int videoId,final int score,int touserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", touserId);
        params.put("business", 2);
        params.put("business_id", videoId);
        params.put("value", score);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .sendIntegral(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        getMvpView().onSendIntegralFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> info) {
                        getMvpView().onSendIntegralSuccess(score);

                    }
                });
    }

    /**
     * Follows userId. It shares onSubscribeFail with cancelSubscribeUser, and passes true on
     * success so one view handler can set the follow state.
     */
    public void subscribeUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .subscribeUser(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        getMvpView().onSubscribeFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> info) {
                        getMvpView().onSubscribeSuccess(true);

                    }
                });
    }

    /**
     * Unfollows userId. Success reports false through the same onSubscribeSuccess handler that
     * subscribeUser uses.
     */
    public void cancelSubscribeUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .cancelSubscribeUser(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        getMvpView().onSubscribeFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> info) {
                        getMvpView().onSubscribeSuccess(false);

                    }
                });
    }
}
