/*
 * Binds the six views that BaseMultiTypeFragmentv3 declares with @BindView, looking each up by id
 * under a given root view, and clears them again in unbind.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

public class BaseMultiTypeFragmentv3_ViewBinding implements Unbinder {
  private BaseMultiTypeFragmentv3 target;

  @UiThread
  public BaseMultiTypeFragmentv3_ViewBinding(BaseMultiTypeFragmentv3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
    target.emptyll = Utils.findRequiredView(source, R.id.empty_retry_view, "field 'emptyll'");
    target.empty_view_img = Utils.findRequiredViewAsType(source, R.id.empty_view_img, "field 'empty_view_img'", ImageView.class);
    target.empty_view_tv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'empty_view_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding can be cleared once only: target is nulled before the fields, so a second call
    // throws.
    BaseMultiTypeFragmentv3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.ptrLayout = null;
    target.emptyll = null;
    target.empty_view_img = null;
    target.empty_view_tv = null;
  }
}
