/*
 * Links PhoneCodeLoginActivity's @BindView fields to the views in its layout and sends clicks on
 * six of those views to target.onClick. The one-argument constructor uses the window's decor view
 * as the root. The two-argument constructor looks up each id and fails at once if a view is
 * missing or has the wrong type. The clickable views are also kept in fields of this class, so
 * unbind can still detach their listeners after it has nulled the activity's fields; unbind may be
 * called only once.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;

public class PhoneCodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; a null value marks the bindings as already cleared.
     */
    private PhoneCodeLoginActivity target;

    /**
     * These six fields keep the views that got click listeners, so unbind can remove the listeners
     * without going through the activity.
     */
    private View view2131296860;
    private View view2131296892;
    private View view2131296906;
    private View view2131296907;
    private View view2131297682;
    private View view2131297705;

    @UiThread
    public PhoneCodeLoginActivity_ViewBinding(PhoneCodeLoginActivity target) {
        // Looks up views from the whole window's decor view, so it only works after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneCodeLoginActivity_ViewBinding(final PhoneCodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names
        // both the field and the onClick method that need it.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296860 = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so the
        // switch in onClick can tell the views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one call; a missing view or a type
        // mismatch throws here.
        target.tcTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'tcTopBarTitle'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", CustomDelEditText.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", CustomDelEditText.class);
        // The countdown button is bound only as a field here; its click listener is set in the
        // activity's initView.
        target.btnCountDownTime = Utils.findRequiredViewAsType(source, R.id.btnCountDownTime, "field 'btnCountDownTime'", CountDownTimerButton.class);
        view = Utils.findRequiredView(source, R.id.tvLoginOk, "field 'tvLoginOk' and method 'onClick'");
        target.tvLoginOk = Utils.castView(view, R.id.tvLoginOk, "field 'tvLoginOk'", TextView.class);
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin' and method 'onClick'");
        target.tvPhoneLogin = Utils.castView(view, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
        view2131297705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onClick'");
        target.ivQQ = Utils.castView(view, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWeiXin, "field 'ivWeiXin' and method 'onClick'");
        target.ivWeiXin = Utils.castView(view, R.id.ivWeiXin, "field 'ivWeiXin'", ImageView.class);
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWeiBo, "field 'ivWeiBo' and method 'onClick'");
        target.ivWeiBo = Utils.castView(view, R.id.ivWeiBo, "field 'ivWeiBo'", ImageView.class);
        view2131296906 = view;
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
        PhoneCodeLoginActivity target = this.target;
        // A second unbind throws rather than clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tcTopBarTitle = null;
        target.etUserName = null;
        target.etPhoneCode = null;
        target.btnCountDownTime = null;
        target.tvLoginOk = null;
        target.tvPhoneLogin = null;
        target.ivQQ = null;
        target.ivWeiXin = null;
        target.ivWeiBo = null;

        // Each stored view loses its listener and is then dropped, so the listeners no longer hold
        // the activity.
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
        view2131297705.setOnClickListener(null);
        view2131297705 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
    }
}
