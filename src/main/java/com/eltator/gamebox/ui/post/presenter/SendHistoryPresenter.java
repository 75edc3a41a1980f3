/*
 * Loads, page by page, the records of points sent to item id of business type 2, passing each page
 * to SendHistoryView. Unlike the other presenters here, this request carries no token. curPage
 * rises only after a successful page, a page shorter than AppConfig.PAGE_SIZE clears hasMoreData,
 * and setCurPage resets both.
 */
package com.eltator.gamebox.ui.post.presenter;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.SendSourceBean;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.ui.post.view.SendHistoryView;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SendHistoryPresenter extends BaseActPresenter<SendHistoryView> {
    private int curPage = 1;
    private boolean hasMoreData = true;

    /**
     * Uses curPage as the page number. A failure leaves curPage unchanged, so the next call asks
     * for the same page again.
     */
    public void getIntegralList(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("business", 2);
        params.put("business_id", id);
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getSendSourceDetail(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, SendSourceBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, SendSourceBean> response) {
                        // If PAGE_SIZE were 20, a page of 12 items ends paging, while a null list
                        // leaves hasMoreData true.
                        if (response.list != null && response.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        getMvpView().onGetDataListSuccess(response.list);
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
     * Restores hasMoreData to true along with the page, so a refresh with 1 can load again after
     * the last page.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
