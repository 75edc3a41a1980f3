/*
 * Screen that inflates its layout from initLayoutId, binds two text views with ButterKnife in
 * onCreate and writes a fixed title into the top-bar view in initView.
 */
package com.eltator.gamebox.ui.mine.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

public class EltaTorInformationActivity extends BaseActivity{

    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.tcTopBarTitle)
    TextView mTcTopBarTitle;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_tanwaninformation;
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the two @BindView fields from this activity's window, so it has to run after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        mTcTopBarTitle.setText("关于贪玩");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
