package com.eltator.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the screens whose content is a scroll view, with the same header.
 */
public class ScrollPtrFrameLayout extends CustomPtrFrameLayout {

    public ScrollPtrFrameLayout(Context context) {
        super(context);
    }

    public ScrollPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
