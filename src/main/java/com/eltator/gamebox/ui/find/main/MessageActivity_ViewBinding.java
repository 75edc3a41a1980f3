/*
 * Binds MessageActivity's views after the base binding runs. It looks up the back icon, title and
 * right-title views in the given root and assigns them to the activity's fields. Clicks on the
 * right title go through a debouncing listener to the activity's onClick. unbind undoes all of
 * this and can succeed only once.
 */
package com.eltator.gamebox.ui.find.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseLoadMoreActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseLoadMoreActivity_ViewBinding {
  private MessageActivity target;

  private View tvRightTitleView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so every bound ID must be present in the
    // activity's layout or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    // Kept separately so unbind can still clear the click listener after the activity field is
    // nulled.
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tcTopBarTitle = null;
    target.tvRightTitle = null;

    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;

    super.unbind();
  }
}
