/*
 * Shows one club's detail screen: a pager with two post lists and a gift-bag page, a follow
 * button, and a button that opens the post composer. The club id arrives as the "id" intent extra
 * and is read again wherever it is needed, with -1 meaning absent. initView builds the pager and
 * tabs and then requests the club info, showing loading and, on failure, an error state whose
 * retry calls getData again. Follow and unfollow go through changeAttention, which keeps
 * attentionChange and the button's look in step with the last successful call. Leaving the screen
 * posts ATTENTION_CHANGE when the club is unfollowed at that point.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubInfoBean;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.publish.PublishPlayTalkActivity;
import com.eltator.gamebox.ui.socialircle.adapter.CustomFragmentAdapter;
import com.eltator.gamebox.ui.socialircle.adapter.MemberHeadAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocietyCircleDetailsActivity extends BaseActivity {


    /**
     * Event key posted through mRxManager on back press when the club ends up unfollowed.
     */
    public static final String ATTENTION_CHANGE="attention_change";


    @BindView(R.id.recMemberList)
    RecyclerView recMemberList;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivPortrait)
    ImageView ivPortrait;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.btnAttention)
    TextView btnAttention;
    @BindView(R.id.update_num)
    TextView text_updata;
    @BindView(R.id.join_rules)
    TextView text_rules;
    @BindView(R.id.social_name)
    TextView social_name;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.vpCircleetails)
    ViewPager vpCircleetails;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;



    private MemberHeadAdapter headAdapter;
    private CustomFragmentAdapter fragmentAdapter;


    /**
     * Tab titles (All, Featured, Gift bags); each index also picks the page that initVpAndTl
     * builds for it.
     */
    private String[] TabTitle = new String[]{"全部", "精华", "礼包"};

    /**
     * Club id from the intent, set in initData and used by the compose and follow actions; it is
     * -1 when the extra is missing.
     */
    private int id;


    /**
     * Follow state as of the last successful follow or unfollow. It is null until one succeeds,
     * and the click handler, the response handlers and onBackPressed all read it.
     */
    private AttentionChange attentionChange;


    enum  AttentionChange{
        ATTENTION,
        UNATTENTION
    }

    /**
     * @param id 俱乐部id
     */
    public static void startSocietyCircleDetailsActivity(Context context,Integer id) {
        // The id goes under the "id" extra, the key that initData, getData and initVpAndTl read
        // back.
        Intent intent = new Intent(context, SocietyCircleDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_society_circle;
    }

    private List<ClubInfoBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initData() {
        // -1 marks a missing extra; getData checks for it and closes the screen.
        id = getIntent().getIntExtra("id",-1);
        initMemberRecycle();
    }

    @Override
    protected void initView() {
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting needs an access token; without one the login screen opens instead and
                // the composer is not started.
                if(TextUtils.isEmpty(AppConfig.get().getAccessToken())){
                    LoginActivity.start(SocietyCircleDetailsActivity.this);
                    return;
                }
                PublishPlayTalkActivity.startAction(mContext, String.valueOf(id), true);
            }
        });
        // The pages and tabs are set up before the request, so the pager exists whatever getData
        // later shows.
        initVpAndTl();
        getData();
    }

    private void getData() {
        int Id = getIntent().getIntExtra("id", -1);
        // Without a club id there is nothing to load, so the screen shows a toast and finishes.
        if(Id==-1){
            Toast.makeText(this,"找不到子的",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mMultipleStatusView.showLoading();
        // Club info is fetched on the io scheduler and delivered on the main thread, so the
        // callbacks may touch views.
        Api.getDefault()
                .clubInfo(Id,AppConfig.get().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubInfoBean>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the activity's task list through
                        // addRxTask.
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(ClubInfoBean clubInfoBean) {


                    }

                    @Override
                    public void onError(Throwable e) {


                        // A failed request switches the status view to its error state, whose
                        // retry button runs getData again.
                        mMultipleStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void initVpAndTl() {
        List<Fragment> fragments = new ArrayList<>();

        // Index 0 gets a post list of type 1, index 1 a post list of type 9, and index 2 the
        // gift-bag page; all three get the club id.
        for (int i = 0; i < TabTitle.length; i++) {
            slidingTabs.addTab(slidingTabs.newTab().setText(TabTitle[i]));

            if (i==2) {
                GiftBagFragmen fragmen = GiftBagFragmen.newInstance(getIntent().getIntExtra("id", -1));
                fragments.add(fragmen);
            } else {
                if (i == 0) {//全部
                    SocietyCircleDetailsFragment fragment = SocietyCircleDetailsFragment.newInstance(1,getIntent().getIntExtra("id", -1));
                    fragments.add(fragment);
                }else {//精华
                    SocietyCircleDetailsFragment fragment = SocietyCircleDetailsFragment.newInstance(9,getIntent().getIntExtra("id", -1));
                    fragments.add(fragment);
                }
            }
        }
        fragmentAdapter = new CustomFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TabTitle));
        vpCircleetails.setAdapter(fragmentAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild them.
        vpCircleetails.setOffscreenPageLimit(2);
        // setupWithViewPager fills the tabs from the adapter's titles, so reSetTabLayout has to
        // install the custom tab views after it.
        slidingTabs.setupWithViewPager(vpCircleetails);
        reSetTabLayout();
    }

    @Override
    protected void initListener() {

        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView returns the view set by reSetTabLayout. The selected tab gets the
                // title colour and the yellow underline, and onTabUnselected reverts to grey text
                // and a transparent line.
                ImageView tab_View = (ImageView) tab.getCustomView().findViewById(R.id.tab_view);
                TextView tab_title = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                tab_title.setTextColor(getResources().getColor(R.color.maintitlecolor));
                tab_View.setBackgroundResource(R.drawable.shape_line_yellow);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView tab_View = (ImageView) tab.getCustomView().findViewById(R.id.tab_view);
                TextView tab_title = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                tab_View.setBackgroundResource(R.drawable.shape_line_transparency);
                tab_title.setTextColor(getResources().getColor(R.color.color999999));
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view retries the request; the no-network view opens Wi-Fi settings
                // instead.
                if (v.getId() == R.id.error_retry_view) {
                    mMultipleStatusView.showLoading();
                    getData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });



    }

    @OnClick(R.id.btnAttention)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnAttention:
                if(TextUtils.isEmpty(AppConfig.get().getAccessToken())){
                    LoginActivity.start(SocietyCircleDetailsActivity.this);
                    return;
                }

                // The current state picks the call: UNATTENTION sends a follow, and anything else,
                // including the initial null, sends an unfollow.
                if(attentionChange== AttentionChange.UNATTENTION){//关注
                    changeAttention(Api.getDefault().clubSubscribe(id,AppConfig.get().getAccessToken()));
                }else{//取消关注
                    changeAttention(Api.getDefault().cancalAttention(id,AppConfig.get().getAccessToken()));
                }


                break;

        }
    }


    private void changeAttention(Observable observable){
        // The button stays unclickable while a request is in flight, so a second tap cannot send a
        // duplicate call; both callbacks turn it back on.
        btnAttention.setClickable(false);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<BaseData>() {

                    @Override
                    protected void _onNext(BaseData baseData) {
                        btnAttention.setClickable(true);
                        // The state is read when the response arrives, and the disabled button
                        // keeps it the same as when the call was sent. On success the state flips
                        // and the button restyles; for example, UNATTENTION becomes ATTENTION with
                        // white text on the grey background.
                        if(attentionChange== AttentionChange.UNATTENTION){//关注

                            attentionChange= AttentionChange.ATTENTION;

                            btnAttention.setText("已关注");
                            btnAttention.setTextColor(mContext.getResources().getColor(R.color.white));
                            btnAttention.setBackgroundResource(R.drawable.shape_allround_bigradius_gray);

                            showCustomToast("关注成功");

                        }else{//取消关注


                            attentionChange= AttentionChange.UNATTENTION;

                            btnAttention.setText("关注");
                            btnAttention.setTextColor(mContext.getResources().getColor(R.color.maintitlecolor));
                            btnAttention.setBackgroundResource(R.drawable.shape_btn_allround_bigradius_yellow);
                            showCustomToast("取消关注成功");

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        btnAttention.setClickable(true);
                        // On failure the state is unchanged, so it still tells which of the two
                        // calls failed.
                        if(attentionChange==AttentionChange.UNATTENTION ){
                            showCustomToast("关注失败");
                        }else{
                            showCustomToast("取消关注失败");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The event is posted after super.onBackPressed, and only when the club is unfollowed at
        // that moment.
        super.onBackPressed();

        if(attentionChange== AttentionChange.UNATTENTION){
            mRxManager.post(ATTENTION_CHANGE,"");
        }

    }

    private void initMemberRecycle() {
    }

    private void reSetTabLayout() {
        // Each tab's view is replaced with the adapter's custom view for that position; the tab
        // listener's getCustomView lookups depend on this.
        for (int i = 0; i < slidingTabs.getTabCount(); i++) {
            TabLayout.Tab tab = slidingTabs.getTabAt(i);

            tab.setCustomView(fragmentAdapter.getTabView(i , this));
        }

    }




}
