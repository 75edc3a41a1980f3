/*
 * Lists every game category in a three-column grid and opens GameColumnActivity for the tapped
 * one. initData creates the presenter and requests the list once. onGetDataListSuccess replaces
 * the adapter's data and shows the empty screen when nothing came back, while onGetDataListFail
 * shows the error screen. The retry view on either screen shows loading and repeats the same
 * request, so the list is loaded whole, without paging or pull-to-refresh.
 */
package com.eltator.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.ui.game.presenter.GameColumnPresenter;
import com.eltator.gamebox.ui.game.view.GameColumnView;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏品类列表 (游戏专栏)
 */
public class GameColumnListActivity extends BaseActivity implements GameColumnView{

    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    GameColumnPresenter presenter;
    CommonAdapter<GameCategoryBean> adapter;

    /**
     * No extras are needed; the screen fetches its own list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GameColumnListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("游戏专栏");

        initRefreshLayout();
        initRecyclerView();
        initAdapter();

        // The loading screen shows until one of the two callbacks replaces it.
        multipleStatusView.showLoading();
    }

    private void initRefreshLayout() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the retry views of the error and empty screens reload; other clicks in the
                // status view are ignored.
                if (v.getId() == R.id.error_retry_view || v.getId() == R.id.empty_retry_view) {
                    multipleStatusView.showLoading();
                    loadNextPageData();
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Draws dividers between grid cells from the given drawable.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.white_divider_5_bg));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category bean is passed whole to the column screen.
                GameCategoryBean categoryBean = GameColumnListActivity.this.adapter.getItem(position);
                GameColumnActivity.start(mContext, categoryBean);
            }
        });
    }

    private void initAdapter() {
        List<GameCategoryBean> list = new ArrayList<>();
        adapter = new CommonAdapter<GameCategoryBean>(R.layout.item_game_item, list) {
            @Override
            public void convertViewItem(BaseViewHolder holder, GameCategoryBean item) {
                // Each cell shows the category title and its image, loaded through displayAvatar.
                holder.setText(R.id.tv_name, item.getTitle());
                ImageView iconView = holder.getView(R.id.iv_icon);
                ImageLoaderUtil.displayAvatar(mContext, iconView, item.getImg());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPageData() {
        presenter.getItemList();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_game_column_list;
    }

    @Override
    protected void initData() {
        presenter = new GameColumnPresenter();
        presenter.attachView(this);

        // This is the only request made on its own; later ones come only from a retry tap.
        loadNextPageData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onGetDataListSuccess(List<GameCategoryBean> list) {
        multipleStatusView.showContent();
        // The empty screen appears only when the response is null or empty and nothing is shown
        // yet. setNewData still replaces the rows, so an empty response after a filled one leaves
        // an empty grid under the content screen.
        if (CollectionUtils.isNullOrEmpty(list) && adapter.getData().size() == 0) {
            multipleStatusView.showEmpty();
        }
        adapter.setNewData(list);
    }

    @Override
    public void onGetDataListFail(String error) {
        // Tapping the error screen's retry view calls loadNextPageData again.
        multipleStatusView.showError();
    }
}
