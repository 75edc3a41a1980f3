/*
 * Pages through the platform item list for an InfoView, with one request per getItemList call.
 * curPage and hasMoreData carry the paging from one call to the next. A successful response passes
 * the items to the view and then advances the page, while a failure leaves both fields untouched
 * so the same page can be asked for again. setCurPage rewinds the state for a refresh.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.game.view.InfoView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class InfoPresenter extends BaseFrgPresenter<InfoView> {

    private int curPage;
    private boolean hasMoreData;

    public InfoPresenter() {
        this.curPage = 1;
        this.hasMoreData = true;
    }

    public void getItemList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        // The token key is added only when an access token is present, so a logged-out request
        // leaves it out entirely.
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
                        // A page shorter than PAGE_SIZE ends the list. For example, 4 items
                        // against a size of 10 clears hasMoreData. A null list keeps the flag
                        // true.
                        if (data.list != null && data.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        // The second argument is always null here, so this view gets items but
                        // never any extra list alongside them.
                        getMvpView().onGetDataListSuccess(data.list, null);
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
     * This also re-enables hasMoreData, so calling setCurPage(1) after the list ran out starts
     * paging again from the top.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
