/*
 * Shows one club's member ranking list, loaded page by page from clubInfluenceRanking using the
 * community id from the arguments and the user's token. Pull-to-refresh resets currentPage to page
 * one, and the adapter's load-more callback increments it. Both paths call loadData, which passes
 * a successful response to onDataSetChange to adopt the server's page number, replace or append
 * rows, and end paging on the last page. The shared fields currentPage, adapter and myList tie
 * these callbacks together. myList is posted under SNACKBAR_DATA when the fragment becomes
 * visible, or when data arrives while it is visible, and tapping a row opens that member's
 * business card.
 */
package com.eltator.gamebox.ui.socialircle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.ClubMemberBean;
import com.eltator.gamebox.bean.SocietyCircleMemberBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 社团内部影响榜单
 */
public class SocietyCircleGroupInfluenceRankingListFragment extends BaseLazyFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Switches the screen between loading, content, empty and error views, and its retry buttons
     * call loadData again.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView status_view;
    private BaseQuickAdapter adapter;
    private static final int FIRSTPAGE = 1;
    /**
     * The 1-based page to request next. Load-more raises it before the request, a failed later
     * page lowers it again, and a success overwrites it with the server's page.
     */
    private int currentPage = FIRSTPAGE;
    /**
     * The community id sent with every request, or -1 when the arguments have no "community_id".
     */
    private int id;
    /**
     * The getMyList part of the latest response, replaced on every page and null until the first
     * success.
     */
    List<SocietyCircleMemberBean> myList;

    /**
     * Stores the id under "community_id", the key initView reads back.
     */
    public static SocietyCircleGroupInfluenceRankingListFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("community_id", id);
        SocietyCircleGroupInfluenceRankingListFragment fragment = new SocietyCircleGroupInfluenceRankingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected int getLayoutResource() {
        return R.layout.fragment_societycirclememberlist;
    }

    @Override
    protected void initView() {
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        PtrDefaultHandler mHandler = new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                // Resetting to page one makes loadData show the loading view and makes
                // onDataSetChange replace the rows instead of appending.
                currentPage = FIRSTPAGE;
                loadData();
            }
        };
        ptrLayout.setPtrHandler(mHandler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows arrive only through setNewData or addData. The item layout and
        // the active-value text match the active ranking list.
        adapter = new BaseQuickAdapter<SocietyCircleMemberBean, BaseViewHolder>(R.layout.item_societycircleweekrankinglist, null) {
            @Override
            protected void convert(BaseViewHolder helper, SocietyCircleMemberBean item) {
                ImageView imageView = helper.getView(R.id.ivAvatar);
                ImageLoaderUtil.displayCircle(mContext, imageView, item.getAvatar());
                helper.setText(R.id.tvName, item.getNickname());
                helper.setText(R.id.tvLiveness, getResources().getString(R.string.societycircle_active_value, item.getActive_value()));
                TextView tvRank = helper.itemView.findViewById(R.id.tvRank);
                ImageView ivRank = helper.itemView.findViewById(R.id.ivRank);
                tvRank.setText(String.valueOf(item.getRank()));
                // Any rank of 3 or less shows a mipmap chosen by name, for example rank 1 looks up
                // "ranking_1".
                if (item.getRank() <= 3) {
                    tvRank.setVisibility(View.GONE);
                    //切换不同的资源文件
                    int rankingIdentifier = getResources().getIdentifier("ranking_" + item.getRank(), "mipmap",
                            getContext().getPackageName());
                    ivRank.setImageResource(rankingIdentifier);
                    ivRank.setVisibility(View.VISIBLE);
                    return;
                }
                // Rows are recycled, so both views' visibility is set again. Otherwise a reused
                // top-three row would keep its image.
                tvRank.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.GONE);
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both retries request currentPage again.
                if (view.getId() == R.id.error_retry_view) {
                    status_view.showLoading();
                    loadData();
                } else if (view.getId() == R.id.no_network_retry_view) {
                    loadData();
                }
            }
        });
        // The id is read after the adapter and listeners exist and before the first request,
        // because loadData sends it and its callbacks use the adapter.
        id = getArguments().getInt("community_id", -1);
        loadData();
    }

    @Override
    protected void loadData() {
        // Only page one uses the full-screen loading view; later pages show only the load-more
        // footer.
        if (currentPage == FIRSTPAGE) {
            status_view.showLoading();
        }
        // The response is observed on the main thread and dropped once the activity reaches
        // DESTROY.
        Api.getDefault().clubInfluenceRanking(currentPage, id, SPUtils.getUserToken(getContext()))
                .compose(RxUtils.<ClubMemberBean>applyIOToMainThreadSchedulers())
                .compose(this.<ClubMemberBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<ClubMemberBean>() {
                    @Override
                    protected void _onNext(ClubMemberBean clubMemberDataBean) {
                        // The indicators are closed before onDataSetChange, so its loadMoreEnd
                        // calls come after loadMoreComplete.
                        adapter.loadMoreComplete();
                        ptrLayout.refreshComplete();
                        status_view.showContent();
                        onDataSetChange(clubMemberDataBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed page one shows the error view. A failed later page undoes the
                        // increment: if page 2 fails, currentPage returns to 1, and the next
                        // load-more asks for 2 again.
                        adapter.loadMoreFail();
                        ptrLayout.refreshComplete();
                        if (currentPage == FIRSTPAGE) {
                            status_view.showError();
                        } else {
                            currentPage--;
                        }
                    }
                });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // mRxManager may be null here, and myList may still be null before the first success.
        if (mRxManager != null) {
            mRxManager.post(AppConstant.SNACKBAR_DATA, myList);
        }
    }
    private void onDataSetChange(ClubMemberBean clubMemberDataBean) {
        ClubMemberBean.DataBean.InfoBean info = clubMemberDataBean.getData().getInfo();
        // Trusting the server's page keeps the local counter in step with what was actually
        // returned.
        currentPage = info.getPage();
        // With page equal to page_count, for example page 2 of 2, paging ends. Page 1 of 2 leaves
        // it open.
        if (currentPage == info.getPage_count()) {
            //设置数据全部加载完毕
            adapter.loadMoreEnd();
        }
        myList = clubMemberDataBean.getData().getMyList();
        // Posted immediately only while visible; otherwise onVisible posts the stored list later.
        if (visible()) {
            mRxManager.post(AppConstant.SNACKBAR_DATA, myList);
        }
        List<SocietyCircleMemberBean> list =
                clubMemberDataBean.getData().getList();
        // On page one the rows are replaced. A null or empty list shows the empty view over the
        // content view set in _onNext, but is still passed to setNewData.
        if (currentPage == FIRSTPAGE) {
            if (list == null || list.isEmpty()) {
                status_view.showEmpty();
            }
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // Repeated after the rows change, so the end-of-list state also holds for the new data.
        if (currentPage == info.getPage_count()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before loading; _onError lowers it again if the request fails.
        ++currentPage;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A null entry at the clicked position shows a toast instead of opening the card.
        SocietyCircleMemberBean memberBean = (SocietyCircleMemberBean) adapter.getData().get(position);
        if (memberBean != null) {
            MyBusinessCardActivity.startAction(getContext(),memberBean.getUser_id(),memberBean.getNickname());
        } else {
            showCustomToast("获取用户信息失败！");
        }
    }
}
