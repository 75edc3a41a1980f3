/*
 * Shows a list of strings as a picker whose height fits offset rows on each side of a centre row,
 * and pads the list with blank rows so the first and last items can reach the centre. Scroll
 * position maps straight to item index: a scroll of index * itemHeight puts that item in the
 * centre row. Each scroll change recolours the row nearest the centre. A finger lift starts the
 * settle task, which waits for the scroll to stop, snaps to the nearest row and reports a changed
 * index. setOffset has to come before setItems, since the blank rows and the measured height both
 * use it.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltator.gamebox.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a vertical list of texts that shows offset rows above and below the selected
 * one. When a scroll stops, the wheel settles on the nearest row and tells the listener.
 */
public class WheelView extends ScrollView {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFFBBBBBB;
    private final LinearLayout container;
    private final int itemHeight = DisplayUtil.dip2px(40);
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Polls every 50 ms until two readings of the scroll position match. lastY starts at -1, below
     * any scroll position, so the first run always polls once more; it is reset afterwards so the
     * next lift starts afresh.
     */
    private final Runnable settle = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            // Still moving (a fling): look again shortly.
            if (getScrollY() != lastY) {
                lastY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // Rounds the scroll to the nearest row and clamps it to the items; with a row height
            // of 100 px, a scroll of 130 gives row 1 and a scroll of 160 gives row 2.
            int index = Math.max(0, Math.min(items.size() - 1, Math.round(getScrollY() / (float) itemHeight)));
            smoothScrollTo(0, index * itemHeight);
            if (index != selectedIndex) {
                selectedIndex = index;
                if (onWheelViewListener != null) {
                    onWheelViewListener.onSelected(index, items.get(index));
                }
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * How many rows show above and below the selected one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        container.removeAllViews();
        // Blank rows before and after the items let the first and last items sit in the centre
        // row.
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        for (String item : items) {
            addRow(item);
        }
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        // Reapplies the kept index so the new rows are scrolled to and coloured.
        setSeletion(selectedIndex);
        requestLayout();
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    /**
     * Selects the item at this index; it may come before setItems.
     */
    public void setSeletion(final int position) {
        selectedIndex = position;
        // Posted so the scroll runs after the pending layout; before layout the content has no
        // height and the scroll would stop at the top.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
        highlight(position);
    }

    private void highlight(int index) {
        // Child i holds item i - offset, since offset blank rows come first.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == index + offset ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is exactly 2 * offset + 1 rows; with offset 1 that is three rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        highlight(Math.round(t / (float) itemHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Drops any pending settle so that one lift schedules only one.
            removeCallbacks(settle);
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Hears the item that the wheel settled on.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
