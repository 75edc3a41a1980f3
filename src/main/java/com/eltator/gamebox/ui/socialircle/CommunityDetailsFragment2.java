/*
 * Shows a community's posts, some of which hold inline video, with paging, likes and links to the
 * post page and the author's profile. initView reads the community id and type from the arguments,
 * builds the list and a scroll helper that drives video playback, subscribes to bus events and
 * requests page 1. initData posts a JSON body with the paging, filter and login values. On success
 * it stores the returned previous-page ids and hands the rows to loadMoreSuccend and then setData,
 * which replaces or appends rows and advances page. Sort, refresh_page and upload events reset
 * page and reload. Lifecycle callbacks pause or release the players and clear the bus
 * subscriptions.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.LikeBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.UploadVideoEvent;
import com.eltator.gamebox.component.videoplayer.ScrollCalculatorHelper;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.game.adapter.CustomItemAdapter;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.EmptyStateView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommunityDetailsFragment2 extends BaseFragment {
    /**
     * Bus tag whose subscriber in initListener ignores its value.
     */
    private static final String mRxBusTag = "CommunityDetailsFragment2";
    private static final String COMMUNITY_ID = "community_id";
    /**
     * Event tag whose Integer becomes the new sort order.
     */
    private static final String SORT_TYPE = "sort_type";
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private CustomItemAdapter mCustomItemAdapter;
    /**
     * Sent as the "type" request parameter. refresh_page events set it to 1 or 9, and in
     * loadMoreSuccend the value 1 selects one empty-state text.
     */
    private int type;
    private int community_id;
    //上一页帖子 id
    private String lastIdList;
    //列表滚动播放视频管理类
    private ScrollCalculatorHelper scrollCalculatorHelper;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page to request next; setData sets it to 1 on a refresh and increments it after each handled
     * page.
     */
    private int page;
    private int sortType = 1;
    /**
     * Set in onConfigurationChanged: true in landscape, false otherwise.
     */
    boolean isFull;

    /**
     * type is stored only when non-null, so initView defaults it to -1; a null community throws
     * when putInt unboxes it.
     */
    public static CommunityDetailsFragment2 newInstance(Integer type, Integer community) {
        CommunityDetailsFragment2 fragment = new CommunityDetailsFragment2();
        Bundle args = new Bundle();
        if (type != null) {
            args.putInt("type", type);
        }
        args.putInt(COMMUNITY_ID, community);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * "like" adds one to likes and sets is_liked; any other type adds one to unlikes and sets
     * is_unliked. The adapter's refresh flag is turned off before the row is redrawn, the same as
     * in the pause listener, while setData turns it on. Errors become a toast.
     */
    public void userLike(final String type, Observable observable, final CustomItemBean bean, final int position) {
        observable.compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new RxGetdataSubscriber<LikeBean>() {
                    @Override
                    protected void _onNext(LikeBean likeBean) {
                        if (type.equals("like")) {
                            bean.setLikes(bean.getLikes() + 1);
                            bean.setIs_liked(1);
                        } else {
                            bean.setUnlikes(bean.getUnlikes() + 1);
                            bean.setIs_unliked(1);
                        }
                        mCustomItemAdapter.setRefresh(false);
                        mCustomItemAdapter.notifyItemChanged(position);
                    }

                    @Override
                    protected void _onError(String s) {
                        ToastUitl.showShort(s);
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community_details;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        community_id = getArguments().getInt(COMMUNITY_ID);
        type = getArguments().getInt("type", -1);
        initRecyclerView();
        initListener();
        page = 1;
        initData(true, sortType);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ArrayList<CustomItemBean> items = new ArrayList<>();
        mCustomItemAdapter = new CustomItemAdapter(getActivity(), items);
        // Each scroll event is forwarded to the video helper, which decides which item plays.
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

        this.recyclerView.setAdapter(mCustomItemAdapter);
        //列表滚动播放视频管理类
        int offset = DensityUtil.dip2px(getActivity(), 190);
        int offsetHide = DensityUtil.dip2px(getActivity(), 60);
        // The helper gets the video container id and the header count, which is read once here.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.fl_video_layout, mCustomItemAdapter.getHeaderLayoutCount(), offset, offsetHide, new ScrollCalculatorHelper.OnPauseListener() {
            @Override
            public void onPause() {
                LogUtil.d("onPause");
                // Pausing releases every player and redraws the whole list with the refresh flag
                // off.
                GSYVideoPlayer.releaseAllVideos();
                mCustomItemAdapter.setRefresh(false);
                mCustomItemAdapter.notifyDataSetChanged();
            }
        });
        //分页请求
        mCustomItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false makes the next page append, and it uses the current sortType.
                initData(false, sortType);
            }
        }, recyclerView);
        //点击事件
        mCustomItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself opens the post detail for that post's id.
                CustomItemBean bean = mCustomItemAdapter.getItem(position);
                PostDetailActivity.start(getActivity(), bean.getId());
            }
        });

        // 内容、点赞、头像点击
        mCustomItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CustomItemBean bean = (CustomItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.container:
                        int id = bean.getId();
                        PostDetailActivity.start(getActivity(), id);
                        break;
                    case R.id.ll_like:
                        // With no access token the user is sent to login instead of sending a
                        // like.
                        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            final CustomItemBean item = mCustomItemAdapter.getItem(position);
                            // An already liked item returns silently and no request is sent.
                            if (item.getIs_liked() == 1) {
                                return;
                            }
                            // Uses the AppConfig token, the same one initData sends.
                            userLike("like", Api.getDefault().giveLikes(AppConfig.get().getAccessToken(), 1, item.getId()), item, position);
                        } else {
                            LoginActivity.start(getActivity());
                        }
                        break;

                    case R.id.fl_avatar:
                        // 进入个人主页
                        CustomItemBean item2 = mCustomItemAdapter.getItem(position);
                        // Opens the profile of the post author, identified by user_id.
                        MyBusinessCardActivity.startAction(getActivity(), item2.getUser_id(), "个人主页");
                        break;
                    default:
                        break;
                }
            }
        });

        // Replaces the default load-more footer.
        mCustomItemAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    /**
     * 分页请求数据
     */
    private void initData(final boolean isRefresh, int sort) {
        // The parameters are rebuilt on every call from the fields, so callers must set page
        // before calling.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("type", type);
        params.put("community_id", community_id);
        params.put("sort", sort);
        // For example, a refresh with page 1 never sends pre_page_ids, even when lastIdList holds
        // ids from an earlier response.
        if (!TextUtils.isEmpty(lastIdList) && page != 1) {
            params.put("pre_page_ids", lastIdList);
        }
        // The token is added only when the user is logged in.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        // The map is serialized to JSON and sent as the request body.
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getClubPostList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PageInfoBean, CustomItemBean>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ex.printStackTrace();
                        showCustomToast(ex.getMessage());
                        // A failed refresh only shows a toast; a failed load-more also marks the
                        // load-more footer as failed.
                        if (!isRefresh) {
                            mCustomItemAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, CustomItemBean> result) {
                        // A response with no list is ignored, so page and lastIdList keep their
                        // values.
                        if (result.list == null) {
                            return;
                        }
                        // lastIdList is updated only when the response carries info.
                        if (result.info != null) {
                            lastIdList = result.info.getPre_page_ids();
                        }
                        loadMoreSuccend(result.list, isRefresh);
                    }

                });

    }

    /**
     * 分页请求回调
     *
     * @param list
     * @param isRefresh
     */
    public void loadMoreSuccend(List<CustomItemBean> list, boolean isRefresh) {
        // Any NullPointerException in this block is printed and swallowed, so the adapter keeps
        // whatever state it had reached.
        try {
            if (list.size() == 0) {
                EmptyStateView globalEmptyStateView = new EmptyStateView(getContext());
                // The empty view is created in load mode before its icon and text are set.
                globalEmptyStateView.setLoadMode(true);
                if (type == 1) {
                    globalEmptyStateView.setStatusView(R.mipmap.ic_circle_none, "暂无帖子");
                } else {
                    globalEmptyStateView.setStatusView(R.mipmap.ic_circle_none, "暂无精华帖子");
                }
                mCustomItemAdapter.setEmptyView(globalEmptyStateView);
            }
            setData(isRefresh, list);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setData(boolean isRefresh, List list) {
        mCustomItemAdapter.setEnableLoadMore(true);
        // A null list counts as size 0.
        int size = list == null ? 0 : list.size();
        // Turns on the adapter's refresh flag before the data changes; userLike and the pause
        // listener turn it off again.
        mCustomItemAdapter.setRefresh(true);
        if (isRefresh) {
            // A refresh forces page back to 1 even if the caller did not.
            page = 1;
            mCustomItemAdapter.setNewData(list);
        } else if (size > 0) {
            mCustomItemAdapter.addData(list);
        }
        // With a page size of 10, a refresh that returns 4 rows runs loadMoreEnd(true), which
        // hides the end footer, and page becomes 2. A later page with 4 rows runs
        // loadMoreEnd(false), which shows it. A page of 10 rows only completes the load.
        if (size < AppConfig.PAGE_SIZE && page == 1) {
            //第一页如果不够一页就不显示没有更多数据布局
            mCustomItemAdapter.loadMoreEnd(true);
        } else if (size < AppConfig.PAGE_SIZE && page != 1) {
            mCustomItemAdapter.loadMoreEnd(false);
        } else {
            mCustomItemAdapter.loadMoreComplete();
        }
        // Incremented last, so page always holds the number of the next page.
        page++;
    }

    public void initListener() {
        //排序方式变化后重新加载
        mRxManager.on(SORT_TYPE, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                sortType = integer;
                page = 1;
                initData(true, sortType);
            }
        });

        // The subscription exists but does nothing with the value.
        mRxManager.on(mRxBusTag, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
            }
        });
        // type 页面刷新
        mRxManager.on("refresh_page", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // 0 switches to type 1 and 1 switches to type 9; both reload page 1 with sort 1,
                // and any other value is ignored. sortType itself is not changed, so later
                // load-more requests use its current value.
                if (integer.intValue() == 0) {
                    type = 1;
                    page = 1;
                    initData(true, 1);
                } else if (1 == integer.intValue()) {
                    type = 9;
                    page = 1;
                    initData(true, 1);
                }
            }
        });
        mRxManager.on("uploadVideoEvent", new Consumer<UploadVideoEvent>() {
            @Override
            public void accept(UploadVideoEvent integer) {
                // An upload event switches the list to type 1 and reloads it from page 1 with sort
                // 1.
                type = 1;
                page = 1;
                initData(true, 1);
            }
        });
    }

    public boolean onBackPressed() {
        // Hands back handling to the video library, which leaves a fullscreen player if one is
        // showing; the boolean tells the caller whether the press was consumed.
        return StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横屏时记为全屏
        isFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video when the fragment goes to the background.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player, then clears the bus subscriptions so no later event reloads this
        // fragment.
        GSYVideoPlayer.releaseAllVideos();
        mRxManager.clear();
    }
}
