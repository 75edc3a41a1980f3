/*
 * Connects ShareFriendDialog's five TextView fields to views found by id in a root layout, and
 * clears them in unbind. The lookups cast each view to TextView, and unbind nulls the same five
 * fields. Each instance can be unbound only once.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ShareFriendDialog_ViewBinding implements Unbinder {
  private ShareFriendDialog target;

  @UiThread
  public ShareFriendDialog_ViewBinding(ShareFriendDialog target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or is not a TextView; the quoted field name is used
    // in that error.
    target.mShareFriendsCircle = Utils.findRequiredViewAsType(source, R.id.textView99, "field 'mShareFriendsCircle'", TextView.class);
    target.mShareWeChat = Utils.findRequiredViewAsType(source, R.id.textView100, "field 'mShareWeChat'", TextView.class);
    target.mShareqq = Utils.findRequiredViewAsType(source, R.id.textView98, "field 'mShareqq'", TextView.class);
    target.mShareWeiBo = Utils.findRequiredViewAsType(source, R.id.textView97, "field 'mShareWeiBo'", TextView.class);
    target.mShareCancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'mShareCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendDialog target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareFriendsCircle = null;
    target.mShareWeChat = null;
    target.mShareqq = null;
    target.mShareWeiBo = null;
    target.mShareCancel = null;
  }
}
