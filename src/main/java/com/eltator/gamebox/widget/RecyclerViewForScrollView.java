package com.eltator.gamebox.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A scroll view around a page that holds lists; it reports each scroll change, so the page can
 * load more once it is scrolled to the bottom.
 */
public class RecyclerViewForScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener;

    public RecyclerViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(RecyclerViewForScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
