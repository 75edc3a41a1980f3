/*
 * Butter Knife binding for CheakSerialNumberActivity. It finds the back, title, copy and
 * serial-number views in the activity root and assigns them to the activity's fields. The back and
 * copy views get debouncing listeners that call onClick(View). unbind nulls the fields, removes
 * those listeners, and throws if it is called twice.
 */
package com.eltator.gamebox.ui.gametoken.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class CheakSerialNumberActivity_ViewBinding implements Unbinder {
  private CheakSerialNumberActivity target;

  /**
   * Only the two clickable views are kept, since their listeners must be removed in unbind.
   */
  private View view2131296860;

  private View view2131297629;

  @UiThread
  public CheakSerialNumberActivity_ViewBinding(CheakSerialNumberActivity target) {
    // With no explicit source, the activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheakSerialNumberActivity_ViewBinding(final CheakSerialNumberActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296860 = view;
    // The debouncing listener drops a click that arrives while another is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCopyNum, "field 'tvCopyNum' and method 'onClick'");
    target.tvCopyNum = Utils.castView(view, R.id.tvCopyNum, "field 'tvCopyNum'", TextView.class);
    view2131297629 = view;
    // Copy clicks share the same onClick(View) as the back button, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSerNumber = Utils.findRequiredViewAsType(source, R.id.tvSerNumber, "field 'tvSerNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheakSerialNumberActivity target = this.target;
    // Once target is cleared, a repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.tvCopyNum = null;
    target.tvSerNumber = null;

    // Detaches the listeners so the views no longer hold a reference to the unbound activity.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
