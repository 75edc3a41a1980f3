/*
 * Screen with no behaviour of its own: it only supplies the activity_praise layout, and its init
 * hooks are empty.
 */
package com.eltator.gamebox.ui.mine.praise;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

public class PraiseActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_praise;
    }

    @Override
    protected void initListener() {

    }
}
