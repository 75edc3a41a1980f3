/*
 * Shows a drop-down popup with a four-column grid of years and a five-column grid of months, and
 * reports the chosen pair when the popup closes. The constructor does all the setup in order: it
 * inflates and configures the window, fills both label lists, builds their adapters and then
 * registers the dismiss handler. Taps only update mYear and mMonth. The pair reaches the
 * TimeChooseListener from the dismiss handler, so nothing is reported while the popup stays open.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.game.adapter.BaseRecycleAdapter;
import com.eltator.gamebox.ui.game.adapter.CalendarPopAdapter;
import com.eltator.gamebox.ui.game.adapter.CalendarYearPopAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalendarPopWindow extends PopupWindow {
    private View mConentView;
    private RecyclerView mYears_recyclerView, mMonths_recyclerView;
    /**
     * Year labels, newest first; a click position from the years adapter indexes straight into
     * this list.
     */
    private List<String> mList;
    /**
     * Month labels as two-digit strings from "12" down to "01", in the same order the months
     * adapter shows them.
     */
    private ArrayList<String> mList1;
    private CalendarYearPopAdapter mCalendarYearPopAdapter;
    private CalendarPopAdapter mMonthsAdapter1;
    /**
     * Current selection. It starts at the first entry of each list, so a dismiss without any tap
     * reports "2017" and "12".
     */
    private String mYear, mMonth;
    private Context mContext;
    private TimeChooseListener mTimeChooseListener;

    public CalendarPopWindow(Context context, List dataList) {
        super(context);
        mContext = context;
        // All setup happens here, so the views and adapters exist before showPopupWindow can be
        // called.
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mConentView = inflater.inflate(R.layout.view_popup_calendar, null);

        setContentView(mConentView);
        // 设置PopupWindow的View
        // 设置PopupWindow弹出窗体的宽
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the window or a back press dismiss
        // it, and that dismissal also reports the selection.
        setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(00000000);
        setBackgroundDrawable(dw);

        mYears_recyclerView = mConentView.findViewById(R.id.pop_calendar_years);
        mMonths_recyclerView = mConentView.findViewById(R.id.pop_calendar_months);

        // initData needs the recycler views looked up just above, and iniEvent runs last because
        // the dismiss handler reads the selection fields that initData sets.
        initData();
        iniEvent();
    }

    private void initData() {
        mList = new ArrayList<>();
        mList.add("2017");
        mList.add("2016");
        mList.add("2015");
        mList.add("2014");
        mList.add("2013");
        mList1 = new ArrayList<>();
        mList1.add("12");
        mList1.add("11");
        mList1.add("10");
        mList1.add("09");
        mList1.add("08");
        mList1.add("07");
        mList1.add("06");
        mList1.add("05");
        mList1.add("04");
        mList1.add("03");
        mList1.add("02");
        mList1.add("01");

        mYear = mList.get(0);
        mMonth = mList1.get(0);

        initYearsRecycler();
        initMonthsRecycler();
    }

    private void initYearsRecycler() {
        // Four columns, so the five years fill one row and one cell of a second row.
        mYears_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mCalendarYearPopAdapter = new CalendarYearPopAdapter(mContext, mList);
        mYears_recyclerView.setAdapter(mCalendarYearPopAdapter);
        mCalendarYearPopAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The adapter gets the position to mark its chosen cell, and the matching label is
                // stored for the dismiss report.
                mCalendarYearPopAdapter.itemChooese(position);
                mYear = mList.get(position);
            }
        });
    }

    private void initMonthsRecycler() {
        // The months grid uses 5 columns, so the twelve entries fill two full rows and two cells of
        // a third row.
        mMonths_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        mMonthsAdapter1 = new CalendarPopAdapter(mContext, mList1);
        mMonths_recyclerView.setAdapter(mMonthsAdapter1);
        mMonthsAdapter1.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                mMonthsAdapter1.itemChooese(position);
                mMonth = mList1.get(position);
            }
        });
    }

    private void iniEvent() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // With no listener set, the selection is simply dropped; the listener is called on
                // every dismiss, even when nothing changed.
                if (mTimeChooseListener != null) {
                    mTimeChooseListener.setTime(mYear, mMonth);
                }
            }
        });

    }


    /**
     * Acts as a toggle: it shows the popup below the anchor with a -1 pixel offset on each axis,
     * or dismisses it if already showing, which fires the report.
     */
    public void showPopupWindow(View view) {

        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            showAsDropDown(view, -1, -1);
        } else {
            dismiss();
        }
    }

    public void setTimeChooseListener(TimeChooseListener timeChooseListener) {
        this.mTimeChooseListener = timeChooseListener;
    }

    /**
     * Receives the year and month strings exactly as they appear in the label lists.
     */
    public interface TimeChooseListener {
        void setTime(String year, String month);
    }
}
