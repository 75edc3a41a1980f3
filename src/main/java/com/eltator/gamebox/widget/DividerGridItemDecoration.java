/*
 * Works out each item's gaps from its adapter position, the span count and the item count. onDraw
 * calls the same getItemOffsets to size each strip, so the drawn dividers always fill exactly the
 * gaps that were left. With a layout manager that is not a grid, the span count is 1, so every
 * item counts as the last in its row and only bottom dividers appear. The arithmetic treats every
 * item as one span wide.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid dividers: the drawable's width to the right of each cell but the last in its row, and its
 * height below each cell but those of the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerGridItemDecoration(Context context, int drawableRes) {
        this(ContextCompat.getDrawable(context, drawableRes));
    }

    public DividerGridItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager, or none, counts as one column.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spans = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // The state's item count is the number of adapter items at this layout pass.
        int count = state.getItemCount();
        // With 3 spans, positions 2, 5 and 8 end their rows and get no right gap.
        boolean lastColumn = (position + 1) % spans == 0;
        // With 3 spans and 7 items the remainder is 1, so only position 6 is in the last row; with
        // 6 items the remainder is 0, so positions 3 to 5 are.
        boolean lastRow = position >= count - (count % spans == 0 ? spans : count % spans);
        outRect.set(0, 0, lastColumn ? 0 : divider.getIntrinsicWidth(), lastRow ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reuses the same rect for every child, recomputing the gaps for that child.
            getItemOffsets(offsets, child, parent, state);
            int right = child.getRight();
            int bottom = child.getBottom();
            // below the cell, then to its right
            divider.setBounds(child.getLeft(), bottom, right + offsets.right, bottom + offsets.bottom);
            divider.draw(c);
            // The right strip runs only from the cell's top to its bottom, so the corner is not
            // drawn twice; a zero gap gives zero-width bounds and draws nothing.
            divider.setBounds(right, child.getTop(), right + offsets.right, bottom);
            divider.draw(c);
        }
    }
}
