/*
 * Links HomeFragmentV2's annotated fields and click method to views in its layout. The constructor
 * looks up each view by id, assigns the title, divider and background fields, and puts debouncing
 * click listeners on the title and both toolbar images, all calling onViewClicked. unbind reverses
 * this by clearing the fragment fields and removing the listeners, and it may run only once.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragmentV2 target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tcTopBarTitleView;
  private View toolbarLeftImageView;
  private View toolbarRightImageView;

  @UiThread
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle' and method 'onViewClicked'");
    target.tcTopBarTitle = Utils.castView(view, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    tcTopBarTitleView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not toggle the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.splitDividerView = Utils.findRequiredView(source, R.id.split_divider_view, "field 'splitDividerView'");
    target.backgroundView = Utils.findRequiredView(source, R.id.view_bg, "field 'backgroundView'");
    view = Utils.findRequiredView(source, R.id.toolbar_left_image, "method 'onViewClicked'");
    toolbarLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onViewClicked'");
    toolbarRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV2 target = this.target;
    // A second call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.splitDividerView = null;
    target.backgroundView = null;

    // Removing the listeners stops the views from referencing the fragment after unbinding.
    tcTopBarTitleView.setOnClickListener(null);
    tcTopBarTitleView = null;
    toolbarLeftImageView.setOnClickListener(null);
    toolbarLeftImageView = null;
    toolbarRightImageView.setOnClickListener(null);
    toolbarRightImageView = null;
  }
}
