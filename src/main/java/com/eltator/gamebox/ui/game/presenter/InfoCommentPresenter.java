/*
 * Loads the comment list for one info item page by page, posts comments or replies, and likes a
 * comment. curPage and hasMoreData keep paging state, and setCurPage resets both for a fresh load.
 * Each request body carries business 1 and adds the access token only when one is set. Results
 * return through the InfoCommentView callbacks while the activity is alive.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.game.view.InfoCommentView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p/> Description :presenter of info comment.
 */
public class InfoCommentPresenter extends BaseActPresenter<InfoCommentView> {


    /**
     * Next page to request, from 1; advanced only after a successful page.
     */
    private int curPage = 1;

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public int getCurPage() {
        return curPage;
    }

    /**
     * Resets paging; call with 1 before reloading from the top.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }

    /**
     * False once a page comes back with fewer than PAGE_SIZE comments.
     */
    private boolean hasMoreData = true;

    public void getCommentList(int videoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", curPage);
        map.put("page_size", AppConfig.PAGE_SIZE);

        //1 资讯
        map.put("business",1);
        map.put("business_id",videoId);
        // parent_id 0 asks for top-level comments rather than the replies under one comment.
        map.put("parent_id",0);
        //获取评论时都带上1
        map.put("hot",1);

        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().getCommentList(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<PageInfoBean, CommentBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<PageInfoBean, CommentBean>() {
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onGetCommentListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, CommentBean> data) {

                        // With PAGE_SIZE 10, a page of 4 ends paging; a null list keeps the flag.
                        if (data.list != null && data.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }

                        // Forwards the page info, the hot comments and the regular page together.
                        getMvpView().onGetCommentListSuccess(data.info,data.hotList,data.list);
                        curPage++;
                    }
                });
    }


    /**
     * parentId is 0 for a top-level comment or the id of the comment being replied to. reply_id is
     * left out when replyId is 0. On success the view gets back parentId and the reply flag; the
     * response body is not used.
     */
    public void comment( int parentId,int businessId, int replyId,String content,boolean reply) {
        Map<String, Object> map = new HashMap<>();



        map.put("business",1);
        map.put("business_id",businessId);
        //评论回复时 传评论id
        map.put("parent_id",parentId);
        map.put("content",content);

        if(replyId!=0) {
            map.put("reply_id", replyId);
        }




        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().commentVideo(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<CommentBean, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<CommentBean, Object>() {
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onCommentFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<CommentBean, Object> data) {



                        getMvpView().onCommentSuccess(parentId,reply);


                    }
                });
    }

    /**
     * Uses the caller's token and business. pos and isHot are echoed back so the view can find the
     * row, with isHot telling which list it is in. A null data means no success callback.
     */
    public void likeUp(String token, int business,int businessId, int pos,boolean isHot) {

        Api.getDefault().likeUp(token,business, businessId)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object,Object>() {
                    @Override
                    protected void onFail(ApiException e) {

                        getMvpView().onLikeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {

                        if(data==null){
                            return;
                        }

                        getMvpView().onLikeSuccess(true,pos,isHot);
                    }
                });

    }



}
