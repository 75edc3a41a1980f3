/*
 * Shows the members of one community as a paged, pull-to-refresh list, with the community's boss
 * members drawn above it as a header. initView wires the refresh layout, the adapter, and the
 * load-more and retry listeners, reads the community id, then calls loadData to fetch the page
 * held in currentPage. Each successful response goes through onDataSetChange. Page 1 rebuilds the
 * header and replaces the list, and later pages append to it. Pull-to-refresh resets currentPage
 * to FIRSTPAGE and load-more increments it, so currentPage is the state shared by the listeners
 * and the response handler.
 */
package com.eltator.gamebox.ui.socialircle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.ClubMemberBean;
import com.eltator.gamebox.bean.SocietyCircleMemberBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class SocietyCircleMemberListFragment extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView status_view;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView, so the refresh handler and the loadData callbacks need initView to have
     * run first.
     */
    private BaseQuickAdapter adapter;
    private static final int FIRSTPAGE = 1;
    /**
     * Page to request next. It is overwritten with the server's reported page on each success.
     */
    private int currentPage = FIRSTPAGE;
    /**
     * Community id read from the arguments in initView, or -1 when the argument is absent.
     */
    private int id;

    public static SocietyCircleMemberListFragment newInstance(int id) {
        Bundle args = new Bundle();
        // The key must match the one initView reads back.
        args.putInt("community_id", id);
        SocietyCircleMemberListFragment fragment = new SocietyCircleMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_societycirclememberlist;
    }

    @Override
    protected void initView() {
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Load-more is turned off while refreshing, so a page request cannot bump
                // currentPage after it is reset here.
                adapter.setEnableLoadMore(false);
                currentPage = FIRSTPAGE;

                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new BaseQuickAdapter<SocietyCircleMemberBean, BaseViewHolder>(R.layout.item_societycirclememberlist, null) {
            @Override
            protected void convert(BaseViewHolder holder, SocietyCircleMemberBean item) {
                ImageView imageView = holder.getView(R.id.ivAvatar);
                ImageLoaderUtil.displayCircle(mContext, imageView, item.getAvatar());
                holder.setText(R.id.tvName, item.getNickname());
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Registering against recyclerView lets the adapter call onLoadMoreRequested when the list
        // is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);//开启加载更多监听
        adapter.setLoadMoreView(new CustomLoadMoreView());
        status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view and the no-network view retry the same way: show loading, then
                // request currentPage again.
                if (v.getId() == R.id.error_retry_view) {
                    status_view.showLoading();
                    loadData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    status_view.showLoading();
                    loadData();
                }
            }
        });
        // Read before the first loadData, which sends this id.
        id = getArguments().getInt("community_id", -1);
        loadData();
    }

    protected void loadData() {
        // Only a first-page load covers the list with the loading view. Later pages show progress
        // in the load-more footer.
        if (currentPage == FIRSTPAGE) {
            status_view.showLoading();
        }
        // Results arrive on the main thread, and the subscription ends on the DESTROY lifecycle
        // event.
        Api.getDefault().clubMember(currentPage, id)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<ClubMemberBean>() {
                    @Override
                    protected void _onNext(ClubMemberBean bean) {
                        // Footer and refresh states are cleared before onDataSetChange, so a
                        // loadMoreEnd there on the last page is the state that stays.
                        adapter.loadMoreComplete();
                        ptrLayout.refreshComplete();
                        // onDataSetChange may still switch to the empty view after this.
                        status_view.showContent();
                        onDataSetChange(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        adapter.loadMoreFail();
                        ptrLayout.refreshComplete();
                        status_view.showError();
                    }
                });
    }

    /**
     * 解析数据
     */
    private void onDataSetChange(ClubMemberBean bean) {
        // currentPage follows the page the server reports, not the value requested, so the next
        // load-more counts on from it.
        ClubMemberBean.DataBean.InfoBean info = bean.getData().getInfo();
        currentPage = info.getPage();
        final List<SocietyCircleMemberBean> bossList = bean.getData().getBossList();
        List<SocietyCircleMemberBean> list = bean.getData().getList();


        // Example with page_count 3: page 1 rebuilds the header and the list, page 2 appends, and
        // page 3 appends and ends load-more.
        if (currentPage == FIRSTPAGE) {
            // The empty view shows only when both lists are null or empty.
            if ((null == bossList || bossList.isEmpty()) && (null == list || list.isEmpty())) {
                status_view.showEmpty();
            }
            // Removing the old header first keeps repeated refreshes from stacking headers.
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.header_societycirclememberlist, null);

            if (null != bossList && !bossList.isEmpty()) {
                ViewGroup parentView = view.findViewById(R.id.loTopHeader);
                parentView.setVisibility(View.VISIBLE);
                for (final SocietyCircleMemberBean item : bossList) {
                    // Boss rows reuse the list item layout but are plain views rather than adapter
                    // items, so each needs its own click listener.
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_societycirclememberlist, null);
                    ImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
                    TextView tvName = itemView.findViewById(R.id.tvName);
                    ImageLoaderUtil.displayCircle(getContext(), ivAvatar, item.getAvatar());
                    tvName.setText(item.getNickname());
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyBusinessCardActivity.startAction(getContext(), item.getUser_id(), item.getNickname());
                        }
                    });
                    parentView.addView(itemView);
                }
            }

            adapter.addHeaderView(view);
            // Replaces all rows while keeping the header just added.
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Once the current page equals the page count, the end footer shows and load-more stops
        // calling back.
        if (currentPage == info.getPage_count()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage = currentPage + 1;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows come from the adapter's data list. The header's boss views have their own listeners
        // instead.
        SocietyCircleMemberBean item = (SocietyCircleMemberBean) adapter.getData().get(position);
        if (null != item)
            MyBusinessCardActivity.startAction(getContext(), item.getUser_id(), item.getNickname());
        else
            showCustomToast("获取用户信息失败！");
    }
}
