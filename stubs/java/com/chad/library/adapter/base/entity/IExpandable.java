/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves:
 * written for this project from its callers, with only the members that they use.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items an adapter can show under it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
