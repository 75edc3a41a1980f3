package com.eltator.gamebox.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.EmptyStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;

import java.util.List;

/**
 * Base for a lazily loaded, paged list with pull-to-refresh. Subclasses supply the adapter and the
 * request for currentPage; each response goes to the registered listener, which hands the rows to
 * setData. A refresh asks for page 1 and replaces the rows, a load-more asks for the next page and
 * appends; a page shorter than AppConfig.PAGE_SIZE is the last.
 */
public abstract class BaseLoadMoreFragment<T extends BaseData> extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public int currentPage = 1;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.status_view)
    MultipleStatusView status_view;
    @BindView(R.id.rcvSystemMessage)
    RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    private BaseLoadMoreListener<T> listener;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base_load_more;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        status_view.showLoading();
        init();
    }

    public abstract BaseQuickAdapter getAdapter();

    public abstract Observable<T> getObservable();

    public abstract void init();

    /**
     * Shown in place of the list when the first page is empty.
     */
    public void setEmptyView(String text, int imageRes) {
        EmptyStateView emptyView = new EmptyStateView(getActivity());
        emptyView.setStatusView(imageRes, text);
        adapter.setEmptyView(emptyView);
    }

    private void refresh() {
        // No load-more while a refresh runs; setData switches it back on.
        adapter.setEnableLoadMore(false);
        currentPage = 1;
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        getObservable().compose(RxUtils.<T>applyIOToMainThreadSchedulers())
                .compose(this.<T>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<T>() {
                    @Override
                    protected void _onNext(T t) {
                        if (listener != null) {
                            listener.loadMoreSuccend(t, isRefresh);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (ptrLayout == null) {
                            return;
                        }
                        ptrLayout.refreshComplete();
                        status_view.showContent();
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * Takes one page of rows; the page after it is asked for next.
     */
    public void setData(boolean isRefresh, List list) {
        // The views are null once unbound, so a late response is dropped.
        if (ptrLayout == null) {
            return;
        }
        int size = list == null ? 0 : list.size();
        ptrLayout.refreshComplete();
        status_view.showContent();
        adapter.setEnableLoadMore(true);
        currentPage++;
        if (isRefresh) {
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }
        if (size < AppConfig.PAGE_SIZE) {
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
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts again from page 1.
        currentPage = 1;
    }
}
