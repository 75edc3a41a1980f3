/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves:
 * written for this project from its callers, with only the members that they use.
 */
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which of its layouts it takes. */
public interface MultiItemEntity {
    int getItemType();
}
