/*
 * Reuses RecommendPresenter's view wiring and paging fields, but loads a type-filtered list from
 * collectListsV2. getItemList() is overridden to send the type and to judge the end of the list by
 * page size rather than by page info. getFollowItemList is overridden to do nothing. The
 * two-argument getItemList is inherited as it is.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.game.view.RecommendView;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PostPersenter extends RecommendPresenter {
    /**
     * The type is sent on every request and is fixed when the presenter is built.
     */
    int type;

    public PostPersenter(int type) {
        this.type = type;
        // This overrides the 0 set by the parent constructor, so this list counts pages from 1.
        curPage = 1;
    }

    @Override
    public void getItemList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("type", type);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().collectListsV2(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, CustomItemBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, CustomItemBean> data) {
                        // Unlike the parent's recommend list, the end is detected from a short
                        // page. For example, 3 items against a page size of 10 clears hasMoreData.
                        if (data.list != null && data.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        getMvpView().onGetDataListSuccess(data.list, null);
                        // The page advances by one locally and never from server page info, and
                        // lastIdList is never touched here.
                        curPage++;
                    }
                });
    }

    @Override
    public void getFollowItemList() {
    }
}
