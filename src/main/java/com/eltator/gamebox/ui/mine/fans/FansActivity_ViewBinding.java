/*
 * Binds FansActivity's ivBack and tcTopBarTitle views by id after the base load-more bindings, and
 * clears them on unbind. Each binding object serves one target and can be unbound only once.
 */
package com.eltator.gamebox.ui.mine.fans;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseLoadMoreActivity_ViewBinding;

public class FansActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    // Without an explicit root view, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    // The superclass binds its own views first, so the base fields are set before these two.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;

    // This class's fields are cleared before the superclass clears its own.
    super.unbind();
  }
}
