/*
 * Screen for a signed-out user, whose one bound text view, tvAdjustTime, opens TokenLoginActivity
 * when tapped.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.gametoken.login.TokenLoginActivity;

public class MyTokenNoLoginFragment extends BaseFragment {
    /**
     * The field named clBindAccount is bound to R.id.tvAdjustTime, the same id the click handler
     * below uses.
     */
    @BindView(R.id.tvAdjustTime)
    TextView clBindAccount;

    /**
     * No arguments are stored; the empty bundle only gives the fragment a non-null arguments
     * object.
     */
    public static MyTokenNoLoginFragment newInstance(){
        MyTokenNoLoginFragment myTokenNoLoginFragment = new MyTokenNoLoginFragment();
        Bundle bundle = new Bundle();
        myTokenNoLoginFragment.setArguments(bundle);
        return myTokenNoLoginFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mytoken_nologin;
    }

    @Override
    protected void initView() {

    }


    @OnClick(R.id.tvAdjustTime)
    public void onClick() {
        startActivity(new Intent(mActivity,TokenLoginActivity.class));
    }
}
