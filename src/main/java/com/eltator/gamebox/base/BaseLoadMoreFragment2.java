/*
 * Loads a list page by page into a RecyclerView inside a lazily loaded fragment. The subclass
 * supplies the adapter, the Observable for a page and any setup in init. loadData and the
 * adapter's load-more trigger both call getData(false), and a swipe refresh calls getData(true). A
 * successful result only reaches the registered BaseLoadMoreListener, while setData merges a page
 * into the adapter. currentPage is the shared page counter: refresh and onDestroyView reset it to
 * 1, and each setData call adds one.
 */
package com.eltator.gamebox.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.List;

public abstract class BaseLoadMoreFragment2<T extends BaseData> extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page length that marks the end of the data: any page shorter than this ends load-more in
     * setData.
     */
    public static final int pageSize = 20;
    public int currentPage = 1;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcvSystemMessage)
    RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    private BaseLoadMoreListener<T> listener;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh starts disabled, so the refresh listener below only fires if a subclass
        // enables the layout again.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh; setData or the error path switches
                // it back on.
                adapter.setEnableLoadMore(false);
                currentPage = 1;
                getData(true);
            }
        });
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        init();

    }

    public abstract BaseQuickAdapter getAdapter();

    public abstract void init();

    /**
     * Without a listener a successful response is dropped. An error stops the refresh spinner,
     * switches load-more back on and marks the footer as failed; currentPage stays as it was.
     */
    public void getData(final boolean isRefresh) {
        // Results arrive on the main thread and are dropped once the host activity is destroyed.
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        getObservable().compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(((BaseActivity) getActivity()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<T>() {
                    @Override
                    protected void _onNext(T o) {
                        if (listener != null)
                            listener.loadMoreSuccend(o, isRefresh);
                    }

                    @Override
                    protected void _onError(String msg) {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    public abstract Observable<T> getObservable();

    public void setData(boolean isRefresh, List list) {
        // A null layout means the views were already unbound, so a late result is ignored and
        // currentPage is left unchanged.
        if (swipeRefreshLayout == null) {
            return;
        }
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // This runs on every call, including a refresh, so after a refresh delivers page 1 the
        // counter reads 2.
        currentPage++;
        int listSize = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else if (listSize > 0) {
            adapter.addData(list);
        }
        // Example with pageSize 20: a page of 20 keeps load-more open through loadMoreComplete. A
        // page of 7, or a null list counted as 0, marks the end through loadMoreEnd.
        if (listSize < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData(false);
    }

    public void setLoadMoreListener(BaseLoadMoreListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void loadData() {
        getData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentPage = 1;
    }
}
