/*
 * Lists pinned post titles, one per row, with a divider under every row but the last.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubInfoBean;

/**
 * <p>
 * 置顶帖子
 * </p>
 */
public class TopPostsAdapter extends BaseQuickAdapter<ClubInfoBean.DataBean.TopPostsBean, BaseViewHolder> {

    public TopPostsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubInfoBean.DataBean.TopPostsBean item) {
        helper.setText(R.id.tv_top_posts, item.getTitle());
        // Layout positions start at 0, so size minus one is the last row; for three posts position
        // 2 hides its divider, and the else branch restores it on recycled rows.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.View_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.View_line).setVisibility(View.VISIBLE);
        }
    }
}
