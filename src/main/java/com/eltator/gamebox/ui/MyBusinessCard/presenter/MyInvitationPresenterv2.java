/*
 * Fetches a user's UGC list page by page for a view driven by RecommendPresenter, filtered by the
 * business value given at construction. Each getItemList call sends the current token, curPage and
 * PAGE_SIZE. On success it marks the end of the data when a page comes back short, hands the list
 * to the view and advances curPage. The subscription is bound to the host activity's DESTROY
 * event, so it ends when that activity is destroyed.
 */
package com.eltator.gamebox.ui.MyBusinessCard.presenter;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.game.view.RecommendView;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * @description 我的邀请 请求
 */
public class MyInvitationPresenterv2 extends RecommendPresenter {


    private int business;
    private String user_id;

    public MyInvitationPresenterv2(String user_id,int business) {
        this.business = business;
        this.user_id = user_id;
    }

    @Override
    public void getItemList() {
        // The token is read from AppConfig on every call, so a login between pages applies from
        // the next page onward.
        Api.getDefault().ugcLists(AppConfig.get().getAccessToken(), curPage, AppConfig.PAGE_SIZE,business, user_id)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, CustomItemBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, CustomItemBean> bean) {
                        List<CustomItemBean> list = bean.list;
                        // A page shorter than PAGE_SIZE ends paging; a null list leaves
                        // hasMoreData as it was.
                        if (list != null && list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        ((RecommendView) getMvpView()).onGetDataListSuccess(list, null);
                        // curPage moves on only after a successful delivery, so the next call
                        // after a failure asks for the same page again.
                        curPage++;

                    }
                });
    }

    @Override
    public void getFollowItemList() {

    }

}
