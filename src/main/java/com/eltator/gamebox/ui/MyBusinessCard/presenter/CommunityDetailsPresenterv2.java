/*
 * Loads a forum section's post list one page at a time, filtered by type and ordered by sort, and
 * hands each page to the attached RecommendView. getItemList builds a JSON body from the inherited
 * curPage and the constructor values, then posts it. On success it clears hasMoreData when a short
 * page arrives, keeps the server's previous-page ids for the next request, and advances curPage.
 * setSort changes the order for later calls but leaves curPage and lastIdList as they are.
 */
package com.eltator.gamebox.ui.MyBusinessCard.presenter;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.game.view.RecommendView;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @description 版块详情列表 请求
 */
public class CommunityDetailsPresenterv2 extends RecommendPresenter {

    //版块id
    private int community_id;
    //帖子，视频
    private int type;
    //排序
    private int sort;
    //上次返回的列表
    private String lastIdList;


    public CommunityDetailsPresenterv2(int community_id, int type, int sort) {
        this.community_id = community_id;
        this.type = type;
        this.sort = sort;
    }

    @Override
    public void getItemList() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("page", curPage);
        bodyMap.put("page_size", AppConfig.PAGE_SIZE);
        bodyMap.put("type", type);
        bodyMap.put("community_id", community_id);
        bodyMap.put("sort", sort);
        // The previous response's ids are sent only after the first page, so a request for page 1
        // starts fresh even if lastIdList still holds ids from an earlier run.
        if (!TextUtils.isEmpty(lastIdList) && curPage != 1) {
            bodyMap.put("pre_page_ids", lastIdList);
        }
        // The token is added only when one is stored, so a request without a login is still sent,
        // just without it.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            bodyMap.put("token", AppConfig.get().getAccessToken());
        }
        Logger.v(bodyMap.toString());
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(bodyMap));
        Api.getDefault().getClubPostList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<PageInfoBean, CustomItemBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        if (getMvpView() != null)
                            getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, CustomItemBean> bean) {
                        List<CustomItemBean> list = bean.list;
                        // A page shorter than PAGE_SIZE is treated as the last one; with a
                        // PAGE_SIZE of 10, seven items would clear hasMoreData. A null list leaves
                        // the flag unchanged.
                        if (list != null && list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        if (null != bean.info) {
                            lastIdList = bean.info.getPre_page_ids();
                        }
                        // hasMoreData and lastIdList are updated even after the view has detached,
                        // but curPage only advances once a view has received the list.
                        if (getMvpView() == null) return;
                        ((RecommendView) getMvpView()).onGetDataListSuccess(list, null);
                        // curPage advances only on success, so after a failure the next call asks
                        // for the same page again.
                        curPage++;

                    }
                });
    }

    @Override
    public void getFollowItemList() {

    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
