/*
 * Shows one home-feed tab: a pull-to-refresh list of posts and videos, topped by a banner carousel
 * and a headline grid, fed either from the general recommended list or from the followed-users
 * list. A RecommendPresenter fetches the data and calls back into the RecommendView methods here,
 * which fill the adapter, the header views and the status view. Startup, pull refresh, load-more,
 * retry, sort changes and club changes all reach the presenter through loadNextPageData. They
 * share curClubId and the presenter's sort type and page state. The parent fragment is cast to
 * HomeFragmentV2 to reload data and to pass on the club list.
 */
package com.eltator.gamebox.ui.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.SortDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.HeadLineBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.bean.PushMsgType;
import com.eltator.gamebox.bean.RefreshNumBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.act.ActDetailActivity;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.find.main.MessageActivity;
import com.eltator.gamebox.ui.game.adapter.CustomItemAdapter;
import com.eltator.gamebox.ui.game.adapter.RecommendTopPostsAdapter;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.game.view.RecommendView;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RatioSizeUtils;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.CustomLinearLayoutManager;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.DividerGridItemDecoration;
import com.eltator.gamebox.widget.GlobalEmptyStateView;
import com.eltator.gamebox.widget.RecommendPopWindow;
import com.eltator.gamebox.widget.banner.MZBannerView;
import com.eltator.gamebox.widget.banner.SocialBannerPaddingViewHolder;
import com.eltator.gamebox.widget.banner.holder.MZHolderCreator;
import com.tencent.stat.StatService;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class RecommendFragment
        extends BaseFragment
        implements RecommendView, View.OnClickListener, RecommendView.HeadLineView {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.head_split_view)
    View headSplitView;
    /**
     * Holds the feed items below the header; its data list is cleared and redrawn in place by
     * refreshData, so it is never replaced.
     */
    CustomItemAdapter adapter;
    private RecommendTopPostsAdapter postsAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Created in initRefreshLayout, then set as the adapter's empty view while a sort or club
     * change reloads the list.
     */
    View loadingView;
    GlobalEmptyStateView emptyView;
    /**
     * Created only in initData, the last step of initView, so every listener that uses it depends
     * on initView having finished.
     */
    RecommendPresenter presenter;

    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.ll_sort_header)
    View llSortHeader;

    private RecommendPopWindow popWindow;

    @BindView(R.id.reTopPosts)
    RecyclerView reTopPosts;
    /**
     * Read from the "isFollow" argument in initView; when true, loads go to getFollowItemList and
     * the club id and flag are ignored.
     */
    boolean isFollow=false;
    /**
     * -1 means no club filter; otherwise it holds the community_id chosen in setCurClubIndex and
     * is passed to getItemList.
     */
    private int curClubId = -1;

    /**
     * The only path shown that sets the "isFollow" argument, and initView reads that argument with
     * no null check, so the fragment should be created here.
     */
    public static RecommendFragment newInstance(boolean follow) {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        args.putBoolean("isFollow", follow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        // Setup order matters here. initRefreshLayout creates loadingView and emptyView, which the
        // adapter and pop-window listeners use later. initData then creates the presenter and
        // starts the first load.
        isFollow = getArguments().getBoolean("isFollow");
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
        initPopWindow();
        multipleStatusView.showLoading();
        initData();
    }

    /**
     * An empty or null list hides the banner and returns early, so no pages are set.
     */
    private void initBanner(List<BannerBean> list) {
        if (CollectionUtils.isNullOrEmpty(list)) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Banner width is the screen width less a 39dp margin. RatioSizeUtils turns that width and
        // the 67, 26 pair into a height, so the banner keeps a fixed shape on any screen.
        int width = DensityUtil.deviceWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 39);
        params.height = RatioSizeUtils.getBaseHeight(width, 67, 26);
        LogUtil.d("width:" + width + ",height:" + params.height);
        banner.setLayoutParams(params);
        banner.setParentView(ptrLayout);
        banner.setVisibility(View.VISIBLE);
        banner.setIndicatorVisible(false);
        banner.setPages(list, new MZHolderCreator<SocialBannerPaddingViewHolder>() {
            @Override
            public SocialBannerPaddingViewHolder createViewHolder() {
                return new SocialBannerPaddingViewHolder();
            }
        });
        // A single page stays still with no indicator. Two or more pages show the indicator and
        // scroll on their own. onResume repeats the same more-than-one check.
        if (list.size() == 1) {
            banner.pause();
            banner.setIndicatorVisible(false);
        } else {
            banner.setIndicatorVisible(true);
            banner.start();
        }
    }

    private void initPopWindow() {
        popWindow = new RecommendPopWindow(getActivity());
        // The pop window reports a 1-based type, and the presenter stores it 0-based. Type 1 maps
        // to sort 0 and sortNames[0], and type 3 maps to sort 2, the followed list.
        popWindow.setSortTypeListener(new SortDialog.sortTypeListenre() {
            @Override
            public void sort(int type) {
                int curSort = presenter.getSortType();
                // Picking the sort already in use does nothing, so it does not reload.
                if (curSort == (type - 1)) {
                    return;
                }
                // The followed sort needs a login. Without an access token, the login screen opens
                // and the current sort is left as it was.
                if (type == 3 && TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(getActivity());
                    return;
                }
                tvSort.setText(sortNames[type - 1]);
                presenter.setSortType(type - 1);
                // Hides the old empty state and shows the loading view while refreshData clears
                // the list and loads the first page for the new sort.
                emptyView.setVisibility(View.GONE);
                adapter.setEmptyView(loadingView);
                refreshData(false, false);
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts back the full window alpha after onClick dimmed it to 0.9 when the popup
                // opened.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 显示关注列表为空时的状态
     */
    private void setEmptyFocusStatus() {
        // Used when the followed feed has nothing to show, including the logged-out case in
        // onRefreshBegin.
        emptyView.setStatusView(R.drawable.state_content, "赶紧去认个兄弟", 60);
        emptyView.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);
    }

    private void initRefreshLayout() {
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A play position of 0 or more means a list video is active. It is released, and
                // the rows are redrawn, before the list is reloaded.
                int position = GSYVideoManager.instance().getPlayPosition();
                if (position >= 0) {
                    GSYVideoPlayer.releaseAllVideos();
                    adapter.notifyDataSetChanged();
                }
                // While a club is selected, the refresh goes through refreshData. That call resets
                // the page and clears the list before loading.
                if (curClubId != -1) {
                    refreshData(false, false);
                    return;
                }
                // Sort 2 (followed) with no access token cannot load. The list is emptied, the
                // follow empty state shows, and the spinner is closed at once.
                if (presenter.getSortType()==2&& TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    adapter.setNewData(null);
                    setEmptyFocusStatus();
                    ptrLayout.refreshComplete();
                    return;
                }
                // Resets paging so the result arrives while ptrLayout is refreshing on the first
                // page. onGetDataListSuccess then uses setNewData rather than appending.
                presenter.setFirstPage();
                loadNextPageData(true);
            }
        });
        loadingView = getLayoutInflater().inflate(R.layout.home_loading_view, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingView.setLayoutParams(params);
        emptyView = new GlobalEmptyStateView(getContext());
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both retry views land here. On the follow tab with no token, the empty view is
                // shown instead of a load. Otherwise the first page is loaded again.
                if (view.getId() == R.id.no_network_retry_view || view.getId() == R.id.empty_retry_view) {
                    boolean isEmpty = TextUtils.isEmpty(AppConfig.get().getAccessToken());
                    if (isFollow &&  isEmpty) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        multipleStatusView.showEmpty(emptyView, layoutParams);
                    } else {
                        multipleStatusView.showLoading();
                        presenter.setFirstPage();
                        loadNextPageData(true);
                        // The no-network retry also asks the parent HomeFragmentV2 to reload its
                        // own data; the cast needs that parent type.
                        if(view.getId() == R.id.no_network_retry_view){
                            ((HomeFragmentV2) getParentFragment()).loadData();
                        }
                    }
                } else if (view.getId() == R.id.no_network_retry_view) {
                    Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                    startActivity(wifiSettingsIntent);
                }
            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A vertical offset of 0 means the app bar is fully expanded. Pull-to-refresh is
                // allowed only then, so dragging down on a collapsed bar expands it rather than
                // starting a refresh.
                if (verticalOffset >= 0) {
                    ptrLayout.setEnabled(true);
                } else {
                    ptrLayout.setEnabled(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Page index i is looked up in bannerList, which onGetHeadLineList sets before the pages
        // are built.
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                if (bannerList == null) {
                    return;
                }
                BannerBean bean = bannerList.get(i);
                int type = Integer.valueOf(bean.getJump_type()).intValue();
                int id = 0;

                try {
                    // Type 3 takes its id from business_id, and types above 3 take it from
                    // jump_value. Lower types keep id 0 and rely on the raw jump_value passed as
                    // the last argument.
                    if (type == 3) {
                        id = Integer.valueOf(bean.getBusiness_id()).intValue();
                    } else if (type > 3) {
                        id = Integer.valueOf(bean.getJump_value()).intValue();
                    }
                    AppUtils.startPageByType(getActivity(), type, id, bean.getJump_value());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Properties mProperties = new Properties();
                mProperties.setProperty("homepage_banner", "首页轮播图");
                StatService.trackCustomKVEvent(getContext(), "HomePage", mProperties);
            }
        });
    }

    private void initHeadAdapter(List<HeadLineBean> heads) {
        // An empty or null list leaves the grid as it was; onGetHeadLineList hides it only when
        // banners are also empty.
        if (CollectionUtils.isNullOrEmpty(heads)) {
            return;
        }
        reTopPosts.setVisibility(View.VISIBLE);
        // One headline fills a single column; two or more share two columns, so three headlines
        // take two rows.
        int spanCount = heads.size() > 1 ? 2 : 1;
        reTopPosts.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // This method runs on every headline result, so the divider is added only the first time
        // to avoid stacking decorations.
        if (reTopPosts.getItemDecorationCount() == 0) {
            reTopPosts.addItemDecoration(new DividerGridItemDecoration(getActivity(), R.drawable.item_divider_shape_20));
        }
        postsAdapter = new RecommendTopPostsAdapter(R.layout.item_recommend_top_posts, heads);
        reTopPosts.setAdapter(postsAdapter);
        // The old touch listener is removed before a new one is added. Otherwise each refresh
        // would add another and one tap would open the post several times.
        if (listener != null) {
            reTopPosts.removeOnItemTouchListener(listener);
        }
        listener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads from the postsAdapter field, which this same call has just replaced, so
                // the item comes from the latest headline list.
                HeadLineBean bean = postsAdapter.getItem(i);
                int postId = bean.getId();
                PostDetailActivity.start(getActivity(), postId);
                Properties mProperties = new Properties();
                mProperties.setProperty("homepage_topnews", "首页头条");
                StatService.trackCustomKVEvent(getContext(), "HomePage", mProperties);
            }
        };

        reTopPosts.addOnItemTouchListener(listener);
    }

    OnItemClickListener listener;

    private void initAdapter() {
        List<CustomItemBean>  mList = new ArrayList<CustomItemBean>();
        adapter = new CustomItemAdapter(getActivity(), mList, true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posted to the RecyclerView so the adapter is not changed during a layout pass.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            // With no more pages, a list of PAGE_SIZE items or fewer passes true
                            // to loadMoreEnd, and a longer list passes false.
                            adapter.loadMoreEnd(adapter.getData().size() > AppConfig.PAGE_SIZE ? false : true);
                        } else {
                            loadNextPageData(false);
                        }
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CustomItemBean bean = adapter.getItem(i);
                int type = bean.getBusiness();
                // Business types 1 and 4 open as posts; every other type opens the video detail
                // screen.
                if (type == 1 || type == 4) {
                    PostDetailActivity.start(getActivity(), bean.getId());
                } else {
                    VideoDetailActivity.start(getActivity(), bean.getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.fl_avatar:
                        MyBusinessCardActivity.startAction(getActivity(), adapter.getItem(i).getUser_id(),"个人主页");
                        break;

                    case R.id.ll_like:
                        // Liking needs a login. An item with is_liked 1 is skipped, so the same
                        // post is never sent a second like.
                        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        CustomItemBean item = adapter.getItem(i);
                        if (item.getIs_liked() == 1) {
                            return;
                        }
                        // The adapter position i travels through the presenter and comes back as
                        // pos in onLikeSuccess, which updates that same row.
                        presenter.likeUp(AppConfig.get().getAccessToken(), 1, item.getId(), i);
                        break;
                    case R.id.tv_community_name:
                        CustomItemBean bean = adapter.getItem(i);
                        // An activity_id other than 0 sends the tap to the activity page; 0 falls
                        // back to the community page.
                        if (bean.getActivity_id() != 0) {
                            ActDetailActivity.start(getActivity(), bean.getActivity_id());
                        } else {
                            CommunityDetailsActivity.start(getActivity(), bean.getCommunity_id());
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The flag is passed on only to getItemList; the followed feed ignores both it and curClubId.
     */
    private void loadNextPageData(boolean flag) {
        if(isFollow){
            presenter.getFollowItemList();
        }else{
            presenter.getItemList(flag,curClubId);
        }

    }
    /**
     * With isFromInit, autoRefresh runs onRefreshBegin, which loads the first page. Otherwise the
     * list is cleared and redrawn and the first page loads directly with flag false.
     */
    public void refreshData(boolean isClickTab, boolean isFromInit) {
        // When isFromInit is false, results arrive while ptrLayout is not refreshing, so
        // onGetDataListSuccess appends them to this cleared list.
        presenter.setFirstPage();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        if (isFromInit) {
            ptrLayout.autoRefresh(true);
        } else {
            loadNextPageData(isFromInit);
        }
    }

    private List<ClubBean> allClubBeanList;
    private String[] sortNames = new String[]{"综合排序", "最新推荐", "我的关注"};

    protected void initData() {
        presenter = new RecommendPresenter(this);
        presenter.attachView(this);
        allClubBeanList = new ArrayList<>();
        addClubHeadData();
        boolean isEmpty = TextUtils.isEmpty(AppConfig.get().getAccessToken());
        // The follow tab with no access token never loads; it shows the full-size empty view.
        // Every other case shows the loading state and loads the first page.
        if (isFollow ) {
            if (isEmpty) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                multipleStatusView.showEmpty(emptyView, layoutParams);
            } else {
                multipleStatusView.showLoading();
                loadNextPageData(true);
            }
        } else {
            multipleStatusView.showLoading();
            loadNextPageData(true);
        }
        // Syncs counts changed on another screen. The item is found by id, and getDataIndex
        // returns -1 when the post is not in this list.
        mRxManager.on("refreshNumEvent", new Consumer<RefreshNumBean>() {
            @Override
            public void accept(RefreshNumBean bean) throws Exception {
                if (bean == null) {
                    return;
                }
                int positon = adapter.getDataIndex(bean.getId());
                if (positon != -1) {
                    // Each event adds one like and one comment at most, and a like also marks the
                    // item as liked.
                    if (bean.isLike()) {
                        int likes = adapter.getItem(positon).getLikes() + 1;
                        adapter.getItem(positon).setLikes(likes);
                        adapter.getItem(positon).setIs_liked(1);
                    }
                    if (bean.isComment()) {
                        int comments = adapter.getItem(positon).getComments() + 1;
                        adapter.getItem(positon).setComments(comments);
                    }
                    adapter.setRefresh(false);
                    // Layout positions include header views, so the header count is added to the
                    // data index before finding the row. The row is null when it is scrolled off
                    // screen.
                    View convertView = recyclerView.getLayoutManager().findViewByPosition(positon + adapter.getHeaderLayoutCount());
                    adapter.refreshNumber(convertView, adapter.getItem(positon));
                }

            }
        });

    }

    private void addClubHeadData() {
    }

    private void setNewsLayoutVisible(boolean isVisible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches the presenter so late network results are not sent to this destroyed view,
            // then stops any list video.
            presenter.detachView();
        }
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onGetDataListSuccess(List<CustomItemBean> datas, List<ClubBean> clubBeans) {
        multipleStatusView.showContent();
        LogUtil.d("size:" + datas.size());
        // The empty state shows only when this page is empty and nothing is loaded yet. Its
        // message depends on whether sort 2, the followed list, is active.
        if (CollectionUtils.isNullOrEmpty(datas) && adapter.getData().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                if(presenter.getSortType()==2){
                    emptyView.setStatusView(R.drawable.state_content, "赶紧去认个兄弟", 60);
                }else{
                    emptyView.setStatusView(R.drawable.state_content, "暂无数据", 60);
                }
                adapter.setEmptyView(emptyView);
        }
        // A pull refresh on the first page replaces the list. Every other result, including a sort
        // or club reload into a cleared list, is appended and the load-more footer is reset.
        if (ptrLayout.isRefreshing() && presenter.isFirstPage()) {
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
            adapter.loadMoreComplete();
        }
        if (!presenter.isHasMoreData()) {
            // With no more pages, loadMoreEnd gets true only when the list is still empty.
            boolean isNull = adapter.getData().size() < 1;
            adapter.loadMoreEnd(isNull);
        }
        ptrLayout.refreshComplete();
    }

    private List<BannerBean> bannerList;

    @Override
    public void onGetHeadLineList(List<HeadLineBean> heads, List<BannerBean> banners, List<ClubBean> clubBeans) {
        if (CollectionUtils.isNullOrEmpty(banners) && CollectionUtils.isNullOrEmpty(heads)) {
            banner.setVisibility(View.GONE);
            reTopPosts.setVisibility(View.GONE);
            headSplitView.setVisibility(View.GONE);
        } else {
            headSplitView.setVisibility(View.VISIBLE);
        }
        // Stored before initBanner so banner clicks and onResume use the same list as the pages.
        bannerList = banners;
        initBanner(banners);
        initHeadAdapter(heads);
        // The club list is taken only while no club is selected, so a filtered reload never
        // replaces the list of choices. The parent is then told to refresh its club list.
        if (curClubId == -1 && !CollectionUtils.isNullOrEmpty(clubBeans)) {
            LogUtil.d("add allClubBeanList");
            allClubBeanList.clear();
            allClubBeanList.addAll(clubBeans);
            ((HomeFragmentV2) getParentFragment()).refreshClubBeanList();
        }
    }

    private void showLoading() {
    }

    @Override
    public void onGetDataListFail(String msg) {
        multipleStatusView.showContent();
        // A load-more failure with items already shown marks only the footer as failed. A failed
        // first load or refresh shows the full no-network state, adds a toast only when the device
        // is offline, and stops the spinner.
        if (!ptrLayout.isRefreshing() && adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        } else {
            if (!NetworkUtils.isConnected(getActivity().getApplicationContext())) {
                showCustomToast(R.string.msg_no_network_tip);
                multipleStatusView.showNoNetwork();
            } else {
                multipleStatusView.showNoNetwork();
            }
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onGetMsgListSuccess(List<PushMsgBean> pushMsgBeans) {
        LogUtil.d("onGetMsgListSuccess:" + pushMsgBeans);

        if (CollectionUtils.isNullOrEmpty(pushMsgBeans)) {
            return;
        }
        // Only messages whose type maps to PushMsgType.NEWS are passed to refreshMsgText; unknown
        // types map to null and are skipped.
        for (int i = 0; i < pushMsgBeans.size(); i++) {
            PushMsgType type = PushMsgType.typeOf(pushMsgBeans.get(i).getType());
            if (type != null) {
                if (type == PushMsgType.NEWS) {
                    refreshMsgText(pushMsgBeans.get(i));
                }
            }
        }
    }

    @Override
    public void onGetMsgListFail(String msg) {
        LogUtil.d("onGetMsgListFail:" + msg);
    }

    @Override
    public void onLikeSuccess(boolean up, int pos) {
        // up true adds one like and sets is_liked; otherwise one unlike is added and is_unliked is
        // set. The visible row is then redrawn in place instead of rebinding the whole list.
        if (up) {
            int likes = adapter.getItem(pos).getLikes();
            adapter.getItem(pos).setLikes(likes + 1);
            adapter.getItem(pos).setIs_liked(1);
        } else {
            int unlikes = adapter.getItem(pos).getUnlikes();
            adapter.getItem(pos).setUnlikes(unlikes + 1);
            adapter.getItem(pos).setIs_unliked(1);
        }

        adapter.setRefresh(false);
        View convertView = recyclerView.getLayoutManager().findViewByPosition(pos + adapter.getHeaderLayoutCount());
        adapter.refreshNumber(convertView, adapter.getItem(pos));
    }

    @Override
    public void onLikeFail(String msg) {
        showCustomToast(msg);
    }

    public boolean onBackPressed() {
        // Returns whether a full-screen video was closed, so the caller knows if the back press
        // was used.
        return StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void pauseVideo() {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause");
        // Stops auto-scroll while the fragment is not visible; onResume starts it again only for
        // multi-page banners.
        banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        isPause = false;
        // Pauses first, then restarts only when there is more than one banner page, matching the
        // rule in initBanner.
        banner.pause();
        if (bannerList != null && bannerList.size() > 1) {
            banner.start();
        }

    }

    private boolean isPause;

    @Override
    @OnClick(R.id.tvSort)
    public void onClick(View view) {
        switch (view.getId()) {
            // fl_close and ll_news_tip act only on the follow tab and return at once on the
            // recommended tab.
            case R.id.fl_close:
                if (!isFollow) {
                    return;
                }
                setNewsLayoutVisible(false);
                break;
            case R.id.ll_news_tip:
                if (!isFollow) return;
                startActivity(new Intent(mActivity, MessageActivity.class));
                setNewsLayoutVisible(false);
                break;
            case R.id.tvSort:

                // Ignores the tap while the list is scrolling or laying out, so the popup does not
                // open during a list update.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
                    return;
                }
                if (!popWindow.isShowing()) {
                    // Opens the popup shifted 26dp left of tvSort and dims the window to 0.9
                    // alpha; a second tap closes it instead.
                    popWindow.showPopupWindow(tvSort, -DisplayUtil.dip2px(26f), 0);
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 0.9f;
                    getActivity().getWindow().setAttributes(lp);
                } else {
                    popWindow.dismiss();
                }
                break;
        }
    }

    public void refreshMsgText(PushMsgBean pushMsgBean) {
    }

    public void setCurClubIndex(int pos) {
        // pos -1 means all clubs. Any other pos picks that entry's community_id, so pos 2 whose
        // community_id is 15 sets curClubId to 15.
        int type = pos == -1 ? -1 : allClubBeanList.get(pos).getCommunity_id();
        // Choosing the club already shown does nothing, so it does not reload.
        if (curClubId == type) {
            return;
        }
        curClubId = type;
        // A club view forces sort 1 and hides the sort header. Returning to all clubs shows the
        // header again and resets to sort 0 with the first label.
        if (curClubId != -1) {
            presenter.setSortType(1);
            llSortHeader.setVisibility(View.GONE);
        } else {
            llSortHeader.setVisibility(View.VISIBLE);
            tvSort.setText(sortNames[0]);
            presenter.setSortType(0);
            emptyView.setVisibility(View.GONE);
        }
        adapter.setEmptyView(loadingView);
        refreshData(false, false);
    }

    public int getCurClubId() {
        return curClubId;
    }

    public List<ClubBean> getClubBeanList() {
        // Returns the field itself, so the caller sees the clear and addAll made later in
        // onGetHeadLineList.
        return allClubBeanList;
    }
}
