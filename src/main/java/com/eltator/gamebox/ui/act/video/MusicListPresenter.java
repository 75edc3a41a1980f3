/*
 * Loads background music from the server page by page for a MusicListView. It keeps the same
 * curPage and hasMoreData state that the video detail presenter uses for comments. The request
 * sends only page and page_size, with no token, and runs on an IO thread with results delivered on
 * the main thread.
 */
package com.eltator.gamebox.ui.act.video;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.act.video.bean.TCBGMInfo;
import com.eltator.gamebox.ui.mine.expand.mvp.BasePresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MusicListPresenter extends BasePresenter<MusicListView> {
    /**
     * Next page to request, starting at 1. It advances only after a successful page.
     */
    private int curPage = 1;
    /**
     * Cleared when a page is shorter than AppConfig.PAGE_SIZE. Only setCurPage sets it back to
     * true.
     */
    private boolean hasMoreData = true;

    public void getItemList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .getMusicList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<PageInfoBean, TCBGMInfo>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        getMvpView().onGetDataListFail(ex.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, TCBGMInfo> info) {
                        // With PAGE_SIZE 10, a page of 4 ends paging, while a full page of 10
                        // leaves it open for one more request. A null list changes nothing.
                        if (info.list != null && info.list.size() < AppConfig.PAGE_SIZE) {
                            MusicListPresenter.this.hasMoreData = false;
                        }
                        getMvpView().onGetDataListSuccess(info.list);
                        // Advanced after the view callback, so during onGetDataListSuccess
                        // getCurPage still names the page just delivered.
                        MusicListPresenter.this.curPage += 1;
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
     * Reopens paging regardless of the page given, for example setCurPage(1) before reloading from
     * the start.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
