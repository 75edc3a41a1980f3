/*
 * Binds a list of activities, each row showing its name, join count and icon above a nested
 * three-column grid of thumbnails built from the row's gif list. Every bind creates a fresh
 * ActImageAdapter and stores it in imageAdapter, so that field always refers to the most recently
 * bound row, and setPause, stopGif and startGif reach only that row's grid. onItemClick opens the
 * activity detail screen for the clicked row's id.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.ui.act.ActDetailActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import java.util.List;

public class ActInfoAdapter extends CommonAdapter<ActInfoBean> implements BaseQuickAdapter
        .OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    ActImageAdapter imageAdapter;

    public ActInfoAdapter(int layoutResId, List<ActInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertViewItem(BaseViewHolder helper, ActInfoBean item) {
        helper.setText(R.id.tv_name, item.getActivity_name());
        String partNum = mContext.getResources().getString(R.string.msg_part_num, item.getJoins());
        helper.setText(R.id.tv_part_num, partNum);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageLoaderUtil.displayAvatar(mContext, ivIcon, item.getActivity_icon(), R.drawable.ic_head_portrait);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Nested scrolling is turned off so the inner grid does not take over scrolling from the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        // A row's RecyclerView is reused when rows rebind, so the divider is added only the first
        // time; without the check, dividers would stack up on every rebind.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.act_divider_bg));
        // A new layout manager and adapter are built on each bind, so the inner grid always
        // reflects this item's gif list.
        imageAdapter = new ActImageAdapter(mContext, R.layout.item_act_image_1, item.getGifList());
        imageAdapter.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);
    }


    /**
     * Only resuming forces a rebind here; pausing just sets the flag on the last bound row's
     * adapter.
     */
    public void setPause(boolean isPause) {
        if (imageAdapter == null) {
            return;
        }
        imageAdapter.setPause(isPause);
        if (!isPause) {
            imageAdapter.notifyDataSetChanged();
        }
    }


    public void stopGif() {
        if (imageAdapter != null) {
            imageAdapter.stopGif(imageAdapter.getLayoutManager());
        }
    }

    public void startGif() {
        if (imageAdapter != null) {
            imageAdapter.startGif(imageAdapter.getLayoutManager());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActDetailActivity.start(mContext, getItem(position).getActivity_id());
    }
}
