/*
 * Builds a vertical menu from a string array, with each entry in a fixed 100 by 40 dp cell, and
 * wraps the popup to that size. The reported sort type is the entry's one-based index in the
 * array, so reordering the array changes the numbers that callers receive. The listener is read at
 * tap time, so it can be set after construction. showPopupWindow drops the menu below an anchor.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltator.gamebox.Dialog.SortDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.DisplayUtil;

/**
 * The sort menu of the recommend feed. A tap on an order closes it and reports the order as 1, 2
 * or 3, in the order of the menu.
 */
public class RecommendPopWindow extends PopupWindow {
    /**
     * Null until setSortTypeListener is called; until then a tap only closes the menu.
     */
    private SortDialog.sortTypeListenre sortTypeListener;

    public RecommendPopWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.white));
        String[] names = context.getResources().getStringArray(R.array.recommend_sort_names);
        for (int i = 0; i < names.length; i++) {
            // The third name reports 3; the length of the array decides how many types there are.
            final int type = i + 1;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextColor(context.getResources().getColor(R.color.color333333));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes first, then the order is reported.
                    dismiss();
                    if (sortTypeListener != null) {
                        sortTypeListener.sort(type);
                    }
                }
            });
            // Width and height are given in pixels after converting from dp.
            content.addView(item, DisplayUtil.dip2px(100), DisplayUtil.dip2px(40));
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, with focusable and outside-touchable, lets an outside tap or
        // the back key close the menu.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setSortTypeListener(SortDialog.sortTypeListenre sortTypeListener) {
        this.sortTypeListener = sortTypeListener;
    }

    public void showPopupWindow(View anchor, int xoff, int yoff) {
        // The offsets are in pixels from the anchor's bottom-left corner.
        showAsDropDown(anchor, xoff, yoff);
    }
}
