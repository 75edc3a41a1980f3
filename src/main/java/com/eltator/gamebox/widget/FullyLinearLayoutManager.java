package com.eltator.gamebox.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list layout for lists inside a scroll view: with wrap-content height it measures all
 * its rows (auto-measure), so the list shows whole.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
