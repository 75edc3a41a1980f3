/*
 * Shows one game category's content: a banner carousel above four tabbed lists (notice, activity,
 * raider, other), filled page by page through a presenter. The category arrives as a parcelable
 * argument. initView builds the pull-to-refresh header, the list and its adapter, then creates the
 * presenter and selects tab 0, which clears the list and requests page 1. Results come back
 * through the GameCategoryView callbacks, which use ptrLayout.isRefreshing() and the presenter's
 * current page to choose between replacing and appending rows and to decide whether to reset the
 * banner. curType and lastIndex hold the selected tab, which every request uses.
 */
package com.eltator.gamebox.ui.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.InfoBean;
import com.eltator.gamebox.bean.NewsType;
import com.eltator.gamebox.ui.game.adapter.ModuleItemAdapter;
import com.eltator.gamebox.ui.game.presenter.GameCategoryPresenter;
import com.eltator.gamebox.ui.game.view.GameCategoryView;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.HomeScrollView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;
import com.eltator.gamebox.widget.banner.BannerPaddingViewHolder;
import com.eltator.gamebox.widget.banner.MZBannerView;
import com.eltator.gamebox.widget.banner.holder.MZHolderCreator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏品类(游戏专栏)
 */
public class GameCategoryFragment extends BaseFragment implements GameCategoryView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.ptr_layout)
    ScrollPtrFrameLayout ptrLayout;
    @BindView(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @BindView(R.id.scrollView)
    HomeScrollView scrollView;
    @BindView(R.id.tv_not)
    TextView tvNot;
    @BindView(R.id.tv_act)
    TextView tvAct;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * Rows of the current tab: cleared on each tab switch, replaced on a page-1 refresh, appended
     * otherwise.
     */
    ModuleItemAdapter adapter;
    View emptyView;
    /**
     * Banners shown in the carousel. While this stays null, every success or failure callback
     * revisits the banner; it stays null until a response carries a non-null list.
     */
    List<BannerBean> bannerList;
    GameCategoryBean categoryBean;

    GameCategoryPresenter presenter;
    /**
     * Type sent with every list request; only setTextIndex changes it.
     */
    NewsType curType = NewsType.NOTICE;

    /**
     * Stores the category under the "data" key, which initView reads back, so the fragment must be
     * created through this method.
     */
    public static GameCategoryFragment newInstance(GameCategoryBean bean) {
        Bundle bundle = new Bundle();
        GameCategoryFragment fragment = new GameCategoryFragment();
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        categoryBean = getArguments().getParcelable("data");

        // initAdapter must run before loadData, because loadData selects tab 0 through
        // setTextIndex, which clears the adapter and uses the presenter that loadData creates.
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
        loadData();

        // The loading screen stays until onGetDataListSuccess or onGetDataListFail switches to
        // content.
        multipleStatusView.showLoading();
    }

    private void initRefreshLayout() {
        // A resistance of 2.6 makes the header move less than the finger. Keeping the header
        // during refresh and ignoring horizontal drags stops a banner swipe from starting a
        // refresh.
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts the current tab at page 1. The item request's result arrives
                // while isRefreshing() is true, so onGetDataListSuccess replaces the list and
                // resets the banner instead of appending.
                presenter.setCurPage(1);
                presenter.getNewsList(categoryBean.getId(), curType);
                loadNextPageData();
            }
        });

        // 轮播图
        banner.setParentView(ptrLayout);
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Clicks that arrive before any banner data are ignored.
                if (bannerList == null) {
                    return;
                }
                BannerBean bannerBean = bannerList.get(position);
                // The jump type and ids are strings parsed with Integer.valueOf, so a non-numeric
                // value throws NumberFormatException. Example: type "3" takes its id from
                // business_id, type "5" from jump_value, and types 1 or 2 pass id 0; jump_value is
                // passed along in every case.
                int businessType = Integer.valueOf(bannerBean.getJump_type());
                int businessId = 0;
                if (businessType == 3) { // 业务跳转类型为3 业务id 是 business_id
                    businessId = Integer.valueOf(bannerBean.getBusiness_id());
                } else if (businessType > 3) {
                    businessId = Integer.valueOf(bannerBean.getJump_value());
                }
                AppUtils.startPageByType(getActivity(), businessType, businessId, bannerBean.getJump_value());
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field, not the listener's parameter. Items
                // whose source is "topic" open the community detail screen; all others open the
                // info detail screen.
                CustomItemBean item = GameCategoryFragment.this.adapter.getItem(position);
                if ("topic".equals(item.getSource())) {
                    CommunityDetailsActivity.start(getActivity(), item.getId());
                } else {
                    InfoDetailActivity.start(getActivity(), item.getId(), item.getJump_value());
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
    }

    private void initBanner(List<BannerBean> bannerList) {
        // A null or empty list leaves the banner and the background image as they are.
        if (CollectionUtils.isNullOrEmpty(bannerList)) {
            return;
        }
        // Hides the placeholder image shown on failure and starts the carousel with padded page
        // holders and no indicator.
        ivBannerBg.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        banner.setIndicatorVisible(false);
        banner.setPages(bannerList, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
        banner.start();
    }

    private void initAdapter() {
        List<CustomItemBean> list = new ArrayList<>();
        adapter = new ModuleItemAdapter(getActivity(), list, true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The posted runnable runs on a later pass of the UI thread's message loop rather
                // than inside the adapter's own callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            boolean isEmpty = false;
                            // With no more pages, the end footer is hidden when four or fewer rows
                            // are loaded. For example, 3 rows give loadMoreEnd(true), so no "no
                            // more" footer appears, while 10 rows show it.
                            if (adapter.getData().size() <= 4) {
                                isEmpty = true;
                            }
                            adapter.loadMoreEnd(isEmpty);
                        } else {
                            loadNextPageData();
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPageData() {
        // Requests the next page of the current tab; the page number is held by the presenter.
        presenter.getItemList(categoryBean.getId(), curType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before loadData has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected void loadData() {
        presenter = new GameCategoryPresenter();
        presenter.attachView(this);

        // Selecting tab 0 here issues the first request. lastIndex starts at -1, so the guard in
        // setTextIndex lets it through.
        setTextIndex(0);
    }

    @Override
    public void onGetNewsListSuccess(List<InfoBean> list) {

    }

    @Override
    public void onGetDataListSuccess(List<CustomItemBean> list, List<BannerBean> bannerList) {
        multipleStatusView.showContent();
        // 轮播图只在首次加载和下拉刷新时设置
        if (this.bannerList == null || ptrLayout.isRefreshing()) {
            // A refresh that returns no banners keeps the earlier list, so clicks still index into
            // what the carousel shows; initBanner also returns early on an empty list.
            if (this.bannerList == null || !CollectionUtils.isNullOrEmpty(bannerList)) {
                this.bannerList = bannerList;
            }
            initBanner(bannerList);
        }

        // Only a refresh at page 1 replaces the rows. A tab switch clears the adapter first, so
        // its page-1 result is appended to an empty list.
        if (ptrLayout.isRefreshing() && presenter.getCurPage() == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // 判断是否还有更多数据
        if (!presenter.isHasMoreData()) {
            boolean isEmpty = false;
            // 没有数据时隐藏加载更多视图
            if (adapter.getData().size() < 1) {
                isEmpty = true;
            }
            adapter.loadMoreEnd(isEmpty);
        }
        // Called on every success, whether or not a refresh was running.
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetNewsListFail(String error) {

    }

    @Override
    public void onGetDataListFail(String error) {
        multipleStatusView.showContent();
        // On the first load or a refresh, a failure swaps the carousel for the placeholder image.
        if (bannerList == null || ptrLayout.isRefreshing()) {
            ivBannerBg.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
        // 加载数据错误
        if (!ptrLayout.isRefreshing() && adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        } else {
            multipleStatusView.showError();
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onLikeSuccess(boolean like, int position) {
        // Bumps the local like or unlike count and sets its flag for the row at position without
        // reloading, then redraws the whole list.
        if (like) {
            int num = adapter.getItem(position).getLikes();
            adapter.getItem(position).setLikes(num + 1);
            adapter.getItem(position).setIs_liked(1);
        } else {
            int num = adapter.getItem(position).getUnlikes();
            adapter.getItem(position).setUnlikes(num + 1);
            adapter.getItem(position).setIs_unliked(1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeFail(String error) {
        showCustomToast(error);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_game_category;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel runs only while the fragment is resumed; onPause pauses it.
        banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.pause();
    }

    /**
     * -1 matches no tab, so the first setTextIndex call always proceeds.
     */
    private int lastIndex = -1;

    @OnClick({R.id.tv_not, R.id.tv_act, R.id.tv_more, R.id.tv_policy, R.id.tv_other})
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        // tv_more is also bound to this handler but falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_not:
                setTextIndex(0);
                break;
            case R.id.tv_act:
                setTextIndex(1);
                break;
            case R.id.tv_policy:
                setTextIndex(2);
                break;
            case R.id.tv_other:
                setTextIndex(3);
                break;
            default:
        }
    }

    private void setTextIndex(int curIndex) {
        // Tapping the tab that is already selected is ignored, so it does not reload.
        if (lastIndex == curIndex) {
            return;
        }
        lastIndex = curIndex;

        // Resets all four tab labels before styling the chosen one. An index outside 0 to 3 leaves
        // none highlighted and curType unchanged, but still reloads.
        clearStatus();
        switch (curIndex) {
            case 0:
                curType = NewsType.NOTICE;
                setSelectTextStatus(tvNot);
                break;
            case 1:
                curType = NewsType.ACTIVITY;
                setSelectTextStatus(tvAct);
                break;
            case 2:
                curType = NewsType.RAIDER;
                setSelectTextStatus(tvPolicy);
                break;
            case 3:
                curType = NewsType.OTHER;
                setSelectTextStatus(tvOther);
                break;
            default:
                break;
        }
        // Clearing the rows and resetting to page 1 makes the response append to an empty list.
        adapter.setNewData(null);
        presenter.setCurPage(1);
        presenter.getItemList(categoryBean.getId(), curType);
    }

    private void setSelectTextStatus(TextView view) {
        // A selected tab is bold, 15sp and dark; clearStatus restores 14sp gray.
        int textColor = getResources().getColor(R.color.black_light);
        view.getPaint().setFakeBoldText(true);
        view.setTextSize(15);
        view.setTextColor(textColor);
    }

    private void clearStatus() {
        tvNot.getPaint().setFakeBoldText(false);
        tvAct.getPaint().setFakeBoldText(false);
        tvPolicy.getPaint().setFakeBoldText(false);
        tvOther.getPaint().setFakeBoldText(false);

        tvNot.setTextSize(14);
        tvAct.setTextSize(14);
        tvPolicy.setTextSize(14);
        tvOther.setTextSize(14);

        int textColor = getResources().getColor(R.color.gray_text);
        tvNot.setTextColor(textColor);
        tvAct.setTextColor(textColor);
        tvPolicy.setTextColor(textColor);
        tvOther.setTextColor(textColor);
    }
}
