/*
 * Connects BaseDialog's annotated fields to the views of its inflated layout and routes clicks on
 * the cancel and OK views into BaseDialog.onClick. The constructor fills every field and throws
 * IllegalStateException, naming the field, if a required id is absent. unbind reverses this by
 * nulling the fields and detaching the two click listeners, and it may run only once.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  /**
   * Kept separately so unbind can still detach the listener after the target's matching field has
   * been nulled.
   */
  private View textCancelView;

  private View textOkView;

  @UiThread
  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'onClick'");
    target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    textCancelView = view;
    // The debouncing listener ignores further clicks on any debounced view until its re-enable has
    // been posted back to the main thread. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'mTextOk' and method 'onClick'");
    target.mTextOk = Utils.castView(view, R.id.text_ok, "field 'mTextOk'", TextView.class);
    textOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialog target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextCancel = null;
    target.mTextOk = null;
    target.mTextContent = null;
    target.line = null;

    textCancelView.setOnClickListener(null);
    textCancelView = null;
    textOkView.setOnClickListener(null);
    textOkView = null;
  }
}
