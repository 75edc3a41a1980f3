/*
 * Adapter base for a single item layout: each bind the list library makes through convert is
 * passed on to convertViewItem, so subclasses implement only that method.
 */
package com.eltator.gamebox.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public CommonAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convertViewItem(helper, item);
    }

    /**
     * Called for each bound row with that row's holder and data item.
     */
    public abstract void convertViewItem(BaseViewHolder helper, T it);
}
