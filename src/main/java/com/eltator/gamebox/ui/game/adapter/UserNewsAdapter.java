/*
 * Binds collected article rows with title, description, creation time, a view-count label and an
 * icon loaded through Glide. The banner placeholder shows while the icon loads.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.CollectListsBean;

public class UserNewsAdapter extends BaseQuickAdapter<CollectListsBean.DataBean.ListBean, BaseViewHolder> {

    public UserNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListsBean.DataBean.ListBean item) {
        helper.setText(R.id.item_recycler_normal_title, item.getTitle());
        helper.setText(R.id.item_recycler_normal_content, item.getDesc());
        helper.setText(R.id.item_recycler_normal_time, item.getCreate_time());
        // The %d needs an integer from getViews. For example, 120 gives "120浏览量".
        helper.setText(R.id.item_recycler_normal_read, String.format("%d浏览量", item.getViews()));
        GlideApp.with(mContext).load(item.getIcon()).placeholder(R.mipmap.placeholder_banner).into((ImageView) helper.getView(R.id.item_recycler_normal_iv));
    }
}
