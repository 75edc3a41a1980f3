/*
 * Builds the popup in code: a row of year cells from the info's year list and a six-column grid of
 * month cells from 1 to 12. Each list of views stays index-aligned with its values, so mark() can
 * recolour both from the year and month fields. A year tap only changes the selection. A month tap
 * commits it: it recolours the cells, dismisses the popup and calls the listener with a zero-based
 * position, the year and the month. destroy() clears the listener and then dismisses.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.SignDateInfo;
import com.eltator.gamebox.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops down a row of the years that have data and a grid of the twelve months; the chosen year
 * and month are marked. A tap on a month closes it and reports that year and month.
 */
public class DatePopupWindow extends PopupWindow {
    /**
     * yearViews.get(i) is the cell for years.get(i); monthViews.get(i) is the cell for month i +
     * 1.
     */
    private final List<TextView> yearViews = new ArrayList<>();
    private final List<TextView> monthViews = new ArrayList<>();
    private final List<Integer> years;
    /**
     * The selected year and month start from the constructor arguments; if curYear is not in the
     * list, no year cell is marked.
     */
    private int year;
    private int month;
    private OnMenuItemClickListener listener;

    public DatePopupWindow(Context context, SignDateInfo dateInfo, int curYear, int curMonth, OnMenuItemClickListener listener) {
        super(context);
        this.years = dateInfo.getYear_list();
        this.year = curYear;
        this.month = curMonth;
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.white));
        int padding = DisplayUtil.dip2px(12);
        content.setPadding(padding, padding, padding, padding);
        LinearLayout yearRow = new LinearLayout(context);
        // One cell for each year with data, in list order; an empty list leaves the row empty.
        for (final Integer y : years) {
            TextView view = cell(context, y + "年");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new year is not reported on its own; it reaches the listener with the next
                    // month tap.
                    year = y;
                    mark();
                }
            });
            yearViews.add(view);
            yearRow.addView(view);
        }
        content.addView(yearRow);
        GridLayout monthGrid = new GridLayout(context);
        // Six columns put the twelve months in two rows.
        monthGrid.setColumnCount(6);
        for (int i = 1; i <= 12; i++) {
            final int m = i;
            TextView view = cell(context, i + "月");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    month = m;
                    mark();
                    dismiss();
                    if (DatePopupWindow.this.listener != null) {
                        // Tapping 3月 after choosing a year reports position 2, that year and month
                        // 3. The listener is read from the field at tap time, so destroy() cuts it
                        // off.
                        DatePopupWindow.this.listener.onMenuItemClick(m - 1, year, m);
                    }
                }
            });
            monthViews.add(view);
            monthGrid.addView(view);
        }
        content.addView(monthGrid);
        // Marks the starting selection before the popup is first shown.
        mark();
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent non-null background, together with the two lines below, lets an outside
        // tap or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void mark() {
        for (int i = 0; i < yearViews.size(); i++) {
            // years.get(i) is an Integer and year is an int, so the comparison unboxes and
            // compares values.
            yearViews.get(i).setBackgroundResource(years.get(i) == year ? R.drawable.calebdar_item_bg_light : R.drawable.calebdar_item_bg_gray);
        }
        for (int i = 0; i < monthViews.size(); i++) {
            // Index 0 is January, hence i + 1.
            monthViews.get(i).setBackgroundResource(i + 1 == month ? R.drawable.calebdar_item_bg_light : R.drawable.calebdar_item_bg_gray);
        }
    }

    /**
     * Closes the popup for good, when its screen goes away.
     */
    public void destroy() {
        listener = null;
        dismiss();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, int year, int month);
    }
}
