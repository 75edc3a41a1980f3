/*
 * Binds each headline bean's title into the tv_top_posts text of the layout the caller supplies,
 * one row per headline. The two constructors differ only in whether an initial list is given.
 */
package com.eltator.gamebox.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.HeadLineBean;

import java.util.List;

public class RecommendTopPostsAdapter extends BaseQuickAdapter<HeadLineBean, BaseViewHolder> {


    public RecommendTopPostsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RecommendTopPostsAdapter(int layoutResId, List<HeadLineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLineBean item) {
        helper.setText(R.id.tv_top_posts, item.getTitle());
    }
}
