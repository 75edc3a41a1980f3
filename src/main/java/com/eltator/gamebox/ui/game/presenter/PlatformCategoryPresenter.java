/*
 * Drives a PlatformCategoryView. It pages through the platform item list and sends like and unlike
 * requests for single items. Paging works as in the other list presenters: curPage goes out with
 * each request, and a successful page may clear hasMoreData before the page advances. Each
 * successful page also writes a customer-service URL and a headline bean into the AppConfig
 * singleton, and passes banners to the view with the items. The like calls touch no paging state
 * and report back only the tapped row's position. Every request is bound to the activity's DESTROY
 * event.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.game.view.PlatformCategoryView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PlatformCategoryPresenter extends BaseFrgPresenter<PlatformCategoryView> {

    private int curPage;
    private boolean hasMoreData;

    public PlatformCategoryPresenter() {
        this.curPage = 1;
        this.hasMoreData = true;
    }

    public void getItemList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        // A token is sent only when one is stored. An empty or missing token leaves the key out.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getPlatformItemList(requestBody)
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
                        // If a page size of 10 returns 6 items, hasMoreData becomes false. A full
                        // page or a null list leaves it true.
                        if (data.list != null && data.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        // These values are written to the AppConfig singleton on every successful
                        // page, not just the first, so each later page replaces what the previous
                        // one stored.
                        AppConfig.get().setKefuUrl(data.kefuUrl);
                        AppConfig.get().setHeadLineBean(data.headLineBean);
                        // The view gets this page's banners with its items, before curPage
                        // advances.
                        getMvpView().onGetDataListSuccess(data.list, data.banners);
                        curPage++;
                    }
                });
    }

    /**
     * position is not sent to the server. It is handed back through onLikeSuccess so the view can
     * update the matching row.
     */
    public void likeUp(String itemType, int itemId, int authorId, int position) {
        Api.getDefault().likeUp(itemType, itemId, authorId)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onLikeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {
                        // A null body is ignored, and the view gets neither success nor failure
                        // for it.
                        if (data == null) return;
                        getMvpView().onLikeSuccess(true, position);
                    }
                });
    }

    /**
     * This mirrors likeUp but calls likeDown and reports false. Failures in both methods go to the
     * same onLikeFail callback.
     */
    public void likeDown(String itemType, int itemId, int authorId, int position) {
        Api.getDefault().likeDown(itemType, itemId, authorId)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onLikeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {
                        if (data == null) return;
                        getMvpView().onLikeSuccess(false, position);
                    }
                });
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
