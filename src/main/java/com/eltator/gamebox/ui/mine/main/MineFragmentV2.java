/*
 * Shows the signed-in user's profile page: counts, influence level, VIP badge, points, medals and
 * avatar are all read from a UserInfoBean. The data comes first from the copy cached in AppConfig,
 * then from the userCards request on every resume and every pull-down. A successful reply is
 * written back to AppConfig before it is rendered, so later clicks and other readers see the same
 * user. Events on the editUserInfo key either render again from the cache or switch the host to
 * its first tab. Every entry click first requires a token and a cached user, sending the user to
 * login otherwise, and then opens the matching screen or web page.
 */
package com.eltator.gamebox.ui.mine.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseFragment;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.commonlib.utils.SharedPreferencesUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.MainV2Activity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.initinfo.InitInfoActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.mine.ServiceActivity;
import com.eltator.gamebox.ui.mine.fans.FansActivity;
import com.eltator.gamebox.ui.mine.fans.PostActivity;
import com.eltator.gamebox.ui.mine.givelike.GiveLikeActivity;
import com.eltator.gamebox.ui.mine.integral.IntegralTaskActivity;
import com.eltator.gamebox.ui.mine.medal.MedalListActivity;
import com.eltator.gamebox.ui.mine.myattmention.MyAttentionActivity;
import com.eltator.gamebox.ui.mine.myecollect.MineCollectActivity;
import com.eltator.gamebox.ui.mine.mygiftbag.MineGiftPackActivity;
import com.eltator.gamebox.ui.mine.setting.SettingsV2Activity;
import com.eltator.gamebox.ui.youzan.YouzanWebActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CustomTextView;
import com.eltator.gamebox.utils.DES;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.NumberUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.utils.WebViewHookUtil;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.tencent.stat.StatService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.Properties;

/**
 * 我的fragment
 */

public class MineFragmentV2 extends BaseFragment {

