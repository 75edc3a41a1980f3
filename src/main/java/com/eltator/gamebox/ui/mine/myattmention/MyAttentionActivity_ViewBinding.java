/*
 * Binds the back icon and title view into MyAttentionActivity after the base class binds its own
 * views, and clears both fields when unbound.
 */
package com.eltator.gamebox.ui.mine.myattmention;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseLoadMoreActivity_ViewBinding;

public class MyAttentionActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  private MyAttentionActivity target;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // With no root given, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    // The base binding runs first so inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;

    super.unbind();
  }
}
