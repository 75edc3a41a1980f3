/*
 * Loads the list of activities page by page and passes only the list to the view. `curPage` and
 * `hasMoreData` hold the paging state between calls. The page number advances only after a
 * successful response, and the end flag is set once a page is shorter than `PAGE_SIZE`.
 * `setCurPage` restarts paging.
 */
package com.eltator.gamebox.ui.act.presenter;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.ui.act.view.ActView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ActPresenter extends BaseFrgPresenter<ActView> {

    /**
     * Stays on the same page after a failure, because only `onSuccess` increments it.
     */
    private int curPage = 1;
    private boolean hasMoreData = true;


    public void getItemList() {
        Map map = new HashMap();
        map.put("page", curPage);
        map.put("page_size", AppConfig.PAGE_SIZE);

        String requestBodyStr = JsonUtils.toJson(map);
        RequestBody body = Api.createRequestBody(requestBodyStr);
        Api.getDefault().getActList(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, ActInfoBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, ActInfoBean> listItemBaseResp) {
                        // With a `PAGE_SIZE` of 10, a 10-item page keeps `hasMoreData` true and a
                        // 3-item page sets it to false. A null list changes nothing.
                        if (listItemBaseResp.list != null && listItemBaseResp.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        getMvpView().onGetDataListSuccess(listItemBaseResp.list);
                        // Incremented after the view callback, so the view still sees the loaded
                        // page number during `onGetDataListSuccess`.
                        curPage++;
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
     * Resets the end flag together with the page, so a refresh from page 1 can load every page
     * again.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
