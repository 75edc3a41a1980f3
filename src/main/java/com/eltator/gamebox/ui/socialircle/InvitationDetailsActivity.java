/*
 * Shows an invitation details screen: a vertical RecyclerView set up with an
 * InvitationDetailsAdapter that is given only the context. This activity loads no data and sets no
 * listeners of its own.
 */
package com.eltator.gamebox.ui.socialircle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.socialircle.adapter.InvitationDetailsAdapter;

public class InvitationDetailsActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rcvInviationDetails)
    RecyclerView rcvInviationDetails;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_details;
    }

    @Override
    protected void initView() {
        // A linear layout manager stacks the rows top to bottom.
        rcvInviationDetails.setLayoutManager(new LinearLayoutManager(mContext));
        InvitationDetailsAdapter adapter = new InvitationDetailsAdapter(mContext);
        rcvInviationDetails.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
