/*
 * Clips an image view's picture to the largest circle that fits inside its padding, then strokes a
 * ring of borderWidth pixels just inside that circle's edge.
 */
package com.eltator.commonlib.commomwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that shows its picture cut to a circle, with an optional ring around it.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path path = new Path();
    /**
     * Until setBorderColor is called, the ring uses the paint's default colour, black.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width of the ring in pixels; 0 draws none.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        // Example: a 200x120 view with no padding gives centre (100, 60) and radius 60.
        float radius = Math.min(width, height) / 2;
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        // save and restore keep the clip to the picture that super draws, so the ring is drawn
        // without it.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole ring inside the circle: radius 60 and width 4 stroke at 58, covering 56 to
            // 60.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
