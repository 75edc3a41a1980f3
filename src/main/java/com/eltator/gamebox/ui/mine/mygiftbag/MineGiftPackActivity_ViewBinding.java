/*
 * Connects the views of MineGiftPackActivity to its back icon and title fields, on top of the
 * bindings made by BaseLoadMoreActivity_ViewBinding. unbind clears these fields and then the base
 * bindings. It may be called only once per binding.
 */
package com.eltator.gamebox.ui.mine.mygiftbag;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseLoadMoreActivity_ViewBinding;

public class MineGiftPackActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  private MineGiftPackActivity target;

  @UiThread
  public MineGiftPackActivity_ViewBinding(MineGiftPackActivity target) {
    // With no source view given, the activity's window decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGiftPackActivity_ViewBinding(MineGiftPackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MineGiftPackActivity target = this.target;
    // Calling unbind a second time fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;

    // This class clears its own fields first, then lets the base binding clear the fields it set.
    super.unbind();
  }
}
