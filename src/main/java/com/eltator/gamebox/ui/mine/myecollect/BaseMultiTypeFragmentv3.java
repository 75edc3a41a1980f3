/*
 * Shows a paged list of post items with optional pull-to-refresh, load-more and inline video
 * playback, as an abstract lazy fragment that subclasses give a presenter to. initView sets up the
 * refresh layout, recycler view and adapter, while the presenter is only obtained later in
 * initData, reached through loadData. The presenter answers through the RecommendView callbacks,
 * which replace the list on page 1 or append on later pages and switch between the empty, error
 * and load-more states. A scroll helper follows each scroll, and its pause callback plus the
 * lifecycle overrides pause or release the video players.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.content.Intent;
import android.content.res.Configuration;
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
import com.eltator.gamebox.ui.MyBusinessCard.MyInvitationFragmentv3;
import com.eltator.gamebox.ui.act.ActDetailActivity;
import com.eltator.gamebox.ui.game.adapter.PostItemAdapter;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.game.view.RecommendView;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiTypeFragmentv3 extends BaseLazyFragment implements RecommendView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;

    /**
     * Empty-state container, shown only when the first page comes back with no items; it and
     * ptrLayout are toggled opposite each other.
     */
    @BindView(R.id.empty_retry_view)
    View emptyll;


    @BindView(R.id.empty_view_img)
    ImageView empty_view_img;

    @BindView(R.id.empty_view_tv)
    TextView empty_view_tv;

    /**
     * Read once in initRefreshLayout, so a subclass must set it before initView runs for
     * pull-to-refresh to be enabled.
     */
    public boolean isPrtLayout = false;
    public PostItemAdapter adapter;


    /**
     * Null until initData runs, yet the retry, load-more and click listeners set up in initView
     * call it, so they rely on initData having run first.
     */
    public RecommendPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.only_recyclerview;
    }

    @Override
    protected void initView() {
        initRefreshLayout();
        initRecyclerView();
        initAdapter();


    }

    public void initRefreshLayout() {


        // The error retry goes back to page 1 with a loading spinner, while the no-network retry
        // only opens the system Wi-Fi settings and loads nothing.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    presenter.setFirstPage();
                    loadNextPageData();

                } else if (view.getId() == R.id.no_network_retry_view) {
                    // open wifi setting
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        // Enabled or disabled from isPrtLayout's value at this moment; changing the flag later has
        // no effect on the layout.
        ptrLayout.setEnabled(isPrtLayout);
        ptrLayout.setPullToRefresh(isPrtLayout);

        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        // A pull reloads from the first page; the header stays until refreshComplete is called in
        // either the success or the failure callback.
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
    }

    /**
     * Called in initData and again in onGetDataListFail; the returned type is inferred at each
     * call site.
     */
    public abstract <T extends RecommendPresenter> T getPresenter();


    /**
     * Requests whatever page the presenter currently points at; the result arrives later in
     * onGetDataListSuccess or onGetDataListFail.
     */
    public void loadNextPageData() {
        presenter.getItemList();
    }

    /**
     * Resetting the page first makes the success callback see page 1 and replace the list rather
     * than append to it.
     */
    public void refreshData() {
        presenter.setFirstPage();
        loadNextPageData();
    }


    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each scroll is forwarded to the video helper; the null check is needed because the
        // helper is only created in initAdapter, which runs after this method.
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

        ArrayList<CustomItemBean> mDataList = new ArrayList<>();
        adapter = new PostItemAdapter(getActivity(), mDataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Deferred with post so the adapter is not changed from inside its own load-more
                // callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            // With no more data, the end footer is hidden when everything fits in
                            // one page; for example, with a page size of 20, 15 items pass true
                            // and 25 items pass false.
                            boolean isLoadEnd = adapter.getData().size() <= AppConfig.PAGE_SIZE;
                            adapter.loadMoreEnd(isLoadEnd);
                        } else {
                            loadNextPageData();
                        }
                    }
                });
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by the clicked view's id; positions index the
                // adapter data, not counting headers.
                switch (view.getId()) {
                    case R.id.imDelete:
                        deleteMinePost(position);
                        break;

                    case R.id.ll_like:
                        // Without an access token the login screen opens and no request is sent.
                        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        CustomItemBean itemBean = BaseMultiTypeFragmentv3.this.adapter.getItem(position);
                        // A post already liked sends nothing; otherwise the position travels with
                        // the request so onLikeSuccess can update that same row.
                        if (itemBean.getIs_liked() == 1) {
                            return;
                        }
                        presenter.likeUp(AppConfig.get().getAccessToken(), 1, itemBean.getId(), position);
                        break;
                    case R.id.tv_top:
                        // Opens the headline help page only when a headline bean is cached in
                        // AppConfig; otherwise the tap does nothing.
                        HeadLineBean headlineBean = AppConfig.get().getHeadLineBean();
                        if (headlineBean != null) {
                            WebViewActivity.toUrl(getActivity(), headlineBean.getJump_value(), "如何上头条");
                        }
                        break;
                    case R.id.fl_avatar:
                        MyBusinessCardActivity.startAction(getActivity(), BaseMultiTypeFragmentv3.this.adapter.getItem(position).getUser_id(), "个人主页");
                        break;
                    case R.id.tv_community_name:
                        CustomItemBean item = BaseMultiTypeFragmentv3.this.adapter.getItem(position);
                        // Only a MyInvitationFragmentv3 that reports video opens the activity
                        // detail screen; every other case opens the community detail screen, both
                        // with the item's source id.
                        boolean isVideo = BaseMultiTypeFragmentv3.this instanceof MyInvitationFragmentv3
                                && ((MyInvitationFragmentv3) BaseMultiTypeFragmentv3.this).isVideo();
                        if (isVideo) {
                            ActDetailActivity.start(getActivity(), item.getSource_id());
                        } else {
                            CommunityDetailsActivity.start(getActivity(), item.getSource_id());
                        }
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // Stays hidden until the first page result decides between the empty view and the list.
        emptyll.setVisibility(View.GONE);

        int firstVisibleItem;
        // The header count is passed so the helper can offset adapter positions past any headers.
        firstVisibleItem = adapter.getHeaderLayoutCount();
        // Both sizes are given in dp and turned into pixels for this screen before the helper gets
        // them.
        int videoHight = DensityUtil.dip2px(getActivity(), 190);
        int videoWidth = DensityUtil.dip2px(getActivity(), 60);
        // The helper watches the fl_video_layout view in each cell; when it pauses, every player
        // is released and the whole list is redrawn with the refresh flag off.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.fl_video_layout, firstVisibleItem, videoHight, videoWidth, new ScrollCalculatorHelper.OnPauseListener() {
            @Override
            public void onPause() {
                LogUtil.d("onPause");
                GSYVideoPlayer.releaseAllVideos();
                adapter.setRefresh(false);
                adapter.notifyDataSetChanged();
                //重置视频状态

            }
        });
    }

    /**
     * Empty here; subclasses override it to delete the post at the given data position.
     */
    public void deleteMinePost(int position) {
        
    }

    LinearLayoutManager linearLayoutManager;

    /**
     * The presenter must be fetched and attached before the first page is requested, and the page
     * reset makes that first result replace the list.
     */
    protected void initData() {
        presenter = getPresenter();
        presenter.attachView(this);
        presenter.setSortType(2);
        presenter.setFirstPage();
        loadNextPageData();

        // Applies like or comment counts changed elsewhere to the matching post; a null event or
        // an id missing from this list is ignored.
        mRxManager.on("refreshNumEvent", new Consumer<RefreshNumBean>() {
            @Override
            public void accept(RefreshNumBean refreshNumBean) {
                if (refreshNumBean == null) {
                    return;
                }
                int itemIndex = adapter.getDataIndex(refreshNumBean.getId());
                if (itemIndex == -1) {
                    return;
                }
                // A like event both adds one to the count and marks the post as liked, so the like
                // button here will not send a second request.
                if (refreshNumBean.isLike()) {
                    int like = BaseMultiTypeFragmentv3.this.adapter.getItem(itemIndex).getLikes() + 1;
                    adapter.getItem(itemIndex).setLikes(like);
                    adapter.getItem(itemIndex).setIs_liked(1);
                }
                if (refreshNumBean.isComment()) {
                    int comments = BaseMultiTypeFragmentv3.this.adapter.getItem(itemIndex).getComments() + 1;
                    adapter.getItem(itemIndex).setComments(comments);
                }
                adapter.setRefresh(false);
                // The row is looked up by adapter position, so the header count is added; with one
                // header, data index 3 is adapter position 4.
                View childAt = recyclerView.getLayoutManager().findViewByPosition(itemIndex + adapter.getHeaderLayoutCount());
                adapter.refreshNumber(childAt, BaseMultiTypeFragmentv3.this.adapter.getItem(itemIndex));
            }
        });

    }

    /**
     * The presenter is detached only if initData has run, and all players are released whether or
     * not it has.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onGetDataListSuccess(List<CustomItemBean> mDataList, List<ClubBean> clubList) {
        multipleStatusView.showContent();
        // Only an empty first page shows the empty view; an empty later page just appends nothing.
        if (presenter.getCurPage() == 1 && mDataList.size() == 0) {
            emptyll.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            emptyll.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
        adapter.setRefresh(true);
        // Page 1 replaces the data, and later pages append and close the load-more footer that
        // started them.
        if (presenter.getCurPage() == 1) {
            adapter.setNewData(mDataList);
        } else {
            adapter.addData(mDataList);
            adapter.loadMoreComplete();
        }
        // Checked after adding the data so the end footer appears below the last page.
        if (!presenter.isHasMoreData()) {
            adapter.loadMoreEnd();
        }
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetDataListFail(String errorMsg) {
        multipleStatusView.showContent();
        if (getPresenter().getCurPage() == 1 && adapter.getData().size() == 0) {
            multipleStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
        ptrLayout.refreshComplete();
    }

    @Override
    public void onLikeSuccess(boolean like_up, int position) {
        // like_up chooses which counter grows: true adds to likes, false to unlikes, each also
        // setting its own marked flag.
        if (like_up) {
            int like = adapter.getItem(position).getLikes();
            adapter.getItem(position).setLikes(like + 1);
            adapter.getItem(position).setIs_liked(1);
        } else {
            int like = adapter.getItem(position).getUnlikes();
            adapter.getItem(position).setUnlikes(like + 1);
            adapter.getItem(position).setIs_unliked(1);
        }
        // Only the visible row is updated through refreshNumber, with the header count added to
        // reach its adapter position.
        View childAt = recyclerView.getLayoutManager().findViewByPosition(position + adapter.getHeaderLayoutCount());
        adapter.refreshNumber(childAt, adapter.getItem(position));
    }


    @Override
    public void onLikeFail(String errorMsg) {
        showCustomToast(errorMsg);
    }

    /**
     * The lazy-load hook from BaseLazyFragment starts the first data load here.
     */
    @Override
    protected void loadData() {
        initData();
    }


    private ScrollCalculatorHelper scrollCalculatorHelper;


    /**
     * Returns true when a full-screen player was closed, so the host can skip its own back
     * handling.
     */
    public boolean onBackPressed() {
        return StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }


    /**
     * Updated on each configuration change: true in landscape, false in any other orientation.
     */
    boolean isFull;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Pauses the current video when the fragment pauses; resuming does not restart it.
     */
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
     * marginTop is given in dp, so 40 becomes 40 dp in pixels; the cast requires the image's
     * parent to be a LinearLayout.
     */
    public void setEmptyViewImg(String desc, boolean isVideo, int marginTop) {
        empty_view_tv.setText(desc);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) empty_view_img.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dip2px(marginTop);
        empty_view_img.setLayoutParams(layoutParams);
    }

    public PostItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PostItemAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Also pauses video when the fragment becomes invisible, such as when another page is
     * selected.
     */
    @Override
    public void onInVisible() {
        super.onInVisible();
        GSYVideoManager.onPause();
    }
}
