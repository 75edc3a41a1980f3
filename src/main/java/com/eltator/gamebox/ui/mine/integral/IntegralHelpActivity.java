/*
 * A help screen that supplies only its layout; onFinish closes it.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.view.View;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

public class IntegralHelpActivity extends BaseActivity {
    /**
     * Public, returning void and taking a View, which is the signature a layout's android:onClick
     * attribute needs.
     */
    public void onFinish(View v) {
        finish();
    }
    @Override
    protected int initLayoutId() {
        return R.layout.integralhelp;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
