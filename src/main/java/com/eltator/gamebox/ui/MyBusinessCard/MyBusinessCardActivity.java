/*
 * Shows a user's profile card, either the signed-in user's own or someone else's, with avatar,
 * level, VIP score, counts and a single posts tab, and lets the viewer follow or unfollow and send
 * score rewards. The presenter loads the card on data init and on every resume and reports back
 * through userCardsSucc or userCardsError, which fill the header views. Follow toggling and
 * rewards call the Api directly and update the screen from the result. The collapsing app bar
 * drives the toolbar's fade-in, and shared fields such as attention, sendList and source carry
 * state between the load, click and dialog callbacks.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.eltator.commonlib.commomwidget.StatusBarCompat;
import com.eltator.commonlib.utils.StatusBarUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.ShareFriendDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseUpDownScaleHeaderActivity;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.PlayConfigBean;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.bean.UserSubscribeBean;
import com.eltator.gamebox.ui.MyBusinessCard.contract.MyBusinessCardContract;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.MyBusinessCardPresenter;
import com.eltator.gamebox.ui.initinfo.InitInfoActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.mine.fans.FansActivity;
import com.eltator.gamebox.ui.mine.givelike.GiveLikeActivity;
import com.eltator.gamebox.ui.mine.myattmention.MyAttentionActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.CustomTextView;
import com.eltator.gamebox.utils.DES;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.SkipUtil;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.BaseFragmentAdapter;
import com.eltator.gamebox.widget.SendIntegralDialogV2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.RequestBody;

public class MyBusinessCardActivity extends BaseUpDownScaleHeaderActivity<MyBusinessCardPresenter> implements MyBusinessCardContract.View, BaseUpDownScaleHeaderActivity.UpdateProgressListenter {

    /**
     * Tracks what the follow button does next: ADDATTENTION means the user is not followed yet and
     * a tap follows; CANCALATTENTION means already followed and a tap unfollows.
     */
    enum ATTENTION {
        ADDATTENTION, CANCALATTENTION
    }

    @BindView(R.id.iv_Back)
    ImageView mIvBack;

    @BindView(R.id.title_right_share)
    ImageView mIvShareTitle;
    @BindView(R.id.title_right_edit)
    ImageView edit;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvAttention)
    CustomTextView tvAttention;
    @BindView(R.id.tvFans)
    CustomTextView tvFans;
    @BindView(R.id.tvLike)
    CustomTextView tvLike;
    @BindView(R.id.tvCancelAttention)
    TextView tvCancelAttention;
    @BindView(R.id.tvGiveReward)
    TextView tvGiveReward;
    @BindView(R.id.top_toolbar)
    View topToolBar;
    @BindView(R.id.vpMyBusiness)
    ViewPager vpMyBusiness;

    @BindView(R.id.civLevel)
    ImageView civLevel;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_post_num)
    TextView tvPostNum;
    @BindView(R.id.tv_cur_score)
    TextView tvCurScore;
    @BindView(R.id.level_progress_bar)
    ProgressBar pbExperience;
    @BindView(R.id.ll_vip_score)
    RelativeLayout ll_vip_score;
    @BindView(R.id.tcTopBarTitle)
    TextView mTopBarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.statusBar_height)
    View statusBarView;
    @BindView(R.id.ll_background)
    LinearLayout ll_background;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    @BindView(R.id.tv_user_title)
    TextView tv_user_title;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.imMedal)
    ImageView imMedal;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    private BaseFragmentAdapter fragmentAdapter;
    private MyInvitationFragmentv3 vedioFragment;
    private MyInvitationFragmentv3 postFragment;
    /**
     * Id of the profile on screen, read from the "userid" extra in initView and 0 if the extra is
     * absent; it is sent, DES-encrypted, for the card request and sent plainly for follow and
     * reward calls.
     */
    private int mUserId = 0;
    /**
     * Last card returned by the server; null until the first successful load, so click handlers
     * check it before using its id or share fields.
     */
    private UserInfoBean data;
    private ATTENTION attention;
    private int mScreenWidth;
    /**
     * One tab title; its length also sets the pager's offscreen limit and the indicator's titles.
     */
    private String[] tab = {"帖子"};
    /**
     * Reward amounts offered in the reward dialog, filled from the play config; stays null until
     * that request succeeds.
     */
    private ArrayList<Integer> sendList;
    /**
     * Viewer's spendable score from the play config, lowered locally after each successful reward
     * so the next dialog opens with the reduced amount.
     */
    private int source;

    @Override
    protected void initData() {
        try {
            // Sends the current mUserId as an encrypted string; if encryption throws, the stack
            // trace is printed and no request is made.
            mPresenter.userCards(SPUtils.getUserToken(mContext), DES.encrypt(mUserId + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void SetStatusBarColor() {
        StatusBarUtil.StatusBarLightMode(this);
        setStatusColor(getResources().getColor(R.color.transparency));
    }

    /**
     * Window.setStatusBarColor exists only from API 21, so older devices keep their default status
     * bar color.
     */
    private void setStatusColor(int statusColor) {
        //5.0 以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusColor);
        }
    }

    private void setTopToolbarHeight() {
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = topToolBar.getLayoutParams();
        // Height is status bar height plus the toolbar dimension, e.g. a 63 px status bar and a
        // 147 px toolbar give 210 px.
        params.height = (int) (statusHeight + getResources().getDimension(R.dimen.toolbar_height));
        topToolBar.setLayoutParams(params);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            params.height -= statusHeight;
        }
    }

    @Override
    protected void initView() {
        AppUtils.initTopLayout(statusBarView);
        setTopToolbarHeight();
        // Starts fetching reward options early so they are ready by the time the reward button is
        // tapped.
        getSendIntegralList();
        mUserId = getIntent().getIntExtra("userid", 0);
        // On the user's own card only the edit icon shows; on anyone else's card the follow and
        // reward buttons show instead.
        if (SkipUtil.isMySelt(mUserId)) {
            edit.setVisibility(View.VISIBLE);
            tvCancelAttention.setVisibility(View.GONE);
            tvGiveReward.setVisibility(View.GONE);
        } else {
            edit.setVisibility(View.GONE);
            tvCancelAttention.setVisibility(View.VISIBLE);
            tvGiveReward.setVisibility(View.VISIBLE);
        }
        // Must run after mUserId is read, because the posts fragment is created for that id.
        initvp();
        mMultipleStatusView.showLoading();
        // A quarter of the screen width, e.g. 1080 px wide gives 270.
        mScreenWidth = (int) (DisplayUtil.getScreenWidth(this) / 4);
        //title滚动事件


        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override

            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset is 0 when fully expanded and grows negative as the bar collapses, so it
                // is negated to get the scrolled distance.
                int totalScrollRange = app_bar.getTotalScrollRange();
                int currentScrollY = -verticalOffset;
                // Fade scales with scrolled distance, e.g. range 400 and offset -100 give 100/400
                // × 255 = 63.75, truncated to 63.
                int alpha = (int) (255 * ((float) currentScrollY / totalScrollRange));
                line.setVisibility(View.GONE);
                if (verticalOffset == 0) {
                    line.setVisibility(View.GONE);
                    // mutate() gives this toolbar its own drawable state so changing alpha does
                    // not affect other users of the same background drawable.
                    mToolbar.getBackground().mutate().setAlpha(0);
                    mTopBarTitle.setTextColor(ContextCompat.getColorStateList(mContext, R.color.maintitlecolor).withAlpha(0));
                } else if (currentScrollY < (totalScrollRange / 2)) {
                    line.setVisibility(View.GONE);
                    mToolbar.getBackground().mutate().setAlpha(alpha);
                    mTopBarTitle.setTextColor(ContextCompat.getColorStateList(mContext, R.color.maintitlecolor).withAlpha(alpha));
                } else {
                    line.setVisibility(View.VISIBLE);
                    mToolbar.getBackground().mutate().setAlpha(255);
                    mTopBarTitle.setTextColor(ContextCompat.getColorStateList(mContext, R.color.maintitlecolor).withAlpha(255));
                }
            }
        });

        // When profile edits are broadcast, avatar, gender icon and nickname are redrawn from the
        // cached user info without reloading the card; gender 0 shows the boy icon and any other
        // value the girl icon.
        mRxManager.on("editUserInfo", (Boolean b) ->
        {
            UserInfoBean userInfo = AppConfig.get().getUserInfo();
            if (userInfo != null) {
                ImageLoaderUtil.displayAvatar(MyBusinessCardActivity.this, ivAvatar, userInfo.getAvatar(), R.mipmap.img_defaultpicture);
                ivSex.setImageResource(userInfo.getSex() == 0 ? R.mipmap.ic_gender_boy : R.mipmap.ic_gender_girl);
                tvNickName.setText(userInfo.getNickname());
            }

        });

        // The runnable is queued on the view and runs later on the main thread, then records the
        // background's layout height.
        ll_background.post(new Runnable() {
            @Override
            public void run() {
                // 获取控件的高度
                llHeight = ll_background.getLayoutParams().height;
            }
        });
    }

    private int llHeight;

    /**
     * Callers open a card through this so the "userid" extra that initView reads is always set.
     */
    public static void startAction(Context context, int userId, String title) {
        Intent intent = new Intent(context, MyBusinessCardActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void initvp() {
        List<Fragment> vplist = new ArrayList<>();
        postFragment = MyInvitationFragmentv3.newInstance(4, mUserId, false, true);
        vplist.add(postFragment);

        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), vplist, Arrays.asList(tab));
        // Limit equals the tab count, keeping every page alive while swiping.
        vpMyBusiness.setOffscreenPageLimit(tab.length);
        vpMyBusiness.setAdapter(fragmentAdapter);
        // The indicator uses the same title list and pager as the adapter, so tabs and pages stay
        // in step.
        SkipUtil.setIndicator(this, magic_indicator, Arrays.asList(tab), vpMyBusiness);
    }

    @Override
    public void userCardsSucc(UserInfoBean data) {
        // The loading view is cleared even when data is null, so the screen never stays stuck
        // loading after a reply.
        mMultipleStatusView.showContent();
        if (data == null) {
            return;
        }
        this.data = data;
        ImageLoaderUtil.displayCircle(mContext, ivAvatar, data.getAvatar());
        tvNickName.setText(data.getNickname());
        tvLevel.setText("Lv" + data.getLevel());
        tvAttention.setText(data.getSubscribe() + "");
        tvFans.setText(data.getBy_subscribe() + "");
        tvLike.setText(data.getLikes() + "");
        // Prefix depends on vip_type, e.g. type 0 with vip 3 shows "VIP3" and any other type shows
        // "SVIP3".
        tvVipLevel.setText(String.format(data.getVip_type() == 0 ? "VIP%d" : "SVIP%d", data.getVip()));
        // Shows current over full score, e.g. "120/500", and the progress bar uses the same two
        // values as progress and max.
        tvCurScore.setText(String.format("%d/%d", data.getScore_total(), data.getFull_score()));
        pbExperience.setMax(data.getFull_score());
        pbExperience.setProgress(data.getScore_total());
        tvPostNum.setText(data.getPosts() + "个帖子");
        // Gender 2 hides the icon; 0 shows the boy icon and other values the girl icon.
        if (data.getSex() == 2) {
            ivSex.setVisibility(View.GONE);
        } else {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(data.getSex() == 0 ? R.mipmap.ic_gender_boy : R.mipmap.ic_gender_girl);
        }
        mTopBarTitle.setText(data.getNickname());
        // Server flag 0 means not followed, so the button offers to follow; any other value means
        // followed and the button offers to unfollow.
        if (data.getIs_subscribe() == 0) {
            attention = ATTENTION.ADDATTENTION;
            tvCancelAttention.setText("关注");
            tvCancelAttention.setTextColor(getResources().getColor(R.color.color333333));
            tvCancelAttention.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_yellow_yellow_stroke));

        } else {
            attention = ATTENTION.CANCALATTENTION;
            tvCancelAttention.setText("已关注");
            tvCancelAttention.setTextColor(getResources().getColor(R.color.color999999));
            tvCancelAttention.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_bigradius_f5f5f5));
        }

        int ressourceId = AppConfig.get().getBigVipIcon(this, data.getVip(), data.getVip_type());
        // -1 means no icon for this VIP level and type, so the previous image is left in place.
        if (ressourceId != -1) {
            civLevel.setImageResource(ressourceId);
        }
        ImageLoaderUtil.displayAvatar(this, imMedal, data.getMedal_icon());
        if (!TextUtils.isEmpty(data.getUser_title())) {
            tv_user_title.setText(data.getUser_title());
            tv_user_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void subscribeOnSucc(UserSubscribeBean bean) {
        ToastUitl.showLong(bean.getMsg());
    }

    @Override
    public void userCardsError(String errorMessage) {
        // Only clears the loading state; the header keeps whatever values it already had.
        mMultipleStatusView.showContent();
    }

    @OnClick({R.id.iv_Back,
            R.id.title_right_share,
            R.id.title_right_edit,
            R.id.llAttention,
            R.id.llFans,
            R.id.llLike,
            R.id.ivAvatar,
            R.id.tvCancelAttention,
            R.id.tvGiveReward})


    public void onClick(View view) {

        // Id comes from the loaded card and stays 0 if no card has arrived yet, so list screens
        // opened before loading receive 0.
        int userid = 0;
        if (data != null) {
            userid = data.getId();
        }
        switch (view.getId()) {
            case R.id.ivAvatar:
                if (SkipUtil.isMySelt(mUserId)) {
                    startActivity(new Intent(this, InitInfoActivity.class));
                }
                break;
            case R.id.iv_Back:
                finish();
                break;
            case R.id.llAttention:
                MyAttentionActivity.startAction(mContext, userid);
                break;
            case R.id.llFans:
                FansActivity.startAction(mContext, userid);
                break;
            case R.id.llLike:
                // The likes list opens only when the loaded card belongs to the signed-in user.
                if (SkipUtil.isMySelt(userid)) {
                    GiveLikeActivity.startAction(mContext, userid);
                }
                break;
            //分享
            case R.id.title_right_share:
                // Share is ignored until a card has loaded, because the share link and text come
                // from it.
                if (data != null) {
                    ShareBean bean = new ShareBean();
                    bean.setShare_url(data.getShare_url());
                    bean.setShare_title(data.getShare_title());
                    bean.setShare_desc(data.getShare_desc());
                    bean.setShare_icon(data.getShare_icon());
                    ShareFriendDialog dialog = new ShareFriendDialog(bean);
                    dialog.show(getSupportFragmentManager(), "ShareDialog");
                }
                break;
            case R.id.title_right_edit:
                if (SkipUtil.isMySelt(mUserId)) {
                    startActivity(new Intent(this, InitInfoActivity.class));
                }
                break;
            case R.id.tvCancelAttention:
                // Following and rewarding need a login, so users without an access token are sent
                // to the login screen.
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                // The current attention state picks the endpoint; setAttention flips the state
                // only after the server succeeds.
                if (attention == ATTENTION.CANCALATTENTION) {
                    setAttention(Api.getDefault().subscribeCancel(SPUtils.getUserToken(this), mUserId));
                } else {
                    setAttention(Api.getDefault().userSubscribe(SPUtils.getUserToken(this), mUserId));
                }
                break;
            case R.id.tvGiveReward:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                displayIntegralDialog();
                break;
        }
    }

    //关注取关注
    public void setAttention(Observable observable) {
        // Runs the request off the main thread, delivers on the main thread, and drops the
        // subscription when the activity is destroyed.
        observable.compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<UserSubscribeBean>() {
                    @Override
                    protected void _onNext(UserSubscribeBean bean) {
                        dismissProgressDialog();
                        // ADDATTENTION here means the call just made was a follow, so the button
                        // switches to the followed look and the state becomes CANCALATTENTION.
                        if (attention == ATTENTION.ADDATTENTION) {
                            tvCancelAttention.setText("已关注");
                            tvCancelAttention.setTextColor(getResources().getColor(R.color.color999999));
                            tvCancelAttention.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_bigradius_f5f5f5));
                            attention = ATTENTION.CANCALATTENTION;
                            showCustomToast("添加关注成功");
                        } else {
                            attention = ATTENTION.ADDATTENTION;
                            showCustomToast("取消关注成功");
                            tvCancelAttention.setText("关注");
                            tvCancelAttention.setTextColor(getResources().getColor(R.color.color333333));
                            tvCancelAttention.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_yellow_yellow_stroke));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Shows a generic failure toast, then the server's message; the state and
                        // button are left unchanged.
                        showCustomToast("操作失败");
                        showCustomToast(message);
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Loads reward amounts and the viewer's score once; errors are ignored, so if it fails the
     * reward button does nothing.
     */
    public void getSendIntegralList() {
        Api.getDefault().playConfig(AppConfig.get().getAccessToken())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<PlayConfigBean>() {
                    @Override
                    protected void _onNext(PlayConfigBean playConfig) {
                        if (playConfig == null || playConfig.getData() == null) {
                            return;
                        }
                        // Copies the server list so later changes to sendList do not touch the
                        // response object.
                        sendList = new ArrayList<>(playConfig.getData().getInfo());
                        source = playConfig.getData().getScore();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void displayIntegralDialog() {
        // Without loaded amounts the dialog is not shown at all.
        if (CollectionUtils.isNullOrEmpty(sendList)) {
            return;
        }
        ((SendIntegralDialogV2) SendIntegralDialogV2.newInstance(source, sendList)
                .setDimAmount(0.5f).setShowBottom(true)
                .show(getSupportFragmentManager()))
                .setListener(new SendIntegralDialogV2.OnSendListener() {
                    @Override
                    public void onSendIntegral(int value) {
                        // The progress dialog opened here is dismissed by the success or failure
                        // callback in sendIntegral.
                        showCustomProgressDialog("打赏中...");
                        sendIntegral(value);
                    }
                });
    }

    public void sendIntegral(final int value) {
        Map<String, Object> param = new HashMap<>();
        // Reward goes to the profile's user; business and business_id are sent as 0, and the token
        // is added only when one exists.
        param.put("user_id", mUserId);
        param.put("business", 0);
        param.put("business_id", 0);
        param.put("value", value);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            param.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(param));
        Api.getDefault().sendIntegral(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgressDialog();
                        showCustomToast(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> result) {
                        dismissProgressDialog();
                        showCustomToast("打赏成功");
                        // Deducts locally, e.g. 100 score minus a 20 reward leaves 80 for the next
                        // dialog without refetching.
                        source = source - value;
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_mybusinesscard;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public AppBarLayout getAppbarLayout() {
        return app_bar;
    }

    @Override
    public int getProgress() {
        // Value reported to the base header activity through the progress listener interface.
        return updateProgress;
    }

    private int updateProgress;

    @Override
    public void upDateProgress(int progress) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads the card each time the screen returns, so counts and follow state stay
            // current after visiting other screens.
            mPresenter.userCards(SPUtils.getUserToken(mContext), DES.encrypt(mUserId + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // If a video player is in full-screen mode, back first exits full screen and the activity
        // stays open.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public UpdateProgressListenter getUpdateProgressListenter() {
        // The activity itself serves as the base class's progress listener, answering through
        // getProgress and upDateProgress.
        return this;
    }
}
