/*
 * Loads one category column's items page by page, plus a three-item news preview, and sends like
 * or unlike requests. curPage and hasMoreData hold the paging state between getItemList calls.
 * setCurPage resets both before a fresh load. A successful page advances curPage and clears
 * hasMoreData when the page comes back short. Item responses are changed before delivery so a
 * topic entry appears inside the list.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.InfoBean;
import com.eltator.gamebox.bean.NewsType;
import com.eltator.gamebox.bean.TopicBean;
import com.eltator.gamebox.ui.game.view.GameCategoryView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p/> Description :presenter of category item list.
 */
public class GameCategoryPresenter extends BaseFrgPresenter<GameCategoryView> {

    /**
     * Next page to request, starting at 1; advanced only after a successful page.
     */
    private int curPage = 1;
    /**
     * Cleared when a page returns fewer than PAGE_SIZE items; only setCurPage sets it again.
     */
    private boolean hasMoreData = true;

    public void getItemList(int id, NewsType type) {
        Map<String, Object> map = new HashMap<>();
        // Sends the current value; a refresh must call setCurPage(1) first.
        map.put("page", curPage);
        map.put("page_size", AppConfig.PAGE_SIZE);
        map.put("id", id);
        map.put("type", type.getType());

        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().getColumnItemList(body)

                .map(new Function<BaseResp<Object, CustomItemBean>, BaseResp<Object, CustomItemBean>>() {
                    @Override
                    public BaseResp<Object, CustomItemBean> apply(BaseResp<Object, CustomItemBean> baseResp) {
                        // A null response is passed on untouched.
                        if(baseResp==null){
                            return baseResp;
                        }

                        // Only a successful code with a list is changed; data itself is assumed
                        // present here.
                        if(baseResp.code==0&&baseResp.data.list!=null){
                            BaseResp.ItemBean<Object, CustomItemBean> data = baseResp.data;
                            if(data.topic!=null){
                                CustomItemBean customItemBean = TopicBean.transfer(data.topic);
                                // With 10 items the topic becomes the fourth item at index 3. With
                                // 3 or fewer it is appended, so 2 items give it index 2.
                                if(data.list.size()>3){
                                    data.list.add(3,customItemBean );
                                }else {
                                    data.list.add(customItemBean);
                                }
                            }
                        }
                        return baseResp;
                    }
                })

                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, CustomItemBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, CustomItemBean>() {
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, CustomItemBean> data) {

                        // For example, a page of 7 items with PAGE_SIZE 10 ends paging. A null
                        // list leaves the flag unchanged. The inserted topic counts toward the
                        // size.
                        if (data.list != null && data.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }


                        getMvpView().onGetDataListSuccess(data.list,data.banner);
                        // A failed request leaves curPage as it was, so retrying asks for the same
                        // page.
                        curPage++;
                    }
                });
    }


    public void getNewsList(int id, NewsType type) {


        Map<String, Object> map = new HashMap<>();
        // Always the first three items; curPage and hasMoreData are not touched.
        map.put("page", 1);
        map.put("page_size", 3);
        map.put("id", id);
        map.put("type", type.getType());

        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            map.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().getColumnNewsList(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, InfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, InfoBean>() {
                    @Override
                    protected void onFail(ApiException e) {

                        e.printStackTrace();
                        getMvpView().onGetNewsListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, InfoBean> data) {

                        getMvpView().onGetNewsListSuccess(data.list);
                    }
                });
    }


    /**
     * The token comes from the caller, not AppConfig. A null data skips the view callback
     * entirely. position is echoed back so the view can update that row.
     */
    public void likeUp(String token, int business, int businessId, int position) {
        Api.getDefault().likeUp(token, business, businessId)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {

                        getMvpView().onLikeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {

                        if (data == null) {
                            return;
                        }

                        getMvpView().onLikeSuccess(true, position);
                    }
                });

    }

    /**
     * Mirror of likeUp using the unlike endpoint; success reports false with the same position.
     */
    public void likeDown(String token, int business, int businessId, int position) {
        Api.getDefault().likeDown(token, business, businessId)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().<BaseResp<Object, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {

                        getMvpView().onLikeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {

                        if (data == null) {
                            return;
                        }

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

    /**
     * Also re-enables paging, so a new first page can load even after the end was reached.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }
}
