/*
 * Lets a BaseQuickAdapter inflate different row layouts: subclasses register type-to-layout pairs
 * with addItemType and report each position's type through getItemType, which also supplies the
 * view type.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Desc: 自定义BRVAH支持多布局Item
 */

public abstract class CustomMultiItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Type used by setDefaultViewTypeLayout; subclasses return it from getItemType to select that
     * layout.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    private SparseArray<Integer> layouts;

    public CustomMultiItemAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(position);
    }

    protected abstract int getItemType(int position);

    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // Every view type must have a registered layout: for a missing key the SparseArray returns
        // null, and unboxing that null throws.
        return layouts.get(viewType);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        // The map is created on the first registration, so addItemType must run before any holder
        // is created.
        if (layouts == null) {
            layouts = new SparseArray<>();
        }
        layouts.put(type, layoutResId);
    }
}
