/*
 * Shows the circle screen: a two-column grid of circles the user has joined above a single-column
 * list of all circles, both filled from one presenter response. initView wires everything in a
 * fixed order and asks for page 1. The presenter answers through loadSucc, loadMore or loadFail,
 * which switch the status view between loading, content, error and no-network states and end any
 * pull-to-refresh. Pull-to-refresh, retry taps and the join, user-update and logout events each
 * reload page 1. Reaching the bottom of the scroll view is gated by the enableLoadMore flag, which
 * loadMore sets again.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubListBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.ui.socialircle.adapter.AllCommunityAdapter;
import com.eltator.gamebox.ui.socialircle.adapter.AttentionCommunityAdapter;
import com.eltator.gamebox.ui.socialircle.contract.SocialCircleContract;
import com.eltator.gamebox.ui.socialircle.presenter.SocialCirclePresenter;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.GlobalEmptyStateView;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;
import com.tencent.stat.StatService;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Properties;

/**
 * 圈子
 */
public class SocialCircleFragment extends BaseFragment<SocialCirclePresenter> implements SocialCircleContract.View {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tcTopBarTitle)
    TextView mTopBarTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_community_attention)
    RecyclerView mRvCommunityAttention;
    @BindView(R.id.rv_community_all)
    RecyclerView mRvCommunityAll;
    @BindView(R.id.scrollView)
    RecyclerViewForScrollView mScrollView;
    @BindView(R.id.ptr_layout)
    ScrollPtrFrameLayout mPtrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.head_view)
    View headView;

    /**
     * Holds the all-circles list from the latest first-page response and is replaced on each
     * loadSucc.
     */
    private List<ClubListBean.DataBean.ListBean> list;
    private AttentionCommunityAdapter mAttentionAdapter;
    private AllCommunityAdapter mAllAdapter;
    /**
     * Header row added above the all-circles list; its more link is a different view from the
     * bound mTvMore.
     */
    private View mHeaderView;
    //加入改变的广播
    public static final String JOIN_CHANGE = "join_change";
    /**
     * Next page number: loadSucc sets it to 2 and each loadMore adds one. loadData takes its page
     * as an argument instead of reading this field.
     */
    int page = 1;
    private TextView tvMore;
    /**
     * Cleared when the bottom of the scroll view is reached and set again by loadMore, so further
     * bottom hits are ignored in between.
     */
    private  boolean  enableLoadMore=true;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static SocialCircleFragment newInstance() {
        SocialCircleFragment fragment = new SocialCircleFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // Loading shows until the first reply arrives. The steps below depend on their order: the
        // header must exist before initAdapter attaches it, and initEvent uses the header's
        // tvMore.
        mStatusView.showLoading();
        mTvType.setText("我加入的圈子");
        initHeadView();
        initRefreshLayout();
        initAdapter();
        initData();
        initEvent();
        socialCircleTopNavigation();
    }

    private void initHeadView() {
        // Inflated without a parent because addHeaderView in initAdapter attaches it to the
        // all-circles adapter.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_community_head_view, null, false);
        tvMore = mHeaderView.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText(getString(R.string.more));
    }

    private void initAdapter() {
        // Joined circles are laid out two per row; all circles use a single column.
        mRvCommunityAttention.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        mRvCommunityAll.setLayoutManager(new LinearLayoutManager(getContext()));
        mAttentionAdapter = new AttentionCommunityAdapter(R.layout.item_community_join);
        mAllAdapter = new AllCommunityAdapter(R.layout.item_community_all);

        mRvCommunityAttention.setAdapter(mAttentionAdapter);
        mRvCommunityAll.setAdapter(mAllAdapter);
        mAllAdapter.addHeaderView(mHeaderView);
        mAllAdapter.setEnableLoadMore(true);
        mAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The all-circles adapter holds ListBean items, while the joined adapter below
                // holds MyClubBean. Each listener casts to its own type before opening that
                // circle's details by community ID.
                ClubListBean.DataBean.ListBean listBean = (ClubListBean.DataBean.ListBean) adapter.getData().get(position);
                CommunityDetailsActivity.start(getContext(), listBean.getCommunity_id());
            }
        });
        mAttentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClubListBean.DataBean.MyClubBean listBean = (ClubListBean.DataBean.MyClubBean) adapter.getData().get(position);
                CommunityDetailsActivity.start(getContext(), listBean.getCommunity_id());
            }
        });
        mAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, mRvCommunityAll);
        mAllAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private void initRefreshLayout() {
        // A resistance of 2.6 makes the header move less than the finger. The header stays shown
        // while refreshing, and horizontal swipes do not start a pull.
        mPtrLayout.setResistance(2.6f);
        mPtrLayout.setKeepHeaderWhenRefresh(true);
        mPtrLayout.disableWhenHorizontalMove(true);
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts from page 1; loadSucc ends the refresh on success and
                // loadFail ends it on failure.
                loadData(1);
            }
        });
    }


    private void initData() {
        loadData(1);
    }

    private void loadData(int page) {
        // Sends the page, the configured page size and the current access token to the presenter.
        // Its reply arrives in loadSucc, loadMore or loadFail.
        mPresenter.CommunityList(page, AppConfig.PAGE_SIZE, AppConfig.get().getAccessToken());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initEvent() {
        mStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status view reports which retry view was tapped. The error view reloads
                // directly; the no-network view reloads only if a connection is back and otherwise
                // opens the Wi-Fi settings.
                if (v.getId() == R.id.error_retry_view) {
                    mStatusView.showLoading();
                    loadData(1);
                } else if (v.getId() == R.id.no_network_retry_view) {
                    boolean connected = NetworkUtils.isConnected(getActivity().getApplicationContext());
                    if (connected) {
                        mStatusView.showLoading();
                        loadData(1);
                    } else {
                        Intent intentWifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intentWifi);
                    }
                }
            }
        });

        // This bound more link opens the screen that lists the joined circles.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), JoinCommunityActivity.class));
            }
        });

        //加入圈子的广播
        mRxManager.on(JOIN_CHANGE, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A join change reloads page 1, the same as the user-update and logout events
                // below, so both lists follow the current account.
                loadData(1);
            }
        });
        //更新个人信息的广播
        mRxManager.on("updateUserEvent", new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {
                loadData(1);
            }
        });
         //recycleview 滑动监听
        mScrollView.setOnScrollChangeListener(new RecyclerViewForScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(RecyclerViewForScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Matches only when the scroll offset equals the content height minus the visible
                // height, which is the very bottom. For example, content 2000 px tall in an 800 px
                // view matches when y equals 1200 exactly.
                if(y == scrollView.getChildAt(0).getMeasuredHeight()-scrollView.getMeasuredHeight()) {
                    if(enableLoadMore){
                        loadMoreRequest();
                    }
                }
            }

        });

        mRxManager.on("out_login", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                loadData(1);
            }
        });

        // The header's more link opens the circle categories and records a custom Club event with
        // one key-value property.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleClassifyActivity.start(getContext());
                //热门推荐 更多板块点击数
                Properties properties = new Properties();
                properties.setProperty("club_recommend_more", "推荐圈子的更多");
                StatService.trackCustomKVEvent(getContext(), "Club", properties);
            }
        });
    }
    private void loadMoreRequest() {
        // Clearing the flag makes later bottom hits skip this call until loadMore sets it again.
        if (enableLoadMore) {
            enableLoadMore = false;
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community;
    }


    @Override
    public void loadSucc(ClubListBean b) {
        // unbind nulls the bound views, so a reply that arrives after the view is gone returns
        // here without touching them.
        if(this.mStatusView == null) {
            return;
        }
        // Passing true still hides the joined section when no user info is stored.
        setVisibility(true);
        // The first page has just been shown, so the next page to ask for is 2.
        page = 2;
        List<ClubListBean.DataBean.MyClubBean> myClub = b.getData().getMyClub();
        this.list = b.getData().getList();
        // With no joined circles, an empty-state view stands in for the grid and the count and
        // more link are hidden. setNewData still receives that list.
        if (CollectionUtils.isNullOrEmpty(myClub)) {
            GlobalEmptyStateView globalEmptyStateView = new GlobalEmptyStateView(getContext());
            globalEmptyStateView.setStatusView("你还没有加入任何圈子");
            mAttentionAdapter.setEmptyView(globalEmptyStateView);
            mTvNum.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
            mAttentionAdapter.setNewData(myClub);
        } else {
            mAttentionAdapter.setNewData(myClub);
            // The count shows as, for example, ( 3 ) for three joined circles.
            mTvNum.setText("( " + myClub.size() + " )");
            mTvNum.setVisibility(View.VISIBLE);
            mTvMore.setVisibility(View.INVISIBLE);
        }
        mAllAdapter.setNewData(list);

        // With a page size of 20 and 7 items, the first page is also the last, so loading ends and
        // the end view is hidden. A full page leaves loading open.
        if (list.size() < AppConfig.PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAllAdapter.loadMoreEnd(true);
        } else {
            mAllAdapter.loadMoreComplete();
        }
        mPtrLayout.refreshComplete();
        mStatusView.showContent();
    }

    /**
     * 加载下一页。
     */
    @Override
    public void loadMore(ClubListBean b) {
        if (this.mStatusView == null) {
            return;
        }
        // Advances the page counter and reopens the scroll gate before checking whether this page
        // was the last.
        page++;
        enableLoadMore = true;
        List<ClubListBean.DataBean.ListBean> communityList = b.getData().getList();
        mAllAdapter.addData(communityList);

        // A short page ends loading with the end view shown and closes the scroll gate; a full
        // page keeps both open.
        if (communityList.size() < AppConfig.PAGE_SIZE) {
            mAllAdapter.loadMoreEnd(false);
            enableLoadMore = false;
        } else {
            mAllAdapter.loadMoreComplete();
            enableLoadMore = true;
        }
    }

    @Override
    public void loadFail(String msg) {
        if(this.mStatusView == null) {
            return;
        }

        // Connectivity picks the failure state: offline shows a toast and the no-network view,
        // otherwise the generic error view.
        boolean connected = NetworkUtils.isConnected(getActivity().getApplicationContext());
        if (!connected) {
            showCustomToast(R.string.msg_no_network_tip);
            mStatusView.showNoNetwork();
        } else {
            mStatusView.showError();
        }

        // Ends a pull-to-refresh in both cases so the header does not stay open after a failed
        // reload.
        mPtrLayout.refreshComplete();
    }

    /**
     * @param hasLogin true 已经是登录
     *                 false
     */
    private void setVisibility(boolean hasLogin) {

        // A missing stored user overrides the argument, so the joined section shows only for a
        // logged-in user.
        if (AppConfig.get().getUserInfo() == null) {
            hasLogin = false;
        }

        // The joined header and the joined grid are shown or hidden together.
        if (hasLogin) {
            headView.setVisibility(View.VISIBLE);
            mRvCommunityAttention.setVisibility(View.VISIBLE);
        } else {
            headView.setVisibility(View.GONE);
            mRvCommunityAttention.setVisibility(View.GONE);
        }
    }

    private void socialCircleTopNavigation() {
    }

}
