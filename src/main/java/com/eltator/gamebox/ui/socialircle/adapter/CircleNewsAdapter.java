/*
 * Binds collected entries as news rows: title, description, creation time, a view count with a
 * suffix, and an icon loaded through Glide with a banner placeholder.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.CollectListsBean;

public class CircleNewsAdapter extends BaseQuickAdapter<CollectListsBean.DataBean.ListBean, BaseViewHolder> {
    public CircleNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListsBean.DataBean.ListBean item) {
        helper.setText(R.id.item_recycler_normal_title, item.getTitle());
        helper.setText(R.id.item_recycler_normal_content, item.getDesc());
        helper.setText(R.id.item_recycler_normal_time, item.getCreate_time());
        // %d needs an integer argument; a count of 35 renders as "35浏览量".
        helper.setText(R.id.item_recycler_normal_read, String.format("%d浏览量", item.getViews()));
        // The placeholder shows while the icon loads, including on rows recycled from other
        // entries.
        GlideApp.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.placeholder_banner)
                .into((ImageView) helper.getView(R.id.item_recycler_normal_iv));
    }
}
