package com.eltator.gamebox.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Adds right and bottom spacing to each grid item, equal to the drawable's intrinsic width; the
 * last item of each row gets no right spacing. The cast below requires a GridLayoutManager.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;

    public SpaceItemDecoration(Drawable mDrawable) {
        this.mDrawable = mDrawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        int rightSpace = mDrawable.getIntrinsicWidth();
        int bottomSpace = mDrawable.getIntrinsicWidth();

        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        if (isLastColumn(itemPosition, spanCount)) {
            rightSpace = 0;
        }
        outRect.set(0, 0, rightSpace, bottomSpace);
    }

    //是否是每一列的最后一个
    public boolean isLastColumn(int itemPosition, int mSpanCount) {
        // Positions are 0-based: with 4 spans, positions 3, 7 and 11 are last in their row.
        return (itemPosition + 1) % mSpanCount == 0;
    }
}
