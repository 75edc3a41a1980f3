/*
 * Shows the activity_register layout, typed with RegisterPresenter. The setup hooks are empty and
 * onCreate only calls super, so the screen adds no views, data or listeners of its own.
 */
package com.eltator.gamebox.ui.loginandregister.register;

import android.os.Bundle;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.loginandregister.register.presenter.RegisterPresenter;

public class RegisterActivity extends BaseActivity<RegisterPresenter>{
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
