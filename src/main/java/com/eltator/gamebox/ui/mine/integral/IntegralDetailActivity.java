/*
 * Shows two point-record lists as tabs. initView creates GetIntegraFragment and
 * ExpenseCalendarFragment and puts them with two tab titles into a BaseFragmentAdapter on the
 * ViewPager. It then links the TabLayout to the pager. The back arrow closes the screen.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.widget.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description 积分明细
 */
public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tablIntegral)
    TabLayout tablIntegral;
    @BindView(R.id.vpIntegral)
    ViewPager vpIntegral;

    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Titles pair with fragments by position, so this order must match the adds in initView: the
     * first title goes with GetIntegraFragment and the second with ExpenseCalendarFragment.
     */
    private String[] table = {"获取记录", "消耗记录"};
    List<Fragment> findFragmentList = new ArrayList<>();


    public static void startAction(Context context) {
        context.startActivity(new Intent(context, IntegralDetailActivity.class));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("积分明细");
        findFragmentList.add(GetIntegraFragment.newInstance());
        findFragmentList.add(ExpenseCalendarFragment.newInstance());

        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), findFragmentList, Arrays.asList(table));
        vpIntegral.setAdapter(fragmentAdapter);
        // Called after the pager has its adapter, so the tabs are taken from that adapter.
        tablIntegral.setupWithViewPager(vpIntegral);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The binding class attaches this to the back arrow through a debounced click listener.
     */
    @OnClick(R.id.ivBack)
    public void onClick() {
        finish();
    }
}
