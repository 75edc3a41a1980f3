/*
 * Shows the paged activity list in a RecyclerView, inside a pull-to-refresh layout and a status
 * view that switches between loading, content, empty and error. The ActPresenter created in
 * loadData owns the current page and whether more data remains. Pulling, retrying and scrolling to
 * the end all ask it for the list. It answers through onGetDataListSuccess or onGetDataListFail,
 * where page 1 replaces the adapter's data and later pages are appended.
 */
package com.eltator.gamebox.ui.act;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.ui.act.presenter.ActPresenter;
import com.eltator.gamebox.ui.act.view.ActView;
import com.eltator.gamebox.ui.game.adapter.ActInfoAdapter;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity (活动) tab: the paged list of activities, each row with its video grid; a row opens
 * ActDetailActivity.
 */
public class ActFragment extends BaseLazyFragment implements ActView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;

    /**
     * Null until loadData runs. refreshData checks for this, so a pull that comes earlier does
     * nothing.
     */
    ActPresenter presenter;
    ActInfoAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_act;
    }

    @Override
    protected void initView() {
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the retry view inside the error layout reloads. It does not reset the page,
                // so the same request is made again.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    presenter.getItemList();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ActInfoAdapter(R.layout.item_act_info, new ArrayList<ActInfoBean>());
        // ActInfoAdapter handles its own row clicks.
        adapter.setOnItemClickListener(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posted, so the request and any loadMoreEnd run after RecyclerView's current pass
                // rather than while the adapter is binding the last row.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isHasMoreData()) {
                            presenter.getItemList();
                        } else {
                            // loadMoreEnd(true) hides the end-of-list footer. The argument is true
                            // when the whole list is no longer than one page (size at most
                            // PAGE_SIZE); a longer list shows the footer.
                            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter = new ActPresenter();
        presenter.attachView(this);
        multipleStatusView.showLoading();
        presenter.getItemList();
    }

    /**
     * Loads the list again from the first page, e.g. after an activity video was posted.
     */
    public void refreshData() {
        if (presenter == null) {
            return;
        }
        // Starts again at page 1, so the success callback replaces the list instead of appending
        // to it.
        presenter.setCurPage(1);
        presenter.getItemList();
    }

    @Override
    public void onGetDataListSuccess(List<ActInfoBean> list) {
        multipleStatusView.showContent();
        // The presenter counts the page on only after this call, so 1 is the first page.
        if (presenter.getCurPage() == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Checked after the data change. An empty first page shows the empty view, while an empty
        // later page leaves the earlier rows in place.
        if (CollectionUtils.isNullOrEmpty(adapter.getData())) {
            multipleStatusView.showEmpty();
        }
        // Once the presenter reports no further pages, loading more ends, with the same footer
        // rule as the load-more listener.
        if (!presenter.isHasMoreData()) {
            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
        }
        // Both outcomes close the pull-down header.
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetDataListFail(String msg) {
        ptrLayout.refreshComplete();
        // With no rows yet, the whole page shows the error and its retry view. Otherwise only the
        // load-more footer reports the failure.
        if (adapter.getData().isEmpty()) {
            multipleStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when loadData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
