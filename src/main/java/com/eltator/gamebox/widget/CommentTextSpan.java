package com.eltator.gamebox.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable part of a reply line, named by what it is ("send", "reply", "other", "content"). A
 * user name is drawn in the accent colour, the rest in the text colour, none underlined.
 */
public class CommentTextSpan extends ClickableSpan {
    private final String name;
    private final OnTextClickListener listener;
    private int position;

    public CommentTextSpan(String name, OnTextClickListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * The row of the reply, handed back on a tap.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onTextClick(widget, position, name);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        boolean userName = "send".equals(name) || "reply".equals(name);
        ds.setColor(userName ? 0xFFFE8C13 : 0xFF333333);
        ds.setUnderlineText(false);
    }

    public interface OnTextClickListener {
        void onTextClick(View view, int position, String name);
    }
}
