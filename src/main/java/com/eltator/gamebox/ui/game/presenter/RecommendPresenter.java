/*
 * Feeds a RecommendView with the recommend feed, the follow feed, push messages, and like and
 * read-mark actions. The recommend feed keeps the most state. With sortType 0 it counts pages from
 * 0 and takes the next page and page_init from the server's page info. Any other sortType counts
 * from 1 and steps the page locally. Both modes carry the previous page's ids forward as
 * pre_page_ids. setFirstPage, setCurPage and isFirstPage keep these two numbering schemes
 * consistent. A refresh also pushes headline, banner and club data to a separate HeadLineView.
 */
package com.eltator.gamebox.ui.game.presenter;

import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.game.view.RecommendView;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseFrgPresenter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RecommendPresenter extends BaseFrgPresenter<RecommendView> {

    /**
     * 当前页数
     */
    public int curPage;
    /**
     * 是否有更多数据
     */
    public boolean hasMoreData;

    /**
     * The server's page_init value. It is sent only when sortType is 0 and is replaced from each
     * response's page info.
     */
    private int pageInit;

    /**
     * 0 selects zero-based, server-driven paging. Any other value selects one-based paging that
     * advances locally.
     */
    private int sortType;

    private int target;

    /**
     * The ids of the previous page as returned by the server. They are echoed back as pre_page_ids
     * on later pages.
     */
    private String lastIdList;

    /**
     * This view receives headline data only on refresh loads. The no-argument constructor leaves
     * it null.
     */
    private RecommendView.HeadLineView headLineView;

    public RecommendPresenter() {
        // Starts at 0 because sortType starts at 0, matching what setFirstPage would pick.
        this.curPage = 0;
        this.hasMoreData = true;
        this.pageInit = 0;
        this.sortType = 0;
        this.target = 0;
    }

    public RecommendPresenter(RecommendView.HeadLineView headLineView) {
        this();
        this.headLineView = headLineView;
    }

    /**
     * Builds the request from the current paging state. Paging fields change only in onSuccess,
     * and only when the response carries page info. subjectId -1 means no community filter.
     */
    public void getItemList(final boolean isRefresh, int subjectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        if (sortType == 0) {
            params.put("page_init", pageInit);
        }
        params.put("sort", sortType);
        // The literal 1 sent here marks a refresh request. It does not come from the target field.
        if (isRefresh) {
            params.put("target", 1);
        }
        // Previous ids go out on every page except the first. For sortType 0 that first page is 0,
        // and lastIdList must be non-empty. For other sorts the first page is 1. For example,
        // sortType 0 with curPage 2 sends them, while sortType 2 with curPage 1 does not.
        if ((!TextUtils.isEmpty(lastIdList) && sortType == 0 && curPage != 0)
                || (sortType != 0 && curPage != 1)) {
            params.put("pre_page_ids", lastIdList);
        }
        if (subjectId != -1) {
            params.put("community_id", subjectId);
        }
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getRecommendList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<PageInfoBean, CustomItemBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, CustomItemBean> data) {
                        // The end is decided from page info rather than item count. For example,
                        // page 4 of pageCount 4 clears hasMoreData.
                        if (data.info != null &&
                                data.info.getPage() >= data.info.getPageCount()) {
                            hasMoreData = false;
                        }
                        if (isRefresh) {
                            headLineView.onGetHeadLineList(data.headline, data.banner, data.recommendClub);
                        }
                        getMvpView().onGetDataListSuccess(data.list, null);
                        if (data.info != null) {
                            lastIdList = data.info.getPre_page_ids();
                            if (sortType == 0) {
                                // In sortType 0 the next page comes from the server. For example,
                                // a response reporting page 3 sets curPage to 4, whatever value
                                // was sent.
                                curPage = data.info.getPage() + 1;
                                pageInit = data.info.getPage_init();
                            } else {
                                // Other sorts just step the local page, so page 1 becomes 2.
                                curPage ++;
                            }
                            // The latest page info is also stored in the AppConfig singleton. When
                            // info is null, nothing is stored and curPage does not move.
                            AppConfig.get().setRecommendInfo(data.info);
                        }
                    }
                });
    }

    /**
     * Plain next-page load, with no refresh marker and no community filter.
     */
    public void getItemList() {
        getItemList(false, -1);
    }

    /**
     * Shares curPage and hasMoreData with the recommend feed, but pages by count: a short page
     * ends it, and success adds one to curPage.
     */
    public void getFollowItemList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getFollowList(requestBody)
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
                        if (data.list != null && data.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        getMvpView().onGetDataListSuccess(data.list, null);
                        curPage++;
                    }
                });
    }

    /**
     * Loads push messages in a single unpaged request. It touches no paging fields.
     */
    public void getMsgItemList() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getPushMsgList(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, PushMsgBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        // A NullPointerException thrown while notifying the view is printed and
                        // swallowed here instead of leaving the failure handler.
                        try {
                            getMvpView().onGetMsgListFail(e.message);
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, PushMsgBean> data) {
                        getMvpView().onGetMsgListSuccess(data.list);
                    }
                });
    }

    /**
     * Fire-and-forget: both outcomes are only logged, and the view is never told.
     */
    public void markMsgRead(String type, int msgId) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        params.put("type", type);
        params.put("msg_id", msgId);
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().markMsgRead(requestBody)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        LogUtil.d("markMsgRead onFail");
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> data) {
                        LogUtil.d("markMsgRead onSuccess");
                    }
                });
    }

    /**
     * The view gets the tapped row's position back with true. A null body produces no callback.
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
                        if (data == null) return;
                        getMvpView().onLikeSuccess(true, position);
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
     * pageInit is set to the same value as curPage, so setCurPage(0) also resets page_init.
     * hasMoreData is re-enabled as well.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.pageInit = curPage;
        this.curPage = curPage;
    }

    /**
     * The first page depends on sortType: 0 for sortType 0, otherwise 1. lastIdList is left alone,
     * but the pre_page_ids rule skips it on the first page anyway.
     */
    public void setFirstPage() {
        this.hasMoreData = true;
        this.pageInit = 0;
        this.curPage = sortType == 0 ? 0 : 1;
    }

    /**
     * Uses the same first-page rule as setFirstPage and the pre_page_ids condition.
     */
    public boolean isFirstPage() {
        return (sortType == 0 && curPage == 0) || (sortType != 0 && curPage == 1);
    }

    /**
     * Only the sort mode changes. Paging fields keep their values until setFirstPage or setCurPage
     * runs, while isFirstPage reads the new mode at once.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setTarget(int target) {
        this.target = target;
    }

}