    /**
     * Key for a Boolean event received through mRxManager; its value decides between rendering
     * again and changing tabs.
     */
    public static final String EDUTUSERINFO = "editUserInfo";
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_focus_num)
    CustomTextView tvFocusNum;
    @BindView(R.id.tv_fens_num)
    CustomTextView tvFensNum;
    @BindView(R.id.tv_post_num)
    CustomTextView tvPostNum;
    @BindView(R.id.tv_like_num)
    CustomTextView tvLikeNum;
    @BindView(R.id.tvMedal_num)
    TextView medalNum;
    @BindView(R.id.Space_StatusBar)
    Space statusBar;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.tvVIP)
    TextView tvVIP;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvLV)
    TextView tvLV;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;

    /**
     * Set to true when a userCards request starts, and set back to false on success, on failure
     * and when starting the request throws.
     */
    private boolean isLoading = false;

    /**
     * Factory that attaches an empty argument bundle.
     */
    public static MineFragmentV2 newInstance() {
        Bundle args = new Bundle();
        MineFragmentV2 fragment = new MineFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {

        // Renders the cached user at once, before any network reply; setData ignores null, so
        // without a cached user the layout defaults stay.
        setData(AppConfig.get().getUserInfo());

        mRxManager.on(EDUTUSERINFO, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isRefresh) {
                // true renders again from the cached user; false casts the host to MainV2Activity
                // and selects tab 0.
                if (isRefresh) {
                    setData(AppConfig.get().getUserInfo());
                } else {
                    ((MainV2Activity) (getActivity())).setTabSelection(0);
                }
            }
        });
        // With a resistance of 2.6 the header moves less than the finger, about 100 px for a 260
        // px drag. Keeping the header while refreshing leaves it shown until refreshComplete is
        // called.
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        // Pull-to-refresh reloads only when a user and a token are cached.
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (AppConfig.get().getUserInfo() != null && !TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    getUserCard();
                } else {
                    // Without a token or user nothing is requested, so the refresh is completed
                    // here; otherwise the kept header would stay open.
                    frame.refreshComplete();
                }
            }
        });
    }

    /**
     * Gives the Space placeholder full width and a height equal to the status bar height, so the
     * content below it starts under the status bar.
     */
    public void initStatusBarHeight() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DisplayUtil.getStatusBarHeight(getActivity());
        statusBar.setLayoutParams(layoutParams);
    }

    /**
     * @Description : 数据加载
     */
    public void getUserCard() {
        // Returns before isLoading or the header are touched. The pull handler checks the token
        // before calling in, so that path never leaves a refresh open.
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            return;
        }
        isLoading = true;
        UserInfoBean userInfoBean = AppConfig.get().getUserInfo();

        try {
            // The user id is DES-encrypted before it is sent, and an empty string is sent when no
            // user is cached. The request runs on an IO thread, results come back on the main
            // thread, and the subscription is dropped when the host activity is destroyed, so
            // callbacks never reach a destroyed view.
            Api.getDefault().userCards(AppConfig.get().getAccessToken(), userInfoBean == null ? "" : DES.encrypt(userInfoBean.getUser_id() + ""))
                    .compose(RxUtils.applyIOToMainThreadSchedulers())
                    .compose(mActivity.<BaseResp<UserInfoBean, ClubBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ApiSubscriber<UserInfoBean, ClubBean>() {
                        @Override
                        protected void onFail(ApiException e) {
                            // The header is also completed on failure; otherwise a pull would stay
                            // stuck open.
                            ptrLayout.refreshComplete();
                            e.printStackTrace();
                            isLoading = false;
                        }

                        @Override
                        public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> data) {
                            // The cache is updated first, so setData, click handlers and later
                            // resumes all read the new user.
                            AppConfig.get().setUserInfo(data.info);
                            // A login count of 0 or 1 qualifies for the profile completion page; 2
                            // or more skips it.
                            if (data.info.getLogin() <= 1) {
                                // the info completion page is shown only once
                                SharedPreferencesUtil.init(getContext(), "initInfo", Context.MODE_PRIVATE);
                                // The flag defaults to true, so the first qualifying reply turns
                                // it off and then opens InitInfoActivity. Because the false value
                                // is kept in the initInfo preferences file, later replies skip the
                                // page even after the app restarts.
                                if (SharedPreferencesUtil.getInstance().getBoolean("initInfo", true)) {
                                    SharedPreferencesUtil.getInstance().putBoolean("initInfo", false);
                                    Intent intent = new Intent(getActivity(), InitInfoActivity.class);
                                    intent.putExtra(InitInfoActivity.FIRST, true);
                                    startActivity(intent);
                                }
                            }
                            // The header closes before rendering, on both branches, including when
                            // the completion page is launched.
                            ptrLayout.refreshComplete();
                            setData(data.info);
                            isLoading = false;
                        }


                    });
        } catch (Exception e) {
            // Mirrors onFail, so an exception while the request is built or subscribed still
            // resets loading and closes the header.
            isLoading = false;
            ptrLayout.refreshComplete();
            e.printStackTrace();
        }
    }

    /**
     * @Description : 设置展示View数据
     */
    public void setData(UserInfoBean userInfoBean) {
        // A null user leaves every view unchanged.
        if (userInfoBean != null) {
            // Each count is formatted by NumberUtils.getNumberStr and passed to updateNumTextView,
            // which shows 0 when the formatted text is empty.
            updateNumTextView(tvFocusNum, NumberUtils.getNumberStr(userInfoBean.getSubscribe()));
            updateNumTextView(tvPostNum, NumberUtils.getNumberStr(userInfoBean.getPosts()));
            updateNumTextView(tvFensNum, NumberUtils.getNumberStr(userInfoBean.getBy_subscribe()));
            updateNumTextView(tvLikeNum, NumberUtils.getNumberStr(userInfoBean.getLikes()));
            // Levels below 11 show as a number, so level 7 gives 影响力 LV7; level 11 and above gives
            // 影响力 LVMAX.
            tvLV.setText(String.format("影响力 LV%s", userInfoBean.getLevel() < 11 ? userInfoBean.getLevel() + "" : "MAX"));
            mTvUserName.setText(userInfoBean.getNickname());
            tvIntegral.setText(userInfoBean.getScores() + "");
            // Plain VIP always shows the number, e.g. VIP3. A vip_type of 1 switches the prefix to
            // SVIP and shows MAX from level 10 up, so level 9 gives SVIP9 and level 12 gives
            // SVIPMAX.
            String vipStr = "VIP";
            String vipLv = userInfoBean.getVip() + "";
            if (userInfoBean.getVip_type() == 1) {
                vipStr = "SVIP";
                if (userInfoBean.getVip() >= 10) {
                    vipLv = "MAX";
                }
            }
            tvVIP.setText(vipStr + vipLv);
            // Zero medals leaves the text empty instead of showing a count; 3 medals gives 拥有3枚勋章.
            if (userInfoBean.getMadel_count() != 0) {
                medalNum.setText("拥有" + userInfoBean.getMadel_count() + "枚勋章");
            } else {
                medalNum.setText("");
            }
            ImageLoaderUtil.displayAvatar(getActivity(), civAvatar, userInfoBean.getAvatar());
        }
    }

    /**
     * Empty or null formatted text falls back to 0, and a null view is skipped without error.
     */
    private void updateNumTextView(TextView textView, String num) {
        if (textView != null)
            textView.setText(TextUtils.isEmpty(num) ? "0" : num);
    }

    @OnClick(value = {R.id.tvVIP, R.id.tvLV, R.id.civ_avatar,
            R.id.image_arrow, R.id.image_settings, R.id.image_shop, R.id.ll_userInfo, R.id.image_integral
            , R.id.ll_attention, R.id.ll_post, R.id.ll_like, R.id.ll_brother, R.id.tvMedal, R.id.tvGameCenter, R.id.tvProp, R.id.tvService, R.id.tvGiftBag, R.id.tvCollection, R.id.ll_integral})
    public void onViewClicked(View view) {
        // A missing token or a missing cached user each send the user to login and drop the click,
        // so the user must tap again after signing in.
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(getActivity());
            return;
        }
        UserInfoBean userInfoBean = AppConfig.get().getUserInfo();
        if (userInfoBean == null) {
            LoginActivity.start(getActivity());
            return;
        }

        // user_id comes from getId, while the post list and the userCards request use getUser_id,
        // a separate field.
        int user_id = userInfoBean != null ? userInfoBean.getId() : 0;
        switch (view.getId()) {
            // The avatar, the arrow and the info row all open the user's own card.
            case R.id.civ_avatar:
            case R.id.image_arrow:
            case R.id.ll_userInfo:
                MyBusinessCardActivity.startAction(mActivity, userInfoBean.getId(), "");
                break;
            case R.id.image_settings:
                SettingsV2Activity.goToSettingActivity(getActivity(), userInfoBean == null ? 0 : userInfoBean.getJump_type(), userInfoBean != null ? userInfoBean.getJump_type() : 0);
                break;

            case R.id.image_integral:
                // Passes page type 2, id 0 and a fixed web address to AppUtils.startPageByType.
                AppUtils.startPageByType(getContext(), 2, 0, "http://apphome.portal.example/h5/activity.html?hd_url=https://hd.portal.example/huodong/shop2/index.html");
                break;

            case R.id.image_shop:
                // Through StatService, records a Mine event with a mine_integral property and a
                // second click event with no properties. The shop page then opens only if
                // WebViewHookUtil reports that a system WebView can start; otherwise a toast asks
                // the user to install one.
                Properties shopProperties=new Properties();
                shopProperties.setProperty("mine_integral","积分");
                StatService.trackCustomKVEvent(getContext(),"Mine",shopProperties);
                StatService.trackCustomKVEvent(getContext(),"my_index_myscore_click",null);
                if(!WebViewHookUtil.canStartWebView()){
                    ToastUitl.show("请先安装System WebView",Toast.LENGTH_SHORT);
                }else{
                    startActivity(new Intent(getContext(), YouzanWebActivity.class));
                }
                break;
            case R.id.ll_attention:
                MyAttentionActivity.startAction(getActivity(),user_id);
                break;
            case R.id.ll_post:
                PostActivity.start(getContext(), userInfoBean != null ? userInfoBean.getUser_id() : 0);
                break;
            case R.id.ll_like:
                GiveLikeActivity.startAction(getActivity(),user_id);
                break;
            case R.id.ll_brother:
                FansActivity.startAction(getActivity(),user_id);
                break;
            case R.id.ll_integral:
                startActivity(new Intent(getContext(), IntegralTaskActivity.class));
                break;
            case R.id.tvMedal:
                Properties medalProperties=new Properties();
                medalProperties.setProperty("mine_medal","勋章");
                StatService.trackCustomKVEvent(getContext(),"Mine",medalProperties);
                MedalListActivity.startMedalListActivity(getActivity());
                break;
            case R.id.tvGameCenter:
                GameActivity.start(mActivity);
                break;
            case R.id.tvService:
                Properties kefProperties=new Properties();
                kefProperties.setProperty("mine_service","客服");
                StatService.trackCustomKVEvent(getContext(),"Mine",kefProperties);
                ServiceActivity.start(getActivity());
                break;
            case R.id.tvProp:
                // Props are not available yet; the click shows a coming-soon toast but is still
                // recorded as a Mine event.
                showCustomToast("敬请期待");
                Properties propProperties=new Properties();
                propProperties.setProperty("mine_props","道具");
                StatService.trackCustomKVEvent(getContext(),"Mine",propProperties);
                break;
            case R.id.tvGiftBag:
                startActivity(new Intent(mActivity,MineGiftPackActivity.class));
                break;
            case R.id.tvCollection:
                startActivity(new Intent(mActivity,MineCollectActivity.class));
                break;
            case R.id.tvVIP:
                // VIP and influence level each open a fixed in-app web page with its title,
                // reachable only by signed-in users because of the checks above.
                WebViewActivity.toUrl(getActivity(), "http://apphome.portal.example/h5_v1.2.9/#/vipExp", "VIP等级", "");
                break;
            case R.id.tvLV:
                WebViewActivity.toUrl(getActivity(), "http://apphome.portal.example/h5_v1.2.9/#/platformExp", "影响力");
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_v2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for fresh user data every time the page resumes; without a token getUserCard
        // returns at once.
        getUserCard();
    }

}
