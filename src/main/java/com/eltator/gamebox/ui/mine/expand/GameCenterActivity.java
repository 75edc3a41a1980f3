/*
 * Shows a game list grouped by entry, where each group can expand to its games. initView sets the
 * title, pull-to-refresh, retry handling, layout manager and adapter. initData attaches a
 * GameCenterPresenter, shows the loading state and requests the list. The presenter answers
 * through onGetDataListSuccess or onGetDataListFail. Success nests each group's games as sub-items
 * and replaces the adapter data. Failure keeps any shown content or shows the error view. Both
 * callbacks end the refresh animation.
 */
package com.eltator.gamebox.ui.mine.expand;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.GameInfoBean;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.ui.game.adapter.GameCenterAdapter;
import com.eltator.gamebox.ui.mine.expand.presenter.GameCenterPresenter;
import com.eltator.gamebox.ui.mine.expand.view.GameCenterView;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GameCenterActivity extends BaseActivity implements GameCenterView {
    /**
     * Opens the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GameCenterActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Created and attached in initData and detached in onDestroy, which checks for null in case
     * initData never ran.
     */
    GameCenterPresenter presenter;

    GameCenterAdapter centerAdapter;
    /**
     * Starting list passed to the GameCenterAdapter constructor in initRefreshLayout.
     */
    List<MultiItemEntity> dataListBeans = new ArrayList<>();

    /**
     * Needs bound views, since it shows the loading state before the request. The view is attached
     * first because the presenter reports back through it.
     */
    @Override
    protected void initData() {
        presenter = new GameCenterPresenter();
        presenter.attachView(this);
        multipleStatusView.showLoading();
        loadNextPageData();
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("游戏中心");
        // Order matters: initRefreshLayout creates centerAdapter, and initAdapter then attaches
        // and configures it. Swapping them would leave the adapter null.
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_game_center;
    }

    @Override
    protected void initListener() {

    }

    private void initRefreshLayout() {
        centerAdapter = new GameCenterAdapter(dataListBeans);
        // With a resistance of 2.6, a 260 px drag moves the header about 100 px. The header stays
        // shown until a result callback calls refreshComplete.
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads the whole list, and onGetDataListSuccess replaces the current
                // data with the result.
                loadNextPageData();
            }
        });

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry listener checks which control was tapped. The error view retries with
                // the loading state shown, and the no-network view opens the system Wi-Fi settings
                // without retrying.
                if (view.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    loadNextPageData();
                } else if (view.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    private void initAdapter() {
        recyclerView.setAdapter(centerAdapter);
        //链接跳转统一处理；
        centerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped child's id decides the cast. tvGameStart treats the item as a game
                // and opens its Android link in the web view, and llCommunity treats it as a group
                // and opens its community. Other ids do nothing. The position indexes the
                // adapter's data, which holds both groups and games.
                switch (view.getId()) {
                    case R.id.tvGameStart:
                        GameInfoBean.DataBean.DataListBean.DataGameListBean dataGameListBean = (GameInfoBean.DataBean.DataListBean.DataGameListBean) adapter.getData().get(position);
                        String game_url = dataGameListBean.getLink_android();
                        WebViewActivity.toUrl(GameCenterActivity.this, game_url);
                        break;
                    case R.id.llCommunity:
                        GameInfoBean.DataBean.DataListBean dataListBean = (GameInfoBean.DataBean.DataListBean) adapter.getData().get(position);
                        CommunityDetailsActivity.start(GameCenterActivity.this, dataListBean.getCommunity_id());
                        break;
                }
            }
        });

        // The footer shows the load_end text once loadMoreEnd is called after a non-empty result.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTip(getResources().getString(R.string.load_end));
        centerAdapter.setLoadMoreView(customLoadMoreView);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * 获取游戏列表(刷新)
     */
    private void loadNextPageData() {
        // The first load, pull-to-refresh and error retry all go through here.
        presenter.getGameList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onGetDataListSuccess(List<GameInfoBean.DataBean.DataListBean> dataListBean) {

        multipleStatusView.showContent();
        // Each group's games are added as expandable sub-items, and only the last game hides its
        // divider. For a group of 3 games, indices 0 to 2 are added and only index 2 gets
        // setShowLine(false). A group with no games adds nothing.
        for (GameInfoBean.DataBean.DataListBean bean : dataListBean) {
            int size = bean.getGameList().size();
            for (int i = 0; i < size; i++) {
                bean.addSubItem(bean.getGameList().get(i));
                if (i == (size - 1)) {
                    GameInfoBean.DataBean.DataListBean.DataGameListBean dataGameListBean = bean.getGameList().get(i);
                    dataGameListBean.setShowLine(false);

                }
            }
        }
        // replaceData puts only the groups in the adapter. expandAll then inserts each group's
        // games after it, so click positions count both kinds of row.
        centerAdapter.replaceData(dataListBean);
        centerAdapter.expandAll();
        // Ends the pull animation whether or not a pull started this load.
        ptrLayout.refreshComplete();
        // An empty result shows the empty view and disables pull-to-refresh. A non-empty result
        // marks loading as finished, so the footer shows its end tip and asks for no further page.
        if (CollectionUtils.isNullOrEmpty(dataListBean)) {
            multipleStatusView.showEmpty();
            ptrLayout.setEnabled(false);
        } else {
            centerAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetDataListFail(String errorMsg) {
        // The content view stays as last loaded when the list has data; otherwise the error view
        // is shown. errorMsg is not displayed.
        if (centerAdapter.getData().isEmpty()) {
            multipleStatusView.showError();
        } else {
            multipleStatusView.showContent();
        }
        // Also ends the pull on failure, so setKeepHeaderWhenRefresh does not leave the header
        // pinned.
        ptrLayout.refreshComplete();
    }
}
