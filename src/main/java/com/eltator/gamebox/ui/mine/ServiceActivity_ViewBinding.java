/*
 * Fills the six view fields of a ServiceActivity and clears them again. The one-argument
 * constructor uses the window's decor view as the search root, so it needs the activity's content
 * to be set first. The two-argument form accepts any view that contains the ids. unbind nulls each
 * field and the target, and it can run once per binding.
 */
package com.eltator.gamebox.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Delegates to the two-argument constructor with the decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so a partly filled
    // activity cannot result.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.tvWebGameService = Utils.findRequiredViewAsType(source, R.id.tvWebGameService, "field 'tvWebGameService'", TextView.class);
    // The two phone entries are bound as LinearLayout, matching the field types in
    // ServiceActivity.
    target.tvWebGamePhone = Utils.findRequiredViewAsType(source, R.id.tvWebGamePhone, "field 'tvWebGamePhone'", LinearLayout.class);
    target.tvHandTourService = Utils.findRequiredViewAsType(source, R.id.tvHandTourService, "field 'tvHandTourService'", TextView.class);
    target.tvHandTourPhone = Utils.findRequiredViewAsType(source, R.id.tvHandTourPhone, "field 'tvHandTourPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // Clearing the target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above so the activity no longer holds these views.
    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.tvWebGameService = null;
    target.tvWebGamePhone = null;
    target.tvHandTourService = null;
    target.tvHandTourPhone = null;
  }
}
