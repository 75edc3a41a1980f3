/*
 * Draws a drawable as a divider between the visible children of a RecyclerView, under each child
 * in vertical mode or to its right in horizontal mode, and reserves matching space through
 * getItemOffsets. onDraw picks the loop by orientation. The offsets add the drawable's size after
 * every item, while the draw loops stop before the last visible child.
 */
package com.eltator.gamebox.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    /**
     * Overwritten by the constructor through setOrientation, so this default only matters before
     * construction finishes.
     */
    private int mOrientation = LinearLayoutManager.VERTICAL;

    public DividerItemDecoration(int orientation, Drawable divider) {
        setOrientation(orientation, divider);
    }

    public void setOrientation(int orientation, Drawable drawable) {
        // Only the two LinearLayoutManager constants are accepted. The drawable must be non-null,
        // because every draw and offset call dereferences it.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL)
            throw new IllegalArgumentException("方向错误");
        mOrientation = orientation;
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
        super.onDraw(c, parent, state);
    }

    /**
     * 绘制横向 item 分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // The divider runs the full inner height of the parent, between its top and bottom
        // padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last visible child without a divider, and zero or
        // one child draws nothing.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Adding the rounded translation keeps the divider attached to an animating item. For
            // example, right 300, margin 8 and translationX 2.4 give left 310 and right 310 plus
            // the intrinsic width.
            final int left = child.getRight() + params.rightMargin
                    + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin
                    + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + mDivider.getIntrinsicHeight();
            // The divider is inset by both the parent's padding and the child's own horizontal
            // padding.
            final int left = parent.getPaddingLeft() + child.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight() - child.getPaddingRight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space is reserved below, or to the right of, every item, including the last one.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
