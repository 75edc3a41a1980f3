/*
 * Binds ShareCommunityDialog's five TextView fields to their views by id in the constructor and
 * clears them in unbind. Each lookup is required and throws if the layout lacks the id or the view
 * has another type.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ShareCommunityDialog_ViewBinding implements Unbinder {
	private ShareCommunityDialog target;

	@UiThread
	public ShareCommunityDialog_ViewBinding(ShareCommunityDialog target, View source) {
		this.target = target;

		target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.shareCollect_circle_friends, "field 'mShareFriends'", TextView.class);
		target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.shareCollect_wechat, "field 'mShareWechat'", TextView.class);
		target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.shareCollect_QQ, "field 'mShareQQ'", TextView.class);
		target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.shareCollect_weibo, "field 'mShareWeibo'", TextView.class);
		target.mShareCancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'mShareCancel'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShareCommunityDialog target = this.target;
		// Guards against unbinding twice, since the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the views while the dialog object may live on.
		target.mShareFriends = null;
		target.mShareWechat = null;
		target.mShareQQ = null;
		target.mShareWeibo = null;
		target.mShareCancel = null;
	}
}
