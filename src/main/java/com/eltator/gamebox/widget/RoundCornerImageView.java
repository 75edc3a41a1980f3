/*
 * Clips every draw to a rounded rectangle rebuilt from the current size and padding, so a change
 * of size needs no extra handling; the corner radius is fixed at 6 dp.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.eltator.gamebox.utils.DisplayUtil;

/**
 * An image view that cuts its picture to a rectangle with rounded corners, inside its padding.
 */
public class RoundCornerImageView extends AppCompatImageView {
    /**
     * Converted to pixels once, when the view is created.
     */
    private final float radius = DisplayUtil.dip2px(6);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle stops at the padding, so any part of the picture drawn in the padding is
        // cut away.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore limit the clip to the picture, so drawing after it on the same canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
