/*
 * Shows the about screen by setting a title and a fixed version string on views from the
 * activity_update layout. It is opened from the settings screen when no update is available or the
 * update check fails.
 */
package com.eltator.gamebox.ui.mine.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvVersion)
    TextView tvVersion;


    @Override
    protected void initView() {
        tcTopBarTitle.setText("关于趣游");
        // The version text is a fixed string, not read from the installed package.
        tvVersion.setText("Version1.3.6");


    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initListener() {

    }



}
