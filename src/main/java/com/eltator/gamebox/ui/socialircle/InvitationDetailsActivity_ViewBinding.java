/*
 * Binds InvitationDetailsActivity's list and back icon to views found under the window's decor
 * view, or under a given root view. Each lookup is required and throws if its id is absent or its
 * view has the wrong type. No click listener is attached, and unbind sets both fields back to
 * null.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class InvitationDetailsActivity_ViewBinding implements Unbinder {
    private InvitationDetailsActivity target;

    @UiThread
    public InvitationDetailsActivity_ViewBinding(InvitationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationDetailsActivity_ViewBinding(InvitationDetailsActivity target, View source) {
        this.target = target;

        target.rcvInviationDetails = Utils.findRequiredViewAsType(source, R.id.rcvInviationDetails, "field 'rcvInviationDetails'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationDetailsActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later call fail the check above.
        this.target = null;

        target.rcvInviationDetails = null;
        target.ivBack = null;
    }
}
