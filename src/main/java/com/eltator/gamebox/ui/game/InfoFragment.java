/*
 * Shows a four-column grid of game categories above a paged list of CustomItemBean entries, inside
 * a pull-to-refresh layout and a status view. The InfoPresenter created in loadData tracks the
 * page and whether more data remains. It answers each request through onGetDataListSuccess, with
 * the items and sometimes the categories, or through onGetDataListFail. Pulling resets to page 1
 * and scrolling to the end asks for the next page. Tapping an item opens a post or video detail
 * screen, chosen by its business value.
 */
package com.eltator.gamebox.ui.game;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.game.adapter.CustomItemAdapter;
import com.eltator.gamebox.ui.game.presenter.InfoPresenter;
import com.eltator.gamebox.ui.game.view.InfoView;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: a row of game columns (全部 opens their full list) over the paged feed of the platform's
 * items.
 */
public class InfoFragment extends BaseLazyFragment implements InfoView {

    @BindView(R.id.game_recycler_view)
    RecyclerView gameRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    ScrollPtrFrameLayout ptrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Created in loadData. The refresh, retry and load-more callbacks use it without a null check,
     * so they depend on loadData having run first.
     */
    InfoPresenter presenter;
    CustomItemAdapter adapter;
    CommonAdapter<GameCategoryBean> gameAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView() {
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to page 1, so the answer replaces the feed instead of being appended.
                presenter.setCurPage(1);
                presenter.getItemList();
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error layout's retry view reloads, at the presenter's current page.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    presenter.getItemList();
                }
            }
        });
        // Four categories per row.
        gameRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        gameAdapter = new CommonAdapter<GameCategoryBean>(R.layout.item_game_item, new ArrayList<GameCategoryBean>()) {
            @Override
            public void convertViewItem(BaseViewHolder holder, GameCategoryBean item) {
                holder.setText(R.id.tv_name, item.getTitle());
                ImageLoaderUtil.displayAvatar(mContext, (ImageView) holder.getView(R.id.iv_icon), item.getImg());
            }
        };
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Passes the tapped category to GameColumnActivity, which shows its title and
                // content.
                GameColumnActivity.start(getActivity(), gameAdapter.getItem(position));
            }
        });
        gameRecyclerView.setAdapter(gameAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off, so the feed moves with the layout around it together with the
        // category grid.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CustomItemAdapter(getActivity(), new ArrayList<CustomItemBean>());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posted, so the request and any loadMoreEnd run after RecyclerView's current pass
                // rather than while it binds the last row.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isHasMoreData()) {
                            presenter.getItemList();
                        } else {
                            // loadMoreEnd(true) hides the end-of-list footer. The argument is true
                            // when the whole feed is no longer than one page (at most PAGE_SIZE
                            // items).
                            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
                        }
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CustomItemBean bean = adapter.getItem(position);
                // Business 1 or 4 opens PostDetailActivity; every other value, unknown ones
                // included, opens VideoDetailActivity. Both receive the item's id.
                if (bean.getBusiness() == 1 || bean.getBusiness() == 4) {
                    PostDetailActivity.start(getActivity(), bean.getId());
                } else {
                    VideoDetailActivity.start(getActivity(), bean.getId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Shows loading and asks for the current page. Later loads come from pull, retry and load
        // more.
        presenter = new InfoPresenter();
        presenter.attachView(this);
        multipleStatusView.showLoading();
        presenter.getItemList();
    }

    @OnClick(R.id.tv_all)
    public void onViewClicked() {
        GameColumnListActivity.start(getActivity());
    }

    @Override
    public void onGetDataListSuccess(List<CustomItemBean> dataList, List<GameCategoryBean> categoryList) {
        multipleStatusView.showContent();
        // A null category list keeps the grid as it was, so responses without categories leave it
        // unchanged.
        if (categoryList != null) {
            gameAdapter.setNewData(categoryList);
        }
        // getCurPage is 1 for a first or refreshed load, which replaces the feed. Later pages are
        // appended and end the footer's loading state.
        if (presenter.getCurPage() == 1) {
            adapter.setNewData(dataList);
        } else {
            adapter.addData(dataList);
            adapter.loadMoreComplete();
        }
        // An empty feed shows the empty view even when categories arrived.
        if (adapter.getData().isEmpty()) {
            multipleStatusView.showEmpty();
        }
        // Once no more pages remain, loading more ends, with the same footer rule as the load-more
        // listener.
        if (!presenter.isHasMoreData()) {
            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
        }
        // Both outcomes close the pull-down header.
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetDataListFail(String message) {
        ptrLayout.refreshComplete();
        // With no items, the whole page shows the error and its retry view. With items, only the
        // load-more footer shows the failure.
        if (adapter.getData().isEmpty()) {
            multipleStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if loadData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
