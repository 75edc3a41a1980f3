/*
 * Shows a paged list of clubs from SelectGroupPresenter, marks the one whose id was passed in, and
 * returns the tapped ClubBean to the caller as the "data" extra with RESULT_OK. initData creates
 * the presenter and requests the first page. The presenter then calls back into
 * onGetDataListSuccess or onGetDataListFail, and this screen decides from those results between
 * replacing the list, appending to it, or showing empty, error and end-of-list states. Paging
 * state lives in the presenter, which this class reads through getCurPage and isHasMoreData.
 * Scrolling to the bottom and the retry button both request another page through loadNextPageData.
 */
package com.eltator.gamebox.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.ui.post.presenter.SelectGroupPresenter;
import com.eltator.gamebox.ui.post.view.SelectGroupView;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.DividerItemDecoration;
import com.eltator.gamebox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends BaseActivity implements SelectGroupView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;

    SelectGroupPresenter presenter;
    CommonAdapter<ClubBean> adapter;
    /**
     * Id of the club to mark as selected, read from the launching intent; when the extra is absent
     * it is 0, so no row is marked unless a club has id 0.
     */
    int selectedGroupId;

    /**
     * Launches for a result with request code 100, so the caller's onActivityResult must check
     * code 100 and read the ClubBean from the "data" extra.
     */
    public static void start(Activity activity, int groupId) {
        Intent intent = new Intent(activity, SelectGroupActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_select_group;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("选择圈子");
        selectedGroupId = getIntent().getIntExtra("groupId", 0);
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
    }

    @Override
    protected void initListener() {
    }

    private void initRefreshLayout() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status view shares one listener between its error and no-network states, so
                // the clicked view's id picks the action: error reloads through the presenter,
                // while no network opens Wi-Fi settings and loads nothing.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    loadNextPageData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    private void initAdapter() {
        List<ClubBean> data = new ArrayList<>();
        adapter = new CommonAdapter<ClubBean>(R.layout.item_club_info, data) {
            @Override
            public void convertViewItem(BaseViewHolder helper, ClubBean item) {
                helper.setText(R.id.tv_title, item.getCommunity_name());
                helper.setText(R.id.tv_content, item.getSubtitle());
                // Shows the status icon only on the row whose community id equals selectedGroupId;
                // with an id of 5, only the club with community_id 5 gets it.
                helper.setVisible(R.id.iv_status, item.getCommunity_id()== selectedGroupId);
                RoundCornerImageView view = helper.getView(R.id.iv_img);
                GlideApp.with(mContext)
                        .load(item.getIcon())
                        .placeholder(R.mipmap.placeholder_square)
                        .error(R.mipmap.placeholder_square)
                        .centerCrop()
                        .into(view);
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Runs the check in a later main-thread message, not inside the adapter's
                // load-more callback, so any loadMoreEnd or data change happens outside that
                // callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            // Passes true when at most one page of items is loaded, matching the
                            // AppConfig.PAGE_SIZE limit used in onGetDataListSuccess.
                            boolean enableLoadMoreEndClick = adapter.getData().size() <= AppConfig.PAGE_SIZE;
                            adapter.loadMoreEnd(enableLoadMoreEndClick);
                            return;
                        }
                        loadNextPageData();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1,
                getResources().getDrawable(R.drawable.item_vertical_decoration)));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter hides the field, so the row is read through
                // SelectGroupActivity.this.adapter; putExtra needs ClubBean to be Parcelable or
                // Serializable for this to compile.
                ClubBean bean = SelectGroupActivity.this.adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Which page is fetched is decided by the presenter's own state, not by this activity.
     */
    private void loadNextPageData() {
        presenter.getList();
    }

    @Override
    protected void initData() {
        // The presenter exists only from here on; retry and load-more both call presenter, so they
        // must not fire before initData runs.
        presenter = new SelectGroupPresenter();
        presenter.attachView(this);
        multipleStatusView.showLoading();
        loadNextPageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before initData has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onGetDataListSuccess(List<ClubBean> list) {
        // showContent comes first, so the empty state set just below takes effect when the very
        // first result has no items.
        multipleStatusView.showContent();
        if (CollectionUtils.isNullOrEmpty(list) && adapter.getData().size() == 0) {
            multipleStatusView.showEmpty();
        }
        // Page 1 replaces the whole list, so a reload through the error retry starts over; later
        // pages are appended and the load-more footer is reset.
        if (presenter.getCurPage() == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        if (!presenter.isHasMoreData()) {
            // true when the total is at most one page: with a PAGE_SIZE of 10, 10 items gives true
            // and 11 gives false.
            adapter.loadMoreEnd(adapter.getData().size() > AppConfig.PAGE_SIZE ? false : true);
        }
    }

    @Override
    public void onGetDataListFail(String errorMsg) {
        // With nothing loaded, the full-screen error with its retry button is shown; once rows
        // exist, only the footer reports the failure and the list stays visible.
        multipleStatusView.showContent();
        if (adapter.getData().size() == 0) {
            multipleStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
    }
}
