/*
 * Reads and posts comments for one item, selected by `business` 2 and `business_id`, with
 * `parent_id` 0 in both requests. `getCommentList` pages through the comments using `curPage` and
 * `hasMoreData`, in the same way as the other list presenters. `comment` posts new text and
 * reports only success or failure. It does not touch the paging state, so the caller must reset
 * the page with `setCurPage` and reload to show the new comment.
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
import com.eltator.gamebox.ui.act.view.VideoCommentView;
import com.eltator.gamebox.ui.mine.expand.mvp.BasePresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class VideoCommentPresenter extends BasePresenter<VideoCommentView> {


    /**
     * Advanced only after a successful list response, and not by posting a comment.
     */
    private int curPage = 1;
    private boolean hasMoreData = true;


    /**
     * The argument is sent as `business_id`. The page sent is whatever `curPage` holds at call
     * time.
     */
    public void getCommentList(int id) {
        Map map = new HashMap();
        map.put("page", curPage);
        map.put("page_size", AppConfig.PAGE_SIZE);
        map.put("business", 2);
        map.put("business_id", id);
        map.put("parent_id", 0);
        // The token is included only when it is non-empty, so a request without a login goes out
        // without a `token` key at all.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());

        }

        String requestBodyStr = JsonUtils.toJson(map);
        RequestBody body = Api.createRequestBody(requestBodyStr);
        // Unlike the activity-detail and activity-list presenters, this request is not tied to a
        // lifecycle event.
        Api.getDefault().getCommentList(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<PageInfoBean, CommentBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, CommentBean> listItemBaseResp) {
                        // If `PAGE_SIZE` were 10, a page of 4 comments ends paging. A null list
                        // leaves `hasMoreData` unchanged.
                        if (listItemBaseResp.list != null && listItemBaseResp.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        // The info object is passed along with the list on every page, not only on
                        // the first.
                        getMvpView().onGetDataListSuccess(listItemBaseResp.info, listItemBaseResp.list);
                        curPage++;
                    }
                });
    }


    /**
     * Sends the same `business`, `business_id` and `parent_id` values as the list request, so the
     * new comment belongs to the same list.
     */
    public void comment(int businessId,String content) {
        Map map = new HashMap();
        map.put("business", 2);
        map.put("business_id", businessId);
        map.put("parent_id", 0);
        map.put("content", content);
        // The token is sent only when one exists; an empty token produces a request without it.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }

        String requestBodyStr = JsonUtils.toJson(map);
        RequestBody body = Api.createRequestBody(requestBodyStr);
        Api.getDefault().commentVideo(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<CommentBean, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onCommentFail(e.message);
                    }

                    // The returned `CommentBean` is ignored; the view gets only a success signal.
                    @Override
                    public void onSuccess(BaseResp.ItemBean<CommentBean, Object> listItemBaseResp) {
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
     * Call with 1 after a successful `comment` to reload from the start, since this also clears
     * `hasMoreData`.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }

}
