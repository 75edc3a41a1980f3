package com.eltator.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.eltator.gamebox.utils.DisplayUtil;

/**
 * A scroll view that turns its scroll position into an alpha for a title bar: 0 at the top, rising
 * to 255 once the page has scrolled 150dp.
 */
public class AlphaScrollView extends ScrollView {
    private final int fadeDistance = DisplayUtil.dip2px(150);
    private TranslucentChangedListener translucentChangedListener;

    public AlphaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener translucentChangedListener) {
        this.translucentChangedListener = translucentChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(Math.min(255, Math.max(0, t) * 255 / fadeDistance));
        }
    }

    public interface TranslucentChangedListener {
        void onTranslucentChanged(int alpha);
    }
}
