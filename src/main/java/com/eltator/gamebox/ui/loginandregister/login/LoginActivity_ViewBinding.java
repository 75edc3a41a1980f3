/*
 * Attaches LoginActivity's bound fields to views found under a root view and routes clicks on
 * tvRightTitle and tvScheme into target.onClick. unbind reverses every step and throws if it is
 * called a second time.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CustomDelEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * Held only so unbind can detach the listener from tvRightTitle.
     */
    private View view2131297720;
    /**
     * Held only so unbind can detach the listener from tvScheme, which has no field on the
     * activity.
     */
    private View view2131297723;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as root, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
        // text names the field in that error.
        target.tvLoginOk = Utils.findRequiredViewAsType(source, R.id.tvLoginOk, "field 'tvLoginOk'", TextView.class);
        target.ivQQ = Utils.findRequiredViewAsType(source, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
        target.ivWeiXin = Utils.findRequiredViewAsType(source, R.id.ivWeiXin, "field 'ivWeiXin'", ImageView.class);
        target.ivWeiBo = Utils.findRequiredViewAsType(source, R.id.ivWeiBo, "field 'ivWeiBo'", ImageView.class);
        // tvRightTitle is looked up once, then cast for the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onClick'");
        target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
        view2131297720 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tvNoLogin, "field 'tvNoLogin'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", CustomDelEditText.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", CustomDelEditText.class);
        target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.llOtherLogin, "field 'llOtherLogin'", LinearLayout.class);
        // tvScheme gets only a listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tvScheme, "method 'onClick'");
        view2131297723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvLoginOk = null;
        target.ivQQ = null;
        target.ivWeiXin = null;
        target.ivWeiBo = null;
        target.tvRightTitle = null;
        target.tvNoLogin = null;
        target.ivBack = null;
        target.tcTopBarTitle = null;
        target.etUserName = null;
        target.etPsd = null;
        target.llOtherLogin = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        view2131297720.setOnClickListener(null);
        view2131297720 = null;
        view2131297723.setOnClickListener(null);
        view2131297723 = null;

        this.target = null;
    }
}
