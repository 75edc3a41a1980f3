package com.eltator.gamebox.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scroll view of a home category page, around its banner and list.
 */
public class HomeScrollView extends NestedScrollView {

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
