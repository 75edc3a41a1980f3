package com.eltator.gamebox.widget;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.eltator.gamebox.R;

/**
 * The app's load-more footer: a spinner while loading, a retry text on failure and an end tip
 * once the last page is in.
 */
public class CustomLoadMoreView extends LoadMoreView {
    private String endTip;

    /**
     * Replaces the default end text, e.g. with "no more comments".
     */
    public void setEndTip(String endTip) {
        this.endTip = endTip;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        if (endTip != null) {
            holder.setText(R.id.load_more_load_end_view, endTip);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
