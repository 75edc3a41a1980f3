/*
 * Connects ShareDialog's five TextView fields to the views of a root layout and disconnects them
 * again. The constructor looks up each id and casts it to TextView, and unbind sets the same
 * fields back to null. Each instance can be unbound once.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or not a TextView, and the quoted field
    // name appears in that error.
    target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.shareCollect_circle_friends, "field 'mShareFriends'", TextView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.shareCollect_wechat, "field 'mShareWechat'", TextView.class);
    target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.shareCollect_QQ, "field 'mShareQQ'", TextView.class);
    target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.shareCollect_weibo, "field 'mShareWeibo'", TextView.class);
    target.mShareCancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'mShareCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields so
    // this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareFriends = null;
    target.mShareWechat = null;
    target.mShareQQ = null;
    target.mShareWeibo = null;
    target.mShareCancel = null;
  }
}
