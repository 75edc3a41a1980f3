/*
 * Pages through the user's point records of type 0 with pull-to-refresh and load-more. initView
 * wires the list and the refresh control, then starts the first load. getData calls integralRecord
 * on an io thread and delivers the result on the main thread. There setData replaces or appends
 * items, advances currentPage, and decides whether more pages exist. Refresh resets currentPage to
 * 1 and load-more asks for the next page, so both paths share that one counter.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.IntegralBean;
import com.eltator.gamebox.ui.mine.integral.adapter.ConsumptionRecordAdapter;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 消费记录
 */
public class ExpenseCalendarFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Used both as the page size sent to the server and as the threshold in setData: a page with
     * fewer than 10 items counts as the last one.
     */
    private static final int pageSize = 10;
    @BindView(R.id.rcv_expense_calendar)
    RecyclerView mRcvExpenseCalendar;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;

    private ConsumptionRecordAdapter adapter;

    /**
     * The next page to request, starting at 1. setData increments it after each successful
     * response, and pull-to-refresh sets it back to 1.
     */
    private int currentPage = 1;

    public static ExpenseCalendarFragment newInstance() {
        ExpenseCalendarFragment fragment = new ExpenseCalendarFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_expense_calendar;
    }

    @Override
    protected void initView() {

        mRcvExpenseCalendar.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new ConsumptionRecordAdapter(R.layout.item_mine_integral);
        // Turns the spinner on from a task posted 10 ms later rather than during initView. Both
        // the success path and the error path turn it off again.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        },10);

        mRcvExpenseCalendar.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a refresh runs, so the two requests do not both
                // work from currentPage at once. setData turns it back on.
                adapter.setEnableLoadMore(false);
                currentPage = 1;
                getData(true);
            }
        });

        adapter.setOnLoadMoreListener(this,mRcvExpenseCalendar);
        adapter.setEmptyView(R.layout.item_view_empty);
        // The first load passes isRefresh=false, so its items are appended with addData rather
        // than set with setNewData, starting from page 1.
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        // The trailing 0 picks the record type; GetIntegraFragment sends 1 to the same call.
        Api.getDefault().integralRecord(currentPage,pageSize,SPUtils.getUserToken(mActivity),0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<IntegralBean>() {
                    @Override
                    protected void _onNext(IntegralBean response) {
                        List<IntegralBean.DataBean.ListBean> list = response.getData().getList();


                        // 请求成功则加载更多设为true
                        setData(isRefresh,list);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void _onError(String message) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A failed refresh leaves the list as it was. Only a failed load-more
                        // marks the load-more footer as failed.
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
        // A null list counts as zero items.
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing, but it still advances currentPage and ends
            // paging below.
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // For example, with pageSize 10, a page of 10 items calls loadMoreComplete, so reaching
        // the bottom requests the next page. A page of 7 or 0 items calls loadMoreEnd, and no
        // further page is requested.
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
