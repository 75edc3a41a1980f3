package com.eltator.gamebox.widget.banner.holder;

/**
 * Gives a banner a new holder for each of its pages.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
