/*
 * Connects GiveewardFragment's annotated fields and its onClick handler to views under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id, casts it to
 * the field's type, and gives the three clickable views a debouncing listener that forwards to
 * target.onClick. References to those three views are kept so unbind can remove their listeners.
 * unbind then clears the target and every bound field, and a second call throws.
 */
package com.eltator.gamebox.ui.mine.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

public class GiveewardFragment_ViewBinding implements Unbinder {
  private GiveewardFragment target;

  private View tvGetRecordView;
  private View tvResumeRecordView;
  private View tvAllTimeView;

  @UiThread
  public GiveewardFragment_ViewBinding(final GiveewardFragment target, View source) {
    this.target = target;

    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.status_view = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'status_view'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcvSystemMessage, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a missing view's error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tvGetRecord, "field 'tvGetRecord' and method 'onClick'");
    target.tvGetRecord = Utils.castView(view, R.id.tvGetRecord, "field 'tvGetRecord'", TextView.class);
    tvGetRecordView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResumeRecord, "field 'tvResumeRecord' and method 'onClick'");
    target.tvResumeRecord = Utils.castView(view, R.id.tvResumeRecord, "field 'tvResumeRecord'", TextView.class);
    tvResumeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imChange = Utils.findRequiredViewAsType(source, R.id.imChange, "field 'imChange'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // tvAllTime has no field in the fragment; only its click is bound, so this view is held in
    // tvAllTimeView alone.
    view = Utils.findRequiredView(source, R.id.tvAllTime, "method 'onClick'");
    tvAllTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveewardFragment target = this.target;
    // Clearing target first makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.status_view = null;
    target.recyclerView = null;
    target.tvGetRecord = null;
    target.tvResumeRecord = null;
    target.imChange = null;
    target.tvDate = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding.
    tvGetRecordView.setOnClickListener(null);
    tvGetRecordView = null;
    tvResumeRecordView.setOnClickListener(null);
    tvResumeRecordView = null;
    tvAllTimeView.setOnClickListener(null);
    tvAllTimeView = null;
  }
}
