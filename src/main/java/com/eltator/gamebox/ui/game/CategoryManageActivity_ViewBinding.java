/*
 * Looks up the activity's bound views by id inside a source view, assigns them to its fields and
 * routes clicks on the right title to onViewClicked. The constructor must run before the fields
 * are used, and unbind clears those fields and the listener. A second call to unbind throws.
 */
package com.eltator.gamebox.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class CategoryManageActivity_ViewBinding implements Unbinder {
  private CategoryManageActivity target;

  /**
   * Keeps the right title view so that unbind can remove its click listener.
   */
  private View view2131297720;

  @UiThread
  public CategoryManageActivity_ViewBinding(CategoryManageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryManageActivity_ViewBinding(final CategoryManageActivity target, View source) {
    this.target = target;

    View view;
    target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The right title is looked up once and serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    view2131297720 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMyCategoryTip = Utils.findRequiredViewAsType(source, R.id.tv_my_category_tip, "field 'tvMyCategoryTip'", TextView.class);
    target.tvAllCategoryTip = Utils.findRequiredViewAsType(source, R.id.tv_all_category_tip, "field 'tvAllCategoryTip'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'allRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryManageActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcTopBarTitle = null;
    target.ivBack = null;
    target.tvRightTitle = null;
    target.tvMyCategoryTip = null;
    target.tvAllCategoryTip = null;
    target.myRecyclerView = null;
    target.allRecyclerView = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
  }
}
