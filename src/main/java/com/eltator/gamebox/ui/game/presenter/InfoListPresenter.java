/*
 * Loads a news column one page at a time and hands each page to an InfoListView. The paging state
 * lives in curPage and hasMoreData. getNewsList sends the current page, and a successful response
 * may clear hasMoreData before advancing curPage. setCurPage rewinds the state for a refresh. The
 * request is bound to the host activity's DESTROY event, so its callbacks stop once that event
 * fires.
 */
package com.eltator.gamebox.ui.game.presenter;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.InfoBean;
import com.eltator.gamebox.bean.NewsType;
import com.eltator.gamebox.ui.game.view.InfoListView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class InfoListPresenter extends BaseFrgPresenter<InfoListView> {

    /**
     * This is the one-based page sent with the next request. It advances only on success, so after
     * a failure the next call asks for the same page again.
     */
    private int curPage;
    private boolean hasMoreData;

    public InfoListPresenter() {
        this.curPage = 1;
        this.hasMoreData = true;
    }

    public void getNewsList(int classId, NewsType newsType) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("id", classId);
        // The news type is sent as its getType() value, so newsType must not be null.
        params.put("type", newsType.getType());
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getColumnNewsList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, InfoBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, InfoBean> data) {
                        // A short page marks the end. With a page size of 10, a page of 7 items
                        // clears hasMoreData, while exactly 10 keeps it true. A null list leaves
                        // the flag unchanged.
                        if (data.list != null && data.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        // The view hears about the page before curPage advances, so getCurPage()
                        // inside this callback still returns the page just loaded.
                        getMvpView().onGetDataListSuccess(data.list);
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
     * This also sets hasMoreData back to true, so rewinding to page 1 for a refresh lets loading
     * resume after an earlier short page.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
