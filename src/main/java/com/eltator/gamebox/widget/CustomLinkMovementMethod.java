/*
 * Uses one shared instance, and on a press finds the clickable span under the finger and lays one
 * grey background span over its range. That span comes off on release or cancel, or through
 * removeBackgroundColorSpan. Every event still goes to the base class, so link clicks behave as
 * before. Because the same pressedSpan object is set each time, a new press moves the shade rather
 * than adding a second one.
 */
package com.eltator.gamebox.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that also shades the tapped span while the finger is down.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {
    /**
     * Created on the first getInstance call and then shared by every text view that uses it.
     */
    private static CustomLinkMovementMethod instance;
    private final BackgroundColorSpan pressedSpan = new BackgroundColorSpan(0xFFD9D9D9);

    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Layout layout = widget.getLayout();
            // Turns the touch point into layout coordinates: the total padding, which includes
            // compound drawables, is taken off and the scroll is added back.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // Finds the character offset nearest the touch on the touched line; getSpans(offset,
            // offset) then returns the spans that cover it.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (spans.length > 0) {
                // When spans overlap, only the first one returned is shaded. Exclusive-exclusive
                // keeps the shade from growing if text is inserted at its edges.
                buffer.setSpan(pressedSpan, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            buffer.removeSpan(pressedSpan);
        }
        // Always delegates, so the click still fires on release.
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Takes the shade off, e.g. when a long press opens a menu instead.
     */
    public void removeBackgroundColorSpan(TextView widget) {
        if (widget.getText() instanceof Spannable) {
            ((Spannable) widget.getText()).removeSpan(pressedSpan);
        }
    }
}
