package com.eltator.gamebox.ui.youzan;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

/**
 * Stand-in for the shop's web page, whose service is not available here: every BaseActivity hook
 * is empty, and the layout shows the title and a notice.
 */
public class YouzanWebActivity extends BaseActivity {


    @Override
    protected int initLayoutId() {
        return R.layout.activity_youzan_web;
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
