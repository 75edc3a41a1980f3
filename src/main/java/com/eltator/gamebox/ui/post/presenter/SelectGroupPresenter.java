/*
 * Loads the club list page by page for the group selection screen. It sends the token when one
 * exists and hands each page to SelectGroupView. curPage and hasMoreData carry paging state
 * between getList calls. A successful page advances curPage, and a page shorter than
 * AppConfig.PAGE_SIZE clears hasMoreData. setCurPage resets both for a refresh.
 */
package com.eltator.gamebox.ui.post.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.ui.post.view.SelectGroupView;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SelectGroupPresenter extends BaseActPresenter<SelectGroupView> {
    /**
     * Page to request next. A failure leaves it unchanged, so calling getList again retries the
     * same page.
     */
    private int curPage = 1;
    private boolean hasMoreData = true;

    public void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getClubList(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<PageInfoBean, ClubBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, ClubBean> response) {
                        // A null list leaves hasMoreData true, yet curPage still advances below.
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
     * Calling this with 1 restarts the list from the first page and allows loading again after the
     * end was reached.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
