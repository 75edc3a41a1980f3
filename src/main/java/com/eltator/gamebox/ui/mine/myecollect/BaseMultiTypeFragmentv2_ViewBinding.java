/*
 * Binds the six view fields of BaseMultiTypeFragmentv2 from an inflated layout and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which throws when a view is
 * missing or has another type, naming the field in the message. unbind clears the stored target
 * first, so a second call throws IllegalStateException, then nulls every bound field.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

public class BaseMultiTypeFragmentv2_ViewBinding implements Unbinder {
    private BaseMultiTypeFragmentv2 target;

    @UiThread
    public BaseMultiTypeFragmentv2_ViewBinding(BaseMultiTypeFragmentv2 target, View source) {
        // The target is kept so unbind can later null the same fields.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", CustomPtrFrameLayout.class);
        target.emptyll = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyll'", LinearLayout.class);
        target.empty_view_img = Utils.findRequiredViewAsType(source, R.id.empty_view_img, "field 'empty_view_img'", ImageView.class);
        target.empty_view_tv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'empty_view_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMultiTypeFragmentv2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields marks the binding as spent even if a
        // later step fails.
        this.target = null;

        target.recyclerView = null;
        target.multipleStatusView = null;
        target.ptrLayout = null;
        target.emptyll = null;
        target.empty_view_img = null;
        target.empty_view_tv = null;
    }
}
