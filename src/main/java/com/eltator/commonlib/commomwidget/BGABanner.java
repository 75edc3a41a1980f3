package com.eltator.commonlib.commomwidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The image banner of a detail header: a pager of its picture pages.
 */
public class BGABanner extends ViewPager {

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
