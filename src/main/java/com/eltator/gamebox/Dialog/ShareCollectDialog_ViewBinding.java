/*
 * Connects ShareCollectDialog to its inflated layout. The constructor looks up each bound view in
 * the source view by id and stores it in the dialog's matching field; unbind releases those
 * references. Every lookup is required, so the layout must contain all sixteen ids before the
 * constructor runs.
 */
package com.eltator.gamebox.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class ShareCollectDialog_ViewBinding implements Unbinder {
	/**
	 * The dialog whose fields are filled; unbind sets it to null, and that is how a second unbind
	 * is detected.
	 */
	private ShareCollectDialog target;

	@UiThread
	public ShareCollectDialog_ViewBinding(ShareCollectDialog target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception naming the field when the id is missing or
		// the view has another type, so a layout change fails here rather than as a later null.
		target.mShareCollectCircleFriends = Utils.findRequiredViewAsType(source, R.id.shareCollect_circle_friends, "field 'mShareCollectCircleFriends'", TextView.class);
		target.mShareCollectWechat = Utils.findRequiredViewAsType(source, R.id.shareCollect_wechat, "field 'mShareCollectWechat'", TextView.class);
		target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.shareCollect_QQ, "field 'mShareQQ'", TextView.class);
		target.mShareWeibo = Utils.findRequiredViewAsType(source, R.id.shareCollect_weibo, "field 'mShareWeibo'", TextView.class);
		target.mShareReport = Utils.findRequiredViewAsType(source, R.id.shareCollect_report, "field 'mShareReport'", TextView.class);
		target.mShareMineDelete = Utils.findRequiredViewAsType(source, R.id.share_mine_delete, "field 'mShareMineDelete'", TextView.class);
		target.mShareCollectChaining = Utils.findRequiredViewAsType(source, R.id.shareCollect_chaining, "field 'mShareCollectChaining'", TextView.class);
		target.mShareCollectCollect = Utils.findRequiredViewAsType(source, R.id.shareCollect_collect, "field 'mShareCollectCollect'", TextView.class);
		target.mShareHot = Utils.findRequiredViewAsType(source, R.id.share_hot, "field 'mShareHot'", TextView.class);
		target.mShareTop = Utils.findRequiredViewAsType(source, R.id.share_top, "field 'mShareTop'", TextView.class);
		target.mShareHide = Utils.findRequiredViewAsType(source, R.id.share_hide, "field 'mShareHide'", TextView.class);
		target.mShareDelete = Utils.findRequiredViewAsType(source, R.id.share_delete, "field 'mShareDelete'", TextView.class);
		// viewLine is declared as a plain View, so the untyped required lookup is enough.
		target.viewLine = Utils.findRequiredView(source, R.id.view3, "field 'viewLine'");
		target.mPermissionsEdite = Utils.findRequiredViewAsType(source, R.id.ll_permissions, "field 'mPermissionsEdite'", LinearLayout.class);
		target.mShareCancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'mShareCancel'", TextView.class);
		target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShareCollectDialog target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing each field drops the dialog's references to the views, so the view hierarchy is
		// not held after unbinding.
		target.mShareCollectCircleFriends = null;
		target.mShareCollectWechat = null;
		target.mShareQQ = null;
		target.mShareWeibo = null;
		target.mShareReport = null;
		target.mShareMineDelete = null;
		target.mShareCollectChaining = null;
		target.mShareCollectCollect = null;
		target.mShareHot = null;
		target.mShareTop = null;
		target.mShareHide = null;
		target.mShareDelete = null;
		target.viewLine = null;
		target.mPermissionsEdite = null;
		target.mShareCancel = null;
		target.tvLeft = null;
	}
}
