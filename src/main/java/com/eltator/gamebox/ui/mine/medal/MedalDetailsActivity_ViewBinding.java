/*
 * Binds the six views of MedalDetailsActivity's layout into the activity's fields and clears them
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package com.eltator.gamebox.ui.mine.medal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

public class MedalDetailsActivity_ViewBinding implements Unbinder {

    private MedalDetailsActivity target;

    @UiThread
    public MedalDetailsActivity_ViewBinding(MedalDetailsActivity target) {
        // An activity binding searches the whole window, using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalDetailsActivity_ViewBinding(MedalDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different class, so layout
        // changes show up at bind time.
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
        target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tvMedalName, "field 'tvMedalName'", TextView.class);
        target.imMedal = Utils.findRequiredViewAsType(source, R.id.imMedal, "field 'imMedal'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvWear = Utils.findRequiredViewAsType(source, R.id.tvWear, "field 'tvWear'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target and nulling it first makes a second unbind throw rather than run again.
        MedalDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrLayout = null;
        target.tvMedalName = null;
        target.imMedal = null;
        target.tvContent = null;
        target.tvWear = null;
        target.tvTime = null;
    }
}
