/*
 * Binds GiveLikeActivity's ivBack and mTcTopBarTitle views by id on top of the base load-more
 * bindings, and clears them again on unbind. Each instance serves one activity and can be unbound
 * only once.
 */
package com.eltator.gamebox.ui.mine.givelike;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseLoadMoreActivity_ViewBinding;

public class GiveLikeActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  private GiveLikeActivity target;

  @UiThread
  public GiveLikeActivity_ViewBinding(GiveLikeActivity target) {
    // Without an explicit root view, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveLikeActivity_ViewBinding(GiveLikeActivity target, View source) {
    // The base class binds its views before this class sets its own two fields.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.mTcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'mTcTopBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveLikeActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTcTopBarTitle = null;

    // The superclass clears its own fields only after this class's fields are nulled.
    super.unbind();
  }
}
