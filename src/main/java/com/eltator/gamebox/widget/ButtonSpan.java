package com.eltator.gamebox.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Text that acts as a button: drawn in the given colour, not underlined, and a tap on it goes to
 * the click listener.
 */
public class ButtonSpan extends ClickableSpan {
    private final View.OnClickListener onClickListener;
    private final int color;

    public ButtonSpan(Context context, View.OnClickListener onClickListener, int colorRes) {
        this.onClickListener = onClickListener;
        this.color = context.getResources().getColor(colorRes);
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
