/*
 * Callback that receives one loaded result and whether it came from a refresh.
 */
package com.eltator.gamebox.base;

public interface BaseLoadMoreListener<T> {
    void loadMoreSuccend(T t, boolean isRefresh);
}
