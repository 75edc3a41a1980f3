/*
 * Shows a paged list of feed items with inline video, pull-to-refresh and load-more, with the data
 * source supplied by each subclass through getPresenter. initView wires the status view, refresh
 * layout, recycler view and adapter, and initData (run from loadData) attaches the presenter,
 * requests page one and listens for "refreshNumEvent" to patch counts in place. Presenter results
 * come back through the RecommendView callbacks: page one replaces the list, later pages are
 * appended, and the load-more footer is ended or failed to match. Each scroll is passed to a
 * ScrollCalculatorHelper, and players are paused or released on pause, invisibility, view
 * destruction and destroy.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.HeadLineBean;
import com.eltator.gamebox.bean.RefreshNumBean;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.component.videoplayer.ScrollCalculatorHelper;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.MyBusinessCard.MyInvitationFragmentv2;
import com.eltator.gamebox.ui.act.ActDetailActivity;
import com.eltator.gamebox.ui.game.adapter.CustomItemAdapter;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.game.view.RecommendView;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.GlobalEmptyStateView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses provide the presenter; the presenter field stays null until initData runs, so the
 * retry, load-more, refresh and like handlers depend on initData having run first.
 */
public abstract class BaseMultiTypeFragmentv2 extends BaseLazyFragment implements RecommendView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    public CustomItemAdapter adapter;
    public RecommendPresenter presenter;
    /**
     * Read only once, in initRefreshLayout, so a subclass must set it before initView runs; left
     * false, pull-to-refresh stays disabled.
     */
    public boolean isPrtLayout = false;
    @BindView(R.id.empty_retry_view)
    LinearLayout emptyll;  //空视图
    @BindView(R.id.empty_view_img)
    ImageView empty_view_img;  //空视图
    @BindView(R.id.empty_view_tv)
    TextView empty_view_tv;  //空视图

    LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView() {
        // initAdapter creates scrollCalculatorHelper after initRecyclerView has added the scroll
        // listener, which is why that listener checks the helper for null.
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
    }

    public void initRefreshLayout() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error retry requests the presenter's current page without resetting it,
                // while the no-network retry only opens the system Wi-Fi settings.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    loadNextPageData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        // onGetDataListSuccess may later disable the layout again when the first page comes back
        // empty.
        ptrLayout.setEnabled(isPrtLayout);
        ptrLayout.setPullToRefresh(isPrtLayout);
        ptrLayout.setResistance(2.6f);
        // The header stays visible until refreshComplete is called, which both data callbacks do
        // whether the load succeeds or fails.
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshData resets the presenter to page one, so the success callback replaces
                // the rows instead of appending to them.
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollCalculatorHelper != null) {
                    scrollCalculatorHelper.onScroll(recyclerView);
                }
            }
        });
    }

    private void initAdapter() {
        ArrayList<CustomItemBean> customItemBeanList = new ArrayList<>();
        adapter = new CustomItemAdapter(getActivity(), customItemBeanList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the check on the view's message queue after the adapter's load-more
                // callback has returned, not inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isHasMoreData()) {
                            loadNextPageData();
                        } else {
                            // BaseQuickAdapter's loadMoreEnd(true) hides the end footer; so a list
                            // holding at most one page shows no end marker, while a longer list
                            // shows it.
                            boolean isEnd = adapter.getData().size() <= AppConfig.PAGE_SIZE;
                            adapter.loadMoreEnd(isEnd);
                        }
                    }
                });

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_like://点赞
                        // With no access token the tap opens login and no like request is sent.
                        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        CustomItemBean customItemBean = BaseMultiTypeFragmentv2.this.adapter.getItem(position);
                        // An item already liked is ignored, so onLikeSuccess raises its count at
                        // most once from this row.
                        if (customItemBean.getIs_liked() == 1) {
                            return;
                        }
                        presenter.likeUp(AppConfig.get().getAccessToken(), 1, customItemBean.getId(), position);
                        break;
                    case R.id.tv_community_name:
                        CustomItemBean customItemBean1 = BaseMultiTypeFragmentv2.this.adapter.getItem(position);
                        boolean isVideo = false;
                        // Only MyInvitationFragmentv2 can report video content and open the
                        // collection detail; every other subclass opens community details for the
                        // source id.
                        if (BaseMultiTypeFragmentv2.this instanceof MyInvitationFragmentv2) {
                            isVideo = ((MyInvitationFragmentv2) BaseMultiTypeFragmentv2.this).isVideo();
                        }
                        if (isVideo) { //  视频进入  合集详情
                            ActDetailActivity.start(getActivity(), customItemBean1.getSource_id());
                        } else {///帖子进入  圈子详情
                            CommunityDetailsActivity.start(getActivity(), customItemBean1.getSource_id());
                        }
                        break;
                    case R.id.fl_avatar:///头像进入  个人主页
                        MyBusinessCardActivity.startAction(getActivity(),
                                BaseMultiTypeFragmentv2.this.adapter.getItem(position).getUser_id(), "个人主页");
                        break;
                    case R.id.tv_top:
                        HeadLineBean headLineBean = AppConfig.get().getHeadLineBean();
                        // With no stored headline settings the tap does nothing.
                        if (headLineBean != null) {
                            WebViewActivity.toUrl(getActivity(), headLineBean.getJump_value(), "如何上头条");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        emptyll.setVisibility(View.GONE);
        // 190 dp and 60 dp are converted to pixels for the helper's limits; the header count is
        // passed as it stands when the helper is built.
        int maxOffset = DensityUtil.dip2px(getActivity(), 190);
        int minOffset = DensityUtil.dip2px(getActivity(), 60);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.fl_video_layout,
                adapter.getHeaderLayoutCount(), maxOffset, minOffset, new ScrollCalculatorHelper.OnPauseListener() {
            @Override
            public void onPause() {
                LogUtil.d("onPause");
                // Releases every player, turns the adapter's refresh flag off and redraws all
                // rows.
                GSYVideoPlayer.releaseAllVideos();
                adapter.setRefresh(false);
                adapter.notifyDataSetChanged();

            }
        });

        // This adapter empty view is separate from emptyll, which onGetDataListSuccess shows for
        // an empty first page.
        GlobalEmptyStateView emptyStateView = new GlobalEmptyStateView(getContext());
        emptyStateView.setStatusView(R.drawable.state_content,getString(R.string.empty_posts),200);
        adapter.setEmptyView(emptyStateView);

    }

    private ScrollCalculatorHelper scrollCalculatorHelper;


    /**
     * Fetches whatever page the presenter is currently on; results arrive in onGetDataListSuccess
     * or onGetDataListFail.
     */
    public void loadNextPageData() {
        presenter.getItemList();

    }

    public void refreshData() {
        presenter.setCurPage(1);
        loadNextPageData();
    }


    protected void initData() {
        presenter = getPresenter();
        presenter.attachView(this);
        presenter.setCurPage(1);
        loadNextPageData();
        mRxManager.on("refreshNumEvent", new Consumer<RefreshNumBean>() {
            @Override
            public void accept(RefreshNumBean refreshNumBean) throws Exception {
                if (refreshNumBean == null) {
                    return;
                }
                // -1 means the item with this id is not in the list, and the event is then
                // ignored; a like adds one like and marks the item liked, a comment adds one
                // comment.
                int pos = adapter.getDataIndex(refreshNumBean.getId());
                if (pos != -1) {
                    if (refreshNumBean.isLike()) {
                        int like = adapter.getItem(pos).getLikes() + 1;
                        adapter.getItem(pos).setLikes(like);
                        adapter.getItem(pos).setIs_liked(1);
                    }
                    if (refreshNumBean.isComment()) {
                        int comments = adapter.getItem(pos).getComments() + 1;
                        adapter.getItem(pos).setComments(comments);
                    }
                    adapter.setRefresh(false);
                    // Adapter data index plus header count gives the recycler position; example:
                    // item 3 with one header is row 4.
                    View view = recyclerView.getLayoutManager().findViewByPosition(adapter
                            .getHeaderLayoutCount() + pos);
                    adapter.refreshNumber(view, adapter.getItem(pos));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if initData never ran, e.g. the fragment was destroyed before loading.
        if (presenter != null) {
            presenter.detachView();
        }
        GSYVideoPlayer.releaseAllVideos();
    }


    public abstract <T extends RecommendPresenter> T getPresenter();

    @Override
    public void onGetDataListSuccess(List<CustomItemBean> list, List<ClubBean> clubList) {
        multipleStatusView.showContent();
        // An empty first page shows the built-in empty layout and turns pull-to-refresh off.
        if (presenter.getCurPage() == 1 && list.size() == 0) {
            emptyll.setVisibility(View.VISIBLE);
            ptrLayout.setEnabled(false);
        } else {
            emptyll.setVisibility(View.GONE);
        }
        adapter.setRefresh(true);
        // Page one replaces all rows; any later page is appended and the load-more footer is reset
        // so it can trigger again.
        if (presenter.getCurPage() == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Once the presenter reports no further pages, the footer switches to its end state.
        if (!presenter.isHasMoreData())
            adapter.loadMoreEnd();
        // Listeners of "refresh_post" get a notice after every successful load, on any page.
        mRxManager.post("refresh_post", "刷新成功");
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetDataListFail(String message) {
        multipleStatusView.showContent();
        // A full error screen appears only when page one failed with no rows shown; otherwise
        // existing rows stay and just the footer shows the failure.
        if (getPresenter().getCurPage() == 1 && adapter.getData().size() == 0)
            multipleStatusView.showError();
        else
            adapter.loadMoreFail();
        ptrLayout.refreshComplete();
        mRxManager.post("refresh_post", message);
    }

    @Override
    public void onLikeSuccess(boolean like, int position) {
        // position is the adapter index passed to presenter.likeUp; true raises likes and marks
        // liked, false raises unlikes and marks unliked, then the visible row is redrawn.
        if (like) {
            int likes = BaseMultiTypeFragmentv2.this.adapter.getItem(position).getLikes();
            adapter.getItem(position).setLikes(likes + 1);
            adapter.getItem(position).setIs_liked(1);
        } else {
            int unlikes = BaseMultiTypeFragmentv2.this.adapter.getItem(position).getUnlikes();
            adapter.getItem(position).setUnlikes(unlikes + 1);
            adapter.getItem(position).setIs_unliked(1);
        }
        View view = recyclerView.getLayoutManager().findViewByPosition(adapter
                .getHeaderLayoutCount() + position);
        adapter.refreshNumber(view, adapter.getItem(position));
    }

    @Override
    public void onLikeFail(String message) {
        showCustomToast(message);
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * 视频播放检测
     */
    public boolean onBackPressed() {
        // Returns true when a full-screen player was closed, so the caller can tell whether the
        // back press was consumed by video.
        return StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    /**
     * True while the device is in landscape, as set by onConfigurationChanged.
     */
    boolean isFull;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoPlayer.releaseAllVideos();
    }

    /**
     * Sets the built-in empty layout's text, converts margineTop from dp to pixels as the image's
     * top margin, and shows or hides the image; e.g. 20 gives the pixel value of 20 dp.
     */
    public void setEmptyViewImg(String text, boolean showImg, int margineTop) {
        empty_view_tv.setText(text);
        LinearLayout.LayoutParams rl=(LinearLayout.LayoutParams) empty_view_img.getLayoutParams();
        rl.topMargin = DisplayUtil.dip2px(margineTop);
        empty_view_img.setLayoutParams(rl);
        empty_view_img.setVisibility(showImg ? View.VISIBLE : View.GONE);
    }

    public CustomItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CustomItemAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onInVisible() {
        super.onInVisible();
        // Pauses video when the fragment becomes invisible, as onPause does.
        GSYVideoManager.onPause();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.only_recyclerview;
    }
}
