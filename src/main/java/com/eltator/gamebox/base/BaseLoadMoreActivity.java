package com.eltator.gamebox.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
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
 * A screen with a title bar over a paged list with pull-to-refresh; page 1 loads when it opens.
 * Subclasses supply the adapter and the request for currentPage; each response goes to the
 * registered listener, which hands the rows to setData. A refresh asks for page 1 and replaces the
 * rows, a load-more asks for the next page and appends; a page shorter than AppConfig.PAGE_SIZE is
 * the last.
 */
public abstract class BaseLoadMoreActivity<T extends BaseData> extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    public int currentPage = 1;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.status_view)
    MultipleStatusView status_view;
    @BindView(R.id.rcvSystemMessage)
    RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    private BaseLoadMoreListener<T> listener;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_base_load_more;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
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

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void initListener() {
    }

    public abstract BaseQuickAdapter getAdapter();

    public abstract Observable<T> getObservable();

    public abstract void init();

    public void setTcTopBarTitle(String title) {
        tcTopBarTitle.setText(title);
    }

    /**
     * Shown in place of the list when the first page is empty.
     */
    public void setEmptyView(String text, int imageRes) {
        EmptyStateView emptyView = new EmptyStateView(this);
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
}
