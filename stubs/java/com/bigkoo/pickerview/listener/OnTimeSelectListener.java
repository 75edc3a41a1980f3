/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written for
 * this project from its callers, with only the members that they use.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the date the user confirmed in a TimePickerView. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
