package com.eltator.gamebox.ui.youzan;

import com.eltator.commonlib.base.BaseActivity;

/**
 * Every BaseActivity hook is empty, and the layout id is 0.
 */
public class YouzanWebActivity extends BaseActivity {


    @Override
    protected int initLayoutId() {
        return 0;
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
