/*
 * Loads the items of one activity page by page and hands the shared info object and the item list
 * to the view. `curPage` and `hasMoreData` hold the paging state across calls. `curPage` advances
 * only after a successful response, and `hasMoreData` turns false once a page comes back shorter
 * than `PAGE_SIZE`. Calling `setCurPage` restarts paging and clears that end flag.
 */
package com.eltator.gamebox.ui.act.presenter;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.GifInfoBean;
import com.eltator.gamebox.ui.act.view.ActDetailView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ActDetailPresenter extends BaseActPresenter<ActDetailView> {

    /**
     * Starts at 1 and is only incremented in `onSuccess`, so after a failed request the next call
     * asks for the same page again.
     */
    private int curPage = 1;
    private boolean hasMoreData = true;


    public void getItemList(int id) {
        Map map = new HashMap();
        map.put("activity_id", id);
        map.put("page", curPage);
        map.put("page_size", AppConfig.PAGE_SIZE);

        String requestBodyStr = JsonUtils.toJson(map);
        RequestBody body = Api.createRequestBody(requestBodyStr);
        // The subscription is disposed when the host activity is destroyed, so later responses
        // never reach a destroyed view.
        Api.getDefault().getActDetail(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<ActInfoBean, GifInfoBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<ActInfoBean, GifInfoBean> listItemBaseResp) {
                        // A short page marks the end: if `PAGE_SIZE` were 10, a list of 7 sets
                        // `hasMoreData` to false. A null list leaves the flag as it was.
                        if (listItemBaseResp.list != null && listItemBaseResp.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        getMvpView().onGetDataListSuccess(listItemBaseResp.info, listItemBaseResp.list);
                        // Incremented after the view has been given the data, so during
                        // `onGetDataListSuccess` the `getCurPage` method still returns the page
                        // just loaded.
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
     * Used to refresh, for example with `setCurPage(1)`. Resetting `hasMoreData` lets loading go
     * past a page that earlier ended the list.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
