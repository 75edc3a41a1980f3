/*
 * Multi-type comment adapter that maps item type 1 to the hot-comment layout and type 2 to the
 * all-comment layout. Each bean's type chooses the layout, while convert only reads the view type,
 * so rows show their inflated layouts.
 */
package com.eltator.gamebox.ui.game.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.FirstCommentBean;

import java.util.List;

public class TestCommentAdapter extends BaseMultiItemQuickAdapter<FirstCommentBean.DataBean.ListBean, BaseViewHolder> {

    public TestCommentAdapter(List<FirstCommentBean.DataBean.ListBean> data) {
        super(data);
        addItemType(1, R.layout.item_recycler_hot_comment);
        addItemType(2, R.layout.item_recycler_all_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstCommentBean.DataBean.ListBean item) {
        helper.getItemViewType();
    }
}
