/*
 * Shows one paged list of news items for a single NewsType inside InfoListActivity. The presenter
 * is created in loadData, which shows the loading state and requests the first page.
 * Pull-to-refresh resets the presenter to page 1 before requesting. Scrolling to the end requests
 * the next page only while the presenter reports more data. Results arrive in onGetDataListSuccess
 * or onGetDataListFail, which decide whether to replace or append rows and which state the status
 * view shows. The refresh, retry and load-more callbacks all use the presenter, so they depend on
 * loadData having run.
 */
package com.eltator.gamebox.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.InfoBean;
import com.eltator.gamebox.bean.NewsType;
import com.eltator.gamebox.ui.game.presenter.InfoListPresenter;
import com.eltator.gamebox.ui.game.view.InfoListView;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：新闻列表
 */
public class InfoListFragment extends BaseLazyFragment implements InfoListView {

    InfoListPresenter presenter;
    int categoryId;
    CommonAdapter<InfoBean> adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    NewsType newsType;

    /**
     * The NewsType is stored under "data". initView casts it back, so this key must be present in
     * the arguments.
     */
    public static InfoListFragment newInstance(NewsType newsType) {
        Bundle arguments = new Bundle();
        InfoListFragment fragment = new InfoListFragment();
        arguments.putSerializable("data", newsType);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected void initView() {

        newsType = (NewsType) getArguments().getSerializable("data");
        // This cast requires the host to be InfoListActivity. Any other activity causes a
        // ClassCastException.
        categoryId = ((InfoListActivity) getActivity()).getCategoryId();

        initRefreshLayout();

        initRecyclerView();
        initAdapter();


        initData();
    }

    private void initRefreshLayout() {
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Setting page 1 first lets onGetDataListSuccess see a refresh on page 1 and
                // replace the list instead of appending to it.
                presenter.setCurPage(1);
                loadNextPageData();
            }
        });

        // Tells the two retry buttons apart by view id: one re-requests data, the other opens
        // Wi-Fi settings.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //网络出错
                if (view.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    loadNextPageData();
                }
                //无网络
                else if (view.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    private void initAdapter() {
        ArrayList<InfoBean> dataList = new ArrayList<>();
        adapter = new CommonAdapter<InfoBean>(R.layout.item_module_news_1, dataList) {
            @Override
            public void convertViewItem(BaseViewHolder helper, InfoBean infoBean) {
                helper.setText(R.id.tv_title, infoBean.getTitle());
                helper.setText(R.id.tv_content, infoBean.getDesc());
                helper.setText(R.id.tv_date, infoBean.getTime());
                helper.setText(R.id.tv_num, String.valueOf(infoBean.getViews())+"浏览量");

                ImageView iv_img = helper.getView(R.id.iv_img);
                // The image view is hidden when the item has no image URL and shown again
                // otherwise. Resetting visibility both ways keeps recycled rows from inheriting
                // the wrong state.
                if (TextUtils.isEmpty(infoBean.getImg())) {
                    iv_img.setVisibility(View.GONE);
                } else {
                    iv_img.setVisibility(View.VISIBLE);
                }
                ImageLoaderUtil.display(mContext, iv_img, infoBean.getImg(), R.mipmap.placeholder_square);
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the check on a later turn of the message loop, so the adapter is
                // not changed from inside its own load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            // The flag is true only for 4 or fewer rows, and BaseQuickAdapter's
                            // loadMoreEnd treats true as hiding the end footer. For example, 3
                            // rows hide the footer, while 5 rows show it.
                            boolean showEnd = adapter.getData().size() > 4 ? false : true;
                            adapter.loadMoreEnd(showEnd);
                        } else {
                            loadNextPageData();
                        }
                    }
                });
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row using its id and jump value.
                InfoBean info = InfoListFragment.this.adapter.getItem(position);
                InfoDetailActivity.start(getActivity(), info.getId(), info.getJump_value());

            }
        });
    }

    private void loadNextPageData() {
        // First load, refresh, retry and load-more all use this call. The presenter's current page
        // decides which page is fetched.
        presenter.getNewsList(categoryId, newsType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is still null if the fragment is destroyed before loadData runs.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onGetDataListSuccess(List<InfoBean> gameList) {
        multipleStatusView.showContent();
        // The empty state appears only when this response has no items and nothing was loaded
        // before. An empty later page keeps the existing rows.
        if (CollectionUtils.isNullOrEmpty(gameList) && adapter.getData().size() == 0) {
            multipleStatusView.showEmpty();
        }
        // Rows are replaced only during a pull refresh of page 1. Everything else, including the
        // first lazy load, which is not a refresh, is appended and stops the load-more spinner.
        if (ptrLayout.isRefreshing() && presenter.getCurPage() == 1) {
            adapter.setNewData(gameList);
        } else {
            adapter.addData(gameList);
            adapter.loadMoreComplete();
        }

        if (!presenter.isHasMoreData()) {
            boolean showEnd = adapter.getData().size() > 4 ? false : true;
            adapter.loadMoreEnd(showEnd);
        }

        // Ends the pull header after each success, whether or not a refresh was running.
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetDataListFail(String tips) {
        multipleStatusView.showContent();
        // During a refresh, or with nothing loaded, the full error view replaces the content.
        // Otherwise only the load-more footer shows the failure, and loaded rows stay visible.
        if (ptrLayout.isRefreshing() || adapter.getData().size() == 0) {
            multipleStatusView.showError();
            ptrLayout.refreshComplete();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void loadData() {
        // From here on the presenter exists, and the callbacks set up in initView can use it.
        presenter = new InfoListPresenter();
        presenter.attachView(this);

        // The loading view stays up until one of the two data callbacks calls showContent.
        multipleStatusView.showLoading();
        loadNextPageData();
    }

    private void initData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_info_list;
    }

}
