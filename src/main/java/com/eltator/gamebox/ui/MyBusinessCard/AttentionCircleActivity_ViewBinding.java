/*
 * ButterKnife binding for AttentionCircleActivity that finds the back icon and title view after
 * the base class's bindings and clears them again on unbind.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseLoadMoreActivity_ViewBinding;

public class AttentionCircleActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  private AttentionCircleActivity target;

  @UiThread
  public AttentionCircleActivity_ViewBinding(AttentionCircleActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionCircleActivity_ViewBinding(AttentionCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail, and the field description
    // is used in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionCircleActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;

    super.unbind();
  }
}
