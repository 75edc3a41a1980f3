/*
 * Connects TokenSettingActivity's annotated fields to views in its layout, wires click forwarding,
 * and undoes both on unbind. The constructor looks up each id under a root view, which is the
 * window's decor view by default, and assigns the typed view straight into the activity's fields.
 * The ll and tvAdjustTime views get a listener that calls the activity's onClick, and both views
 * are kept in private fields so unbind can detach those listeners. The switch ImageView is only
 * looked up here; the activity sets its click handler in initListener.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

public class TokenSettingActivity_ViewBinding implements Unbinder{
    private TokenSettingActivity target;
    @UiThread
    public TokenSettingActivity_ViewBinding(TokenSettingActivity tokenSettingActivity) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set when this runs.
        this(tokenSettingActivity,tokenSettingActivity.getWindow().getDecorView());
    }

    @UiThread
    public TokenSettingActivity_ViewBinding(TokenSettingActivity tokenSettingActivity, View source) {
        this.target=tokenSettingActivity;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has a different type.
        tokenSettingActivity.TopBarTitle=  Utils.findRequiredViewAsType(source, R.id.tcTopBarTitle, "field 'TopBarTitle'", TextView.class);
        tokenSettingActivity.mFragmentFoot= Utils.findRequiredViewAsType(source, R.id.fragment_foot, "field 'mFragmentFoot'", RelativeLayout.class);
        tokenSettingActivity.mTvUserName=  Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
          tokenSettingActivity.mTvNickname=  Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
        View ll;
        ll=  Utils.findRequiredView(source, R.id.ll, "field 'mLl' and method 'onClick'");
        tokenSettingActivity.mLl=  Utils.castView(ll, R.id.ll, "field 'mLl'", LinearLayout.class);
        viewLl=ll;
          // DebouncingOnClickListener blocks further clicks until a task posted to the main thread
          // re-enables them, so a quick double tap opens only one screen.
          ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                  // target is read from the field at click time.
                  target.onClick(p0);
            }
        });
        View tvAdjustTime;
        tvAdjustTime=  Utils.findRequiredView(source, R.id.tvAdjustTime, "field 'mTvAdjustTime' and method 'onClick'");
        tokenSettingActivity.mTvAdjustTime=  Utils.castView(tvAdjustTime, R.id.tvAdjustTime, "field 'mTvAdjustTime'", TextView.class);
        viewTvAdjustTime=tvAdjustTime;
          tvAdjustTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                  target.onClick(p0);
            }
        });
          tokenSettingActivity.mSwiAccount=  Utils.findRequiredViewAsType(source, R.id.swiAccount, "field 'mSwiAccount'", ImageView.class);
          tokenSettingActivity.mLlGameProect=  Utils.findRequiredViewAsType(source, R.id.llGameProect, "field 'mLlGameProect'", LinearLayout.class);
    }
      @Override
    @CallSuper
      public void unbind() {
          com.eltator.gamebox.ui.gametoken.mytoken.TokenSettingActivity target=  this.target;
       // A second unbind fails fast because the target field is already cleared.
       if(target==null)     throw  new  java.lang.IllegalStateException ("Bindings already cleared.");
       this. target=null;
        target.TopBarTitle=null;
          target.mFragmentFoot=null;
          target.mTvUserName=null;
          target.mTvNickname=null;
          target.mLl=null;
          target.mTvAdjustTime=null;
        target.mSwiAccount=null;
        target.mLlGameProect=null;
        // The listeners reach the activity through the target field, so they are removed together
        // with the field.
        viewLl.setOnClickListener(null);
        viewLl=null;
          viewTvAdjustTime.setOnClickListener(null);
        viewTvAdjustTime=null;

    }
    private View viewLl;
    private View viewTvAdjustTime;
}
