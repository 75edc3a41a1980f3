/*
 * Attaches LoginChooseDialog's five text fields under the given root. Three of them also route
 * clicks to target.onClick through debounced listeners. unbind clears the fields and listeners and
 * throws if it is called twice.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class LoginChooseDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private LoginChooseDialog target;

    /**
     * Each of these three fields keeps one clickable view so unbind can remove its listener.
     */
    private View view2131297645;
    private View view2131297644;
    private View view2131297614;


    /**
     * The root must be passed in explicitly, because the dialog has no window-based overload like
     * the activity binding.
     */
    @UiThread
    public LoginChooseDialog_ViewBinding(final LoginChooseDialog target, View source) {
        this.target = target;

        View view;
        // A missing tvForgetPsd in the layout makes this lookup throw, naming both the field and
        // the method in the message.
        view = Utils.findRequiredView(source, R.id.tvForgetPsd, "field 'tvForgetPsd' and method 'onClick'");
        target.tvForgetPsd = Utils.castView(view, R.id.tvForgetPsd, "field 'tvForgetPsd'", TextView.class);
        view2131297645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgetAccount, "field 'tvForgetAccount' and method 'onClick'");
        target.tvForgetAccount = Utils.castView(view, R.id.tvForgetAccount, "field 'tvForgetAccount'", TextView.class);
        view2131297644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        view2131297614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // textView119 and textView46 are bound as fields only, with no click listener.
        target.textView119 = Utils.findRequiredViewAsType(source, R.id.textView119, "field 'textView119'", TextView.class);
        target.textView46 = Utils.findRequiredViewAsType(source, R.id.textView46, "field 'textView46'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginChooseDialog target = this.target;
        // A second call fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvForgetPsd = null;
        target.tvForgetAccount = null;
        target.tvCancel = null;
        target.textView119 = null;
        target.textView46 = null;

        // Listeners are removed before the references are cleared, so the views stop pointing at
        // the dialog.
        view2131297645.setOnClickListener(null);
        view2131297645 = null;
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131297614.setOnClickListener(null);
        view2131297614 = null;

        this.target = null;
    }
}
