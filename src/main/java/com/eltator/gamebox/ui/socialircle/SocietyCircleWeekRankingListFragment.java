/*
 * Shows a community's weekly activity ranking as a paged, pull-to-refresh list, with the entries
 * from getMyList drawn above it in a header. The flow matches the member list. initView sets up
 * the refresh layout, the adapter and the listeners, reads the community id and calls loadData.
 * loadData requests the ranking page in currentPage, together with the stored user token.
 * onDataSetChange handles each response, rebuilding the header and the list on page 1 and
 * appending on later pages. Ranks 1 to 3 show an image looked up by name, and higher ranks show
 * the number as text, both in adapter rows and in header rows.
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
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class SocietyCircleWeekRankingListFragment extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.multiple_status_view)
    MultipleStatusView status_view;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView. The refresh handler and the request callbacks use it, so initView must
     * run first.
     */
    private BaseQuickAdapter adapter;
    private static final int FIRSTPAGE = 1;
    /**
     * Page to request next. Refresh resets it, load-more increments it, and each response
     * overwrites it with the server's page.
     */
    private int currentPage = FIRSTPAGE;
    /**
     * Community id from the arguments, or -1 when it was not supplied.
     */
    private int id;

    public static SocietyCircleWeekRankingListFragment newInstance(int id) {
        Bundle args = new Bundle();
        // Must match the key read back in initView.
        args.putInt("community_id", id);
        SocietyCircleWeekRankingListFragment fragment = new SocietyCircleWeekRankingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_societycirclememberlist;//与成员列表共用一个布局
    }

    @Override
    protected void initView() {
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Stops load-more during a refresh, so it cannot advance currentPage after this
                // reset.
                adapter.setEnableLoadMore(false);
                currentPage = FIRSTPAGE;

                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new BaseQuickAdapter<SocietyCircleMemberBean, BaseViewHolder>(R.layout.item_societycircleweekrankinglist, null) {
            @Override
            protected void convert(BaseViewHolder holder, SocietyCircleMemberBean item) {
                ImageView ivAvatar = holder.getView(R.id.ivAvatar);
                ImageLoaderUtil.displayCircle(mContext, ivAvatar, item.getAvatar());
                holder.setText(R.id.tvName, item.getNickname());
                // The active value is formatted into the societycircle_active_value string
                // template.
                holder.setText(R.id.tvLiveness, getResources().getString(R.string.societycircle_active_value, item.getActive_value()));
                TextView tvRank = holder.itemView.findViewById(R.id.tvRank);
                ImageView ivRank = holder.itemView.findViewById(R.id.ivRank);
                tvRank.setText(String.valueOf(item.getRank()));
                // Example: rank 2 hides the number and loads the mipmap named ranking_2 from this
                // app's package. Rank 7 shows "7" as text and hides the image.
                if (item.getRank() <= 3){
                    tvRank.setVisibility(View.GONE);
                    int resourceId = getResources().getIdentifier("ranking_" + item.getRank(), "mipmap", getContext().getPackageName());
                    ivRank.setImageResource(resourceId);
                    ivRank.setVisibility(View.VISIBLE);
                }else{
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);//开启加载更多监听
        adapter.setLoadMoreView(new CustomLoadMoreView());
        status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error retry shows loading itself. The no-network retry only reloads, relying
                // on loadData to show loading when on the first page.
                if (v.getId() == R.id.error_retry_view) {
                    status_view.showLoading();
                    loadData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    loadData();
                }
            }
        });

        // Read before the first loadData, which sends it with every request.
        id = getArguments().getInt("community_id", -1);
        loadData();
    }

    protected void loadData() {
        // Only the first page covers the screen with the loading view. Later pages use the
        // load-more footer.
        if (currentPage == FIRSTPAGE) {
            status_view.showLoading();
        }
        // The user token is read from SPUtils on every request, so a changed login is picked up on
        // the next page or refresh.
        Api.getDefault().clubRanking(currentPage, id, SPUtils.getUserToken(getContext()))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<ClubMemberBean>() {
                    @Override
                    protected void _onNext(ClubMemberBean bean) {
                        // Footer and refresh states are reset before onDataSetChange, so its
                        // loadMoreEnd on the last page is the state that remains.
                        adapter.loadMoreComplete();
                        ptrLayout.refreshComplete();
                        // onDataSetChange can still replace this with the empty view on page 1.
                        status_view.showContent();
                        onDataSetChange(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The footer switches to its failed state and the refresh indicator stops.
                        // The whole view then shows the error state.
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
        ClubMemberBean.DataBean.InfoBean info = bean.getData().getInfo();
        // currentPage takes the page the server reports, so the next load-more counts on from that
        // value.
        currentPage = info.getPage();
        // Header entries come from getMyList, despite the variable name.
        List<SocietyCircleMemberBean> bossList = bean.getData().getMyList();
        List<SocietyCircleMemberBean> list = bean.getData().getList();


        // When the reported page equals the page count, the adapter is told that no further pages
        // exist.
        if (currentPage == info.getPage_count()) {
            adapter.loadMoreEnd();
        }
        if (currentPage == FIRSTPAGE) {
            // The empty view shows only when both the header list and the ranking list are null or
            // empty.
            if ((null == bossList || bossList.isEmpty()) && (null == list || list.isEmpty())) {
                status_view.showEmpty();
            }

            // The header is removed and rebuilt only when the header list has entries.
            if (null != bossList && !bossList.isEmpty()) {
                adapter.removeAllHeaderView();
                View view = LayoutInflater.from(getContext()).inflate(R.layout.header_societycircleweekrankinglist, null);

                ViewGroup parentView = view.findViewById(R.id.loTopHeader);
                parentView.setVisibility(View.VISIBLE);
                for (SocietyCircleMemberBean item : bossList) {
                    // Inflated against parentView without attaching, so the item's root keeps its
                    // XML layout params. addView attaches it afterwards.
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_societycircleweekrankinglist, parentView, false);
                    ImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
                    TextView tvName = itemView.findViewById(R.id.tvName);
                    TextView tvRank = itemView.findViewById(R.id.tvRank);
                    TextView tvLiveness = itemView.findViewById(R.id.tvLiveness);
                    ImageView ivRank = itemView.findViewById(R.id.ivRank);
                    ImageLoaderUtil.displayCircle(getContext(), ivAvatar, item.getAvatar());
                    tvName.setText(item.getNickname());
                    tvRank.setText(String.valueOf(item.getRank()));
                    // Same rank rule as the adapter rows: 3 or below uses the named image, above 3
                    // uses the number.
                    if (item.getRank() <= 3){
                        tvRank.setVisibility(View.GONE);
                        int resourceId = getResources().getIdentifier("ranking_" + item.getRank(), "mipmap", getContext().getPackageName());
                        ivRank.setImageResource(resourceId);
                        ivRank.setVisibility(View.VISIBLE);
                    }else{
                        tvRank.setVisibility(View.VISIBLE);
                        ivRank.setVisibility(View.GONE);
                    }
                    tvLiveness.setText(getResources().getString(R.string.societycircle_active_value, item.getActive_value()));
                    // Header rows get no click listener, so only adapter rows open a business
                    // card.
                    parentView.addView(itemView);
                }

                adapter.addHeaderView(view);
            }

            // Page 1 replaces every adapter row. The header sits outside the data list.
            adapter.setNewData(list);
        } else {
            // Later pages append after the rows already loaded.
            adapter.addData(list);
        }
        if (currentPage == info.getPage_count()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page number is derived from the last page the server reported.
        currentPage = currentPage + 1;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only adapter rows reach this handler. The position indexes the adapter's data list.
        SocietyCircleMemberBean item = (SocietyCircleMemberBean) adapter.getData().get(position);
        if (null != item)
            MyBusinessCardActivity.startAction(getContext(), item.getUser_id(), item.getNickname());
        else
            showCustomToast("获取用户信息失败！");
    }
}
