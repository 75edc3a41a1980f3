/*
 * Binds ExpenseCalendarFragment's list and refresh-layout fields from a given root view, and
 * clears them on unbind. There is only a two-argument constructor, so the caller must pass the
 * fragment's inflated view as the search root. unbind clears the target first, so a second call
 * throws.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ExpenseCalendarFragment_ViewBinding implements Unbinder {
  private ExpenseCalendarFragment target;

  @UiThread
  public ExpenseCalendarFragment_ViewBinding(ExpenseCalendarFragment target, View source) {
    this.target = target;

    // Both ids must exist under source with these types; otherwise the lookup throws and names the
    // field.
    target.mRcvExpenseCalendar = Utils.findRequiredViewAsType(source, R.id.rcv_expense_calendar, "field 'mRcvExpenseCalendar'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvExpenseCalendar = null;
    target.mSwipeRefreshLayout = null;
  }
}
