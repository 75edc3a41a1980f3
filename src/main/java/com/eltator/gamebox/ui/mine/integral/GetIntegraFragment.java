/*
 * Pages through the user's point records of type 1 with pull-to-refresh and load-more. initView
 * sets up the list and the refresh control and starts the first request. Each response reaches
 * setData on the main thread. setData replaces the list on refresh or appends on load-more, then
 * bumps currentPage and ends paging when a short page arrives. Refresh and load-more share
 * currentPage, which refresh resets to 1.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.IntegralBean;
import com.eltator.gamebox.ui.mine.integral.adapter.GetRecordAdapter;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 获取记录
 */
public class GetIntegraFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both the requested page size and the short-page test in setData use this value.
     */
    private static final int pageSize = 10;
    @BindView(R.id.rcv_get_integral)
    RecyclerView mRcvGetIntegral;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private GetRecordAdapter adapter;

    /**
     * Page to request next. It goes 1, 2, 3 and so on as responses succeed, and returns to 1 on
     * pull-to-refresh.
     */
    private int currentPage = 1;

    public static GetIntegraFragment newInstance() {
        GetIntegraFragment fragment = new GetIntegraFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_get_integra;
    }

    @Override
    protected void initView() {

        mRcvGetIntegral.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new GetRecordAdapter(R.layout.item_mine_integral);
        // The spinner is switched on 10 ms later from a posted task, while the request below
        // starts at once.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }, 10);

        mRcvGetIntegral.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is disabled during a refresh so both requests are not working from
                // currentPage together; setData re-enables it.
                adapter.setEnableLoadMore(false);
                currentPage = 1;
                getData(true);
            }
        });

        adapter.setOnLoadMoreListener(this, mRcvGetIntegral);
        adapter.setEmptyView(R.layout.item_view_empty);
        // The first request is not a refresh, so its items go in through addData for page 1.
        getData(false);
    }


    private void getData(final boolean isRefresh) {
        // The trailing 1 is the record type, and the only argument that differs from
        // ExpenseCalendarFragment's request.
        Api.getDefault().integralRecord(currentPage, pageSize, SPUtils.getUserToken(mActivity), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<IntegralBean>() {
                    @Override
                    protected void _onNext(IntegralBean response) {
                        List<IntegralBean.DataBean.ListBean> list = response.getData().getList();

                        // 请求成功则加载更多设为true
                        setData(isRefresh, list);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void _onError(String message) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A refresh error keeps the current items. A load-more error marks the
                        // footer as failed.
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }

                    }
                });
    }

    private void setData(boolean isRefresh, List data) {

        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        currentPage++;
        // A null list is treated as zero items.
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // An empty appended page changes no items, but currentPage still advances.
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Example: 10 items equals pageSize, so loadMoreComplete allows another page. A page of 3
        // items calls loadMoreEnd and paging stops.
        if (size < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {

        getData(false);
    }

}
