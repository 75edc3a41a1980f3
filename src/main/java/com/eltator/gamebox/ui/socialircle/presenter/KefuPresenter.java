/*
 * Loads one community's service item list page by page. It reuses RecommendPresenter's paging
 * state (curPage, hasMoreData) and view, but calls getClubServiceList with the community id given
 * at construction. Each request posts its parameters as a JSON body. Each success stores the
 * server's pre_page_ids, which the next page's request sends back, and then advances curPage.
 */
package com.eltator.gamebox.ui.socialircle.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class KefuPresenter extends RecommendPresenter{

    /**
     * Holds the ids reported by the previous page's response, which are sent back with the next
     * request; it is null until the first response that carries info.
     */
    private String lastIdList;
    private int community_id;

    public KefuPresenter(int community_id) {
        this.community_id = community_id;
    }

    @Override
    public void getItemList(){
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("community_id", community_id);
        // The ids are sent only for pages after the first, and only once a response has supplied a
        // non-empty value.
        if(!TextUtils.isEmpty(lastIdList) && curPage!=1){
            params.put("pre_page_ids", lastIdList);
        }
        // The token is optional; when none is stored, the request is sent with no token field.
        if(!TextUtils.isEmpty(AppConfig.get().getAccessToken())){
            params.put("token", AppConfig.get().getAccessToken());
        }
        String paramsJson = JsonUtils.toJson(params);
        RequestBody paramsBody = Api.createRequestBody(paramsJson);
        Api.getDefault().getClubServiceList(paramsBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<PageInfoBean, CustomItemBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        // When no view is attached, the error is only printed.
                        if( getMvpView() ==null )return;
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean,CustomItemBean> data) {
                        // A short page ends paging. With a page size of 10, a reply of 7 items
                        // sets hasMoreData to false, while a null list leaves it unchanged.
                        if(data.list != null && data.list.size() < AppConfig.PAGE_SIZE)
                            hasMoreData =false;
                        // The ids are saved even when the view is gone, so the next request still
                        // carries the latest ones.
                        if(data.info != null){
                            lastIdList = data.info.getPre_page_ids();
                        }
                        // curPage advances only after a result has been delivered to a view, so a
                        // page fetched while detached will be requested again.
                        if( getMvpView() ==null )return;
                        getMvpView().onGetDataListSuccess(data.list , null);
                        curPage ++;
                    }
                });
    }


    @Override
    public void getFollowItemList() {

    }

}
