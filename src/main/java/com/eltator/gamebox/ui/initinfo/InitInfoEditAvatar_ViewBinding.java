package com.eltator.gamebox.ui.initinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class InitInfoEditAvatar_ViewBinding implements Unbinder {
  private InitInfoEditAvatar target;

  @UiThread
  public InitInfoEditAvatar_ViewBinding(InitInfoEditAvatar target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitInfoEditAvatar_ViewBinding(InitInfoEditAvatar target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitInfoEditAvatar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
