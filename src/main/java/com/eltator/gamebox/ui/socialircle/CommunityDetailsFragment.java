/*
 * A fragment that lists one community's posts in a vertical RecyclerView, pages through them with
 * the adapter's load-more callback and lets the user like a post. newInstance puts the community
 * id and an optional type in the arguments, and initView reads them back. initView then builds the
 * list, subscribes to sort changes and asks for page 1. Page results go through loadMoreSuccend,
 * which picks an empty view, and then setData, which replaces or appends rows. The fields page,
 * sortType and type are shared by every request and callback.
 */
package com.eltator.gamebox.ui.socialircle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.ClubPostListBean;
import com.eltator.gamebox.bean.LikeBean;
import com.eltator.gamebox.ui.game.adapter.SocietyCircleDatailsAdapter;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.GlobalEmptyStateView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CommunityDetailsFragment extends BaseFragment {

    private static final String COMMUNITY_ID = "community_id";
    /**
     * Event tag on mRxManager, not a bundle key; an Integer posted under it becomes the new sort
     * order and triggers a reload.
     */
    private static final String SORT_TYPE = "sort_type";
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private SocietyCircleDatailsAdapter mCommunityDetailsAdapter;
    /**
     * Post type from the arguments, -1 when none was given; in loadMoreSuccend the value 1 selects
     * one empty-state text and any other value selects the second.
     */
    private int type;
    /**
     * Number of the page that comes next; setData advances it once per handled page.
     */
    private int page;
    private int community_id;
    /**
     * Sort order passed to initData; it stays 1 until a sort_type event arrives.
     */
    private int sortType = 1;

    /**
     * type is stored only when non-null, so initView falls back to -1; community is auto-unboxed
     * by putInt, so a null community throws NullPointerException.
     */
    public static CommunityDetailsFragment newInstance(Integer type, Integer community) {
        CommunityDetailsFragment fragment = new CommunityDetailsFragment();
        Bundle args = new Bundle();
        if (type != null) {
            args.putInt("type", type);
        }
        args.putInt(COMMUNITY_ID, community);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the request on the IO scheduler and handles the result on the main thread. On success
     * with "like", it adds one to the count and marks the row liked; any other type only redraws
     * the row. Errors are shown as a toast. position must still point at bean when the response
     * arrives.
     */
    public void userLike(final String type, Observable observable, final ClubPostListBean.DataBean.ListBean bean, final int position) {
        observable.compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new RxGetdataSubscriber<LikeBean>() {
                    @Override
                    protected void _onNext(LikeBean likeBean) {
                        if (type.equals("like")) {
                            bean.setLikes(bean.getLikes() + 1);
                            bean.setIs_liked(1);
                        }
                        mCommunityDetailsAdapter.notifyItemChanged(position);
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
        // page is reset before the first request so that the refresh starts from the top.
        page = 1;
        initData(true, sortType);
    }

    private void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCommunityDetailsAdapter = new SocietyCircleDatailsAdapter(R.layout.item_recycler_post_circle);
        this.recyclerView.setAdapter(mCommunityDetailsAdapter);
        //分页请求
        mCommunityDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false marks this as an append, not a replacement, and it uses the sortType
                // currently set.
                initData(false, sortType);
            }
        }, recyclerView);

        //点击事件
        mCommunityDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list directly.
                ClubPostListBean.DataBean.ListBean bean = (ClubPostListBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_recycler_unNormal_like:
                        // Client-side guard: a row that is already liked gets a toast and no
                        // second request.
                        if (bean.getIs_liked() == 1) {
                            ToastUitl.showShort("禁止重复操作");
                            return;
                        }
                        // The token comes from SPUtils and is sent together with the post id.
                        userLike("like", Api.getDefault().giveLikes(SPUtils.getUserToken(getActivity()), 1, bean.getId()), bean, position);
                        break;
                    case R.id.item_recycler_unNormal_unLike:
                        //点踩
                        userLike("unlike", Api.getDefault().giveStep(SPUtils.getUserToken(getActivity()), 1, bean.getId()), bean, position);
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 分页请求回调
     *
     * @param clubDetailsBean
     * @param isRefresh
     */
    public void loadMoreSuccend(ClubPostListBean clubDetailsBean, boolean isRefresh) {
        // An empty page sets the empty view, but setData still runs, so a refresh with no rows
        // clears the old list.
        if (clubDetailsBean.getData().getList().size() == 0) {
            GlobalEmptyStateView globalEmptyStateView = new GlobalEmptyStateView(getContext());
            if (type == 1) {
                globalEmptyStateView.setStatusView(R.mipmap.ic_circle_none, "暂无帖子");
            } else {
                globalEmptyStateView.setStatusView(R.mipmap.ic_circle_none, "暂无精华帖子");
            }
            mCommunityDetailsAdapter.setEmptyView(globalEmptyStateView);
        }
        setData(isRefresh, clubDetailsBean.getData().getList());
    }

    public void setData(boolean isRefresh, List list) {
        // Load-more is turned back on for every handled page.
        mCommunityDetailsAdapter.setEnableLoadMore(true);
        // page is advanced before the rows are applied; for example, handling the first page moves
        // page from 1 to 2.
        page++;
        // A null list counts as size 0.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mCommunityDetailsAdapter.setNewData(list);
        } else if (size > 0) {
            mCommunityDetailsAdapter.addData(list);
        }
        // A page with fewer rows than PAGE_SIZE is treated as the last one. With a page size of
        // 10, a 7-row page ends paging, and loadMoreEnd(true) hides the end footer.
        if (size < AppConfig.PAGE_SIZE) {
            //不够一页就不显示没有更多数据布局
            mCommunityDetailsAdapter.loadMoreEnd(true);
            mCommunityDetailsAdapter.loadMoreComplete();
        } else {
            mCommunityDetailsAdapter.loadMoreComplete();

        }
    }

    public void initListener() {
        //排序方式变化后重新加载
        mRxManager.on(SORT_TYPE, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                sortType = integer;
                // Going back to page 1 makes the re-sorted list load from the top.
                page = 1;
                initData(true, sortType);
            }
        });
    }

    /**
     * Callers pass true to reload from page 1 and false to fetch the next page, always with the
     * current sortType.
     */
    private void initData(final boolean isRefresh, int sort) {
    }
}
