/*
 * A TextView that ignores any typeface handed to setTypeface and applies the one returned by
 * AppConfig.get().getTextTypeface() instead, so text set up through either overload uses the app
 * typeface.
 */
package com.eltator.gamebox.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltator.gamebox.AppConfig;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context) {
        this(context, null);
    }
    /**
     * The requested style is still passed on, so bold or italic requests apply on top of the app
     * typeface.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(AppConfig.get().getTextTypeface(), style);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(AppConfig.get().getTextTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
