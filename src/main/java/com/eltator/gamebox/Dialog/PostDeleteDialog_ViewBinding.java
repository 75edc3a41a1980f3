/*
 * Wires the confirm and cancel views of PostDeleteDialog to its onClick. Each required view is
 * looked up in the source view, given a debouncing click listener that drops rapid repeat taps,
 * and kept in a field so unbind can detach it. Both listeners call the same onClick, which
 * branches on the view id.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class PostDeleteDialog_ViewBinding implements Unbinder {
  private PostDeleteDialog target;

  private View tvEnsureView;
  private View tvCancelView;

  @UiThread
  public PostDeleteDialog_ViewBinding(final PostDeleteDialog target, View source) {
    this.target = target;

    View view;
    // These lookups are required ones, so a layout without tvEnsure or tvCancel fails here rather
    // than leaving a button without a handler.
    view = Utils.findRequiredView(source, R.id.tvEnsure, "method 'onClick'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind can run only once; target is set to null first, so a repeat call throws before it
    // touches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
