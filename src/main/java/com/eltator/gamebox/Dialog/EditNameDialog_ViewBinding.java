/*
 * Connects an EditNameDialog to its inflated view. It looks up the OK and cancel TextViews, stores
 * them in the dialog's fields and routes their clicks to the dialog's onClick, and unbind undoes
 * all of that. The two view fields keep the clicked views so unbind can remove their listeners,
 * and unbind may run only once.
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

public class EditNameDialog_ViewBinding implements Unbinder {
  private EditNameDialog target;

  private View view2131297540;

  private View view2131297533;

  @UiThread
  public EditNameDialog_ViewBinding(EditNameDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is not in the
    // layout, so a layout without either button fails as soon as it is bound.
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'text_ok' and method 'onClick'");
    target.text_ok = Utils.castView(view, R.id.text_ok, "field 'text_ok'", TextView.class);
    view2131297540 = view;
    // The debouncing wrapper ignores rapid repeat clicks, so a double tap on OK does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'text_cancel' and method 'onClick'");
    target.text_cancel = Utils.castView(view, R.id.text_cancel, "field 'text_cancel'", TextView.class);
    view2131297533 = view;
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
    EditNameDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_ok = null;
    target.text_cancel = null;

    // The listeners are removed so the views no longer hold references back to the dialog after
    // unbinding.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
  }
}
