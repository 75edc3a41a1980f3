/*
 * Hosts a MyInvitationFragmentv3 for the user id passed in the intent, under the title 帖子. start
 * puts the id into the "userid" extra. initView reads that id, builds the fragment once, and
 * places it in the fragment_post container.
 */
package com.eltator.gamebox.ui.mine.fans;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.MyBusinessCard.MyInvitationFragmentv3;

public class PostActivity extends BaseActivity {
    @BindView(R.id.tcTopBarTitle)
    TextView mTcTopBarTitle;
    private MyInvitationFragmentv3 mPostFragment;

    public static void start(Context ctx, int id) {
        Intent intent = new Intent(ctx, PostActivity.class);
        intent.putExtra("userid", id);
        ctx.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_posts;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mTcTopBarTitle.setText("帖子");
        // Falls back to 0 when the activity is started without the extra.
        int userid = getIntent().getIntExtra("userid",0);
        // The null check keeps a single fragment instance per activity object even if initView
        // runs again.
        if (mPostFragment == null) {
            mPostFragment = MyInvitationFragmentv3.newInstance(4,userid,false,false);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in fragment_post and registers this one under the
        // given tag.
        ft.replace(R.id.fragment_post, mPostFragment, "MyInvitationFragmentv2");
        ft.commit();
        // commit only schedules the transaction, so these two settings are applied to the fragment
        // object while the transaction is still pending.
        mPostFragment.setUserVisibleHint(true);
        mPostFragment.isPrtLayout = true;
    }

    @Override
    protected void initListener() {

    }
}
