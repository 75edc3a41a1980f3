/*
 * Keeps a clear icon in the right compound-drawable slot and decides whether it shows after every
 * text change and every focus change. A touch released over the icon's band at the right edge
 * empties the text, and that change runs the watcher again, which hides the icon. Drawables set in
 * the other three slots are passed back untouched each time.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.eltator.gamebox.R;

/**
 * An edit text with a clear button at its right end, shown while it has focus and text. A tap on
 * the button empties the field.
 */
public class CustomDelEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public CustomDelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // setCompoundDrawables draws a drawable at its own bounds, so they are set here once to
        // the intrinsic size; with empty bounds the icon would not appear.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state, which is hidden because a new view has no focus yet.
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // All three must hold: with no focus, no text or a disabled field, the icon is removed.
        boolean show = hasFocus() && length() > 0 && isEnabled();
        // Slots 0, 1 and 3 are left, top and bottom, given back as they are so that only the right
        // slot changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing. The band starts at width minus
        // right padding minus icon width: for width 600, padding 20 and icon 48, any release at x
        // of 532 or more clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            // Consuming the release keeps the base class from also handling it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
