/*
 * Sends the comment requests of a reply detail screen and reports each result to its
 * CommentReplyDetailView: loading a page of replies, posting a comment, deleting one and liking
 * one. Each request runs on an IO thread with results delivered on the main thread, and it is tied
 * to the hosting activity so it stops when that activity is destroyed. The three JSON requests add
 * the access token only when one is stored. Only the reply list is paged: curPage and hasMoreData
 * are shared by getCommentList, the getters and setCurPage, which restarts paging.
 */
package com.eltator.gamebox.ui.post.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.ReplyDetailBean;
import com.eltator.gamebox.bean.ReplyInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.ui.post.view.CommentReplyDetailView;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CommentReplyDetailPresenter extends BaseActPresenter<CommentReplyDetailView> {
    /**
     * Next page to request; it starts at 1 and goes up by one after each successful list load.
     */
    private int curPage = 1;
    /**
     * Turned false by a short page; only setCurPage turns it back on.
     */
    private boolean hasMoreData = true;

    public void getCommentList(int  id) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", curPage);
        map.put("page_size", 20);
        map.put("id",id);
        map.put("target",1);
        // Without a stored token the list is still requested; the token key is simply left out of
        // the body.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().getReplyDetail(requestBody)
                .compose(RxUtils.<BaseResp<ReplyDetailBean, ReplyInfoBean>>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<ReplyDetailBean, ReplyInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<ReplyDetailBean, ReplyInfoBean>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        getMvpView().onGetCommentListFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<ReplyDetailBean, ReplyInfoBean> moduleDataResult) {
                        // A page shorter than PAGE_SIZE is taken as the last one: with PAGE_SIZE
                        // 20, a page of 7 rows ends paging while 20 rows leave it on. A null list
                        // leaves hasMoreData unchanged.
                        if (moduleDataResult.list != null && moduleDataResult.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }

                        // The view is called before curPage++, so getCurPage inside the callback
                        // still returns the page just loaded, 1 for the first load.
                        getMvpView().onGetCommentListSuccess(moduleDataResult.info, moduleDataResult.list);
                        curPage++;
                    }

                });


    }


    /**
     * @param parentId 父评论id
     * @param businessId
     * @param type
     * @param replyId
     * @param content
     * @param isReply
     */
    public void comment(final int parentId, int businessId, final int type, final int replyId, String content, final boolean isReply) {
        Map<String, Object> map = new HashMap<>();
        map.put("business", type);
        map.put("business_id", businessId);
        map.put("parent_id", parentId);
        map.put("content", content);
        // A replyId of 0 leaves reply_id out of the request body entirely.
        if (replyId != 0) {
            map.put("reply_id", replyId);
        }
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().commentVideo(requestBody)
                .compose(RxUtils.<BaseResp<CommentBean, Object>>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<CommentBean, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<CommentBean, Object>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        getMvpView().onCommentFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<CommentBean, Object> moduleDataResult) {

                        // Only parentId and isReply, captured as finals, are handed back to the
                        // view; the returned CommentBean is not passed on.
                        getMvpView().onCommentSuccess(parentId, isReply);
                    }

                });

    }

    /**
     * Sends id with target 0; pos is not part of the request and only tells the view which row to
     * remove on success.
     */
    public void deleteComment(final int id, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("target", 0);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().deleteComment(requestBody)
                .compose(RxUtils.<BaseResp<Object, CommentBean>>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, CommentBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, CommentBean>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        getMvpView().onDeleteCommentFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, CommentBean> moduleDataResult) {
                        // A null result ends quietly, with neither the success nor the fail
                        // callback reached.
                        if (moduleDataResult == null) {
                            return;
                        }
                        getMvpView().onDeleteCommentSuccess(pos);

                    }

                });


    }

    /**
     * Unlike the other requests, the values go to likeUp as separate arguments rather than a JSON
     * body, and no token is added here.
     */
    public void likeUp(final String thumbsUpStatus, final int businessId, final int business, final int pos) {
        Api.getDefault().likeUp(thumbsUpStatus, businessId, business)
                .compose(RxUtils.<BaseResp<Object, Object>>applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        getMvpView().onLikeFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> moduleDataResult) {
                        if (moduleDataResult == null) {
                            return;
                        }
                        // Reports true together with the row position; nothing from the server's
                        // reply is passed on.
                        getMvpView().onLikeSuccess(true, pos);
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
     * Also resets hasMoreData, so calling setCurPage(1) restarts paging from the first page after
     * a short page had ended it.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
