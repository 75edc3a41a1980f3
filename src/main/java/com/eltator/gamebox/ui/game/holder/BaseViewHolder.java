/*
 * Base for RecyclerView holders typed by their item data E. The constructor hands the item view to
 * initView, and bindView then fills it for each position.
 */
package com.eltator.gamebox.ui.game.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p/> Description :base view holder.
 */
public abstract class BaseViewHolder<E> extends RecyclerView.ViewHolder {


    protected BaseViewHolder(View itemView) {
        super(itemView);
        // Runs during construction, before a subclass's own field initializers, so initView must
        // not rely on those fields.
        initView(itemView);
    }

    public static int getItemLayoutId() {
        return 0;
    }


    protected abstract void initView(View itemView);

    public abstract void bindView(int position,E data);

}
