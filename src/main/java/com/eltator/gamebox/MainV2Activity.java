package com.eltator.gamebox;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.Util;
import com.eltator.gamebox.Dialog.GuideViewDialog;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.AppVersionBean;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.BindUserBean;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.LoginUser;
import com.eltator.gamebox.bean.MessageStatusBean;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.bean.TXSignInfo;
import com.eltator.gamebox.bean.UploadVideoEvent;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.DownloadNotifyHelper;
import com.eltator.gamebox.push.PushServerManager;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.act.ActFragment;
import com.eltator.gamebox.ui.game.HomeFragmentV2;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.message.ui.fragment.MessageFragment;
import com.eltator.gamebox.ui.mine.main.MineFragmentV2;
import com.eltator.gamebox.ui.post.SendPostActivity;
import com.eltator.gamebox.ui.socialircle.SocialCircleFragment;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CommonUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RSAUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.VersionUpdateDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.stat.StatAccount;
import com.tencent.stat.StatService;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.RequestBody;

public class MainV2Activity extends BaseActivity {

    @BindView(R.id.tv_1) TextView tv1;
    @BindView(R.id.tv_2) TextView tv2;
    @BindView(R.id.tv_3) TextView tv3;
    @BindView(R.id.tv_4) TextView tv4;
    @BindView(R.id.ll_bottom_bar) LinearLayout llBottomBar;
    @BindView(R.id.tv_Messages) TextView ivMessages;
    private int curIndex = -1;
    private Fragment fragment1;
    private Fragment fragment2;
    private Fragment fragment3;
    private Fragment fragment4;
    private long lastBackMillis;
    private DownloadNotifyHelper downloadHelper;
    private String filePath;
    private boolean isMsg = false;
    private static final String IS_TOKEN_EXPIRES = "isTokenExpires";

    public static void start(Context context, boolean isTokenExpires) {
        Intent intent = new Intent(context, MainV2Activity.class);
        intent.putExtra(IS_TOKEN_EXPIRES, isTokenExpires);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        LogUtil.d("initView");
        if (curIndex != -1) {
            setTabSelection(curIndex);
        } else {
            setTabSelection(0);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.d("onRestoreInstanceState");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.d("onSaveInstanceState");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main_v2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("onDestroy");
        XGPushManager.unregisterPush(MainV2Activity.this);
    }

    @Override
    protected void initData() {
        initPermission();
        initEventBus();
        if (ShortcutBadger.isBadgeCounterSupported(this)) {
            ShortcutBadger.removeCount(this);
        }
        SPUtils.putMsgCount(this, 0);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        new GuideViewDialog(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        initXGPushManager();
        loadData();
    }

    public void loadData() {
        loadUserInfo();
        refreshToken();
    }

    public void loadUserInfo() {
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            initBindUser();
            getUserInfo(AppConfig.get().getAccessToken(), true);
            getMsgItemList();
        }
    }

    public void getMsgItemList() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getPushMsgStatus(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, PushMsgBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, PushMsgBean> bean) {
                        Log.i("eltator", bean.toString());
                        MessageStatusBean messageStatusBean = new Gson().fromJson(bean.info.toString(), MessageStatusBean.class);
                        if (messageStatusBean.getAll() > 0 ) {
                            isMsg = true;
                            if(isMsg && !TextUtils.isEmpty(AppConfig.get().getAccessToken()))
                            {
                                ivMessages.setVisibility(View.VISIBLE);
                                ivMessages.setText(String.valueOf(messageStatusBean.getAll() >99?"99+":messageStatusBean.getAll()));
                            }else {
                                ivMessages.setVisibility(View.GONE);
                            }
                        } else {
                            ivMessages.setVisibility(View.GONE);
                        }



                    }
                });
    }

    private void initEventBus() {
        mRxManager.on("refreshTokenEvent", new Consumer<OauthToken>() {
            @Override
            public void accept(OauthToken oauthToken) {
                if (oauthToken == null || oauthToken.getToken() == null) {
                    AppConfig.get().setOauthToken(null);
                    AppConfig.get().setUserInfo(null);
                    SPUtils.remove(mContext, "token");
                    SPUtils.clearOauthToken(mContext);
                    clearLoginInfo();
                    LogUtil.d("clear token:");
                }
            }
        });
        mRxManager.on("updateUserEvent", new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) {
                initBindUser();
                reportMTAAccount();
                isMsg = true;
                if (fragment1 != null) {
                    ((HomeFragmentV2) fragment1).switchFragment(1);
                    ((HomeFragmentV2) fragment1).refreshData(true);
                }
                getMsgItemList();
            }
        });
        mRxManager.on("uploadVideoEvent", new Consumer<UploadVideoEvent>() {
            @Override
            public void accept(UploadVideoEvent uploadVideoEvent) {
                showCustomToast("发帖成功");
                if (uploadVideoEvent.isActVideo()) {
                    if (fragment2 instanceof ActFragment) {
                        ((ActFragment) fragment2).refreshData();
                    }
                } else {
                    if (fragment1 != null) {
                        ((HomeFragmentV2) fragment1).refreshData(false);
                    }
                }
            }
        });

        mRxManager.on("refresh_message_suc", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isRefresh) {
                if(isRefresh)
                {
                    ivMessages.setVisibility(View.GONE);
                }
            }
        });
        mRxManager.on("receiveMsgXGEvent", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean received) {
                getMsgItemList();
            }
        });
    }

    private void refreshToken() {
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", AppConfig.get().getRefreshToken());
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().refreshToken(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<OauthToken, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        LogUtil.d("refreshToken error");
                        // The server refused it (not a transport failure): the session has ended.
                        if (e.getCause() == null) {
                            mRxManager.post("refreshTokenEvent", new OauthToken());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<OauthToken, Object> bean) {
                        if (bean == null) {
                            return;
                        }
                        if (bean.info != null) {
                            String encryptedToken = RSAUtils.encryptByPublicKey(bean.info.getToken());
                            String encryptedRefreshToken = RSAUtils.encryptByPublicKey(bean.info.getRefreshToken());
                            LogUtil.d("encryptToken updated");
                            LogUtil.d("encryptRefreshToken updated");
                            OauthToken token = new OauthToken();
                            token.setExpiresIn(bean.info.getExpiresIn());
                            token.setToken(encryptedToken);
                            token.setRefreshToken(encryptedRefreshToken);
                            SPUtils.setOauthToken(mContext, JsonUtils.toJson(token));
                        }
                    }
                });
    }

    private void pauseVideo() {
        if (fragment1 != null) {
            ((HomeFragmentV2) fragment1).pauseVideo();
        }
    }


    public void clearLoginInfo() {
        LoginUser loginInfo = JsonUtils.fromJson(SPUtils.getLoginInfo(this), LoginUser.class);
        if (loginInfo != null) {
            loginInfo.setPassword("");
        }
        SPUtils.setLoginInfo(this, JsonUtils.toJson(loginInfo));
    }

    private void initGetVideoSign() {
        Api.getDefault().getVideoSign(AppConfig.get().getAccessToken())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<TXSignInfo, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        LogUtil.d("onFail");
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<TXSignInfo, Object> bean) {
                        if (bean != null && bean.info != null) {
                            LogUtil.d("signKey received");
                            SPUtils.put(mContext, "signature", bean.info.getSign());
                        }
                    }
                });
    }

    private void initXGPushManager() {
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ register push sucess. token:" + data + "flag" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg);
            }
        });

    }

    private void initBindUser() {
        PushServerManager.initPushServer(this, new PushServerManager.PushServerLister() {
            @Override
            public void onComplete(String name, String value) {
                Api.getDefault().bindUser(SPUtils.getUserToken(mContext), value, Build.BRAND.toUpperCase())
                        .compose(RxUtils.applyIOToMainThreadSchedulers())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new GetDataObserver<BindUserBean>() {
                    @Override
                    protected void _onNext(BindUserBean data) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addRxTask(d);
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }
        });
    }


    private void reportMTAAccount() {
        if (AppConfig.get().getUserInfo() != null) {
            LogUtil.d("StatService setStatAccount");
            int userId = AppConfig.get().getUserInfo().getUser_id();
            StatService.reportAccount(this, new StatAccount(String.valueOf(userId), 7));
            MobclickAgent.onProfileSignIn(userId + "");
        }
    }

    private void initPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            downloadHelper = new DownloadNotifyHelper(MainV2Activity.this);
                        }
                    }
                });
    }
    @Override
    public void onBackPressed() {
        if (fragment1 != null && ((HomeFragmentV2) fragment1).onBackPressed()) {
            return;
        }
        long mills = System.currentTimeMillis();
        if (mills - lastBackMillis > 2000) {
            showCustomToast(R.string.msg_back_str);
            lastBackMillis = mills;
        } else {
            AppConfig.get().clear();
            super.onBackPressed();
        }
    }

    private void getUserInfo(String token) {
        getUserInfo(token, false);
    }

    private void getUserInfo(String token, boolean isNotify) {
        Api.getDefault().getUserInfo(token)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<UserInfoBean, ClubBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<UserInfoBean, ClubBean> bean) {
                        AppConfig.get().setUserInfo(bean.info);
                        reportMTAAccount();
                        if (isNotify && fragment4 != null) {
                            ((MineFragmentV2) fragment4).setData(bean.info);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(MainV2Activity.this);
                } else {
                    SendPostActivity.start(mContext);
                    StatService.trackCustomKVEvent(this, "center_click", null);
                }
                break;
            case R.id.tv_1:
                setTabSelection(0);
                break;
            case R.id.tv_2:
                setTabSelection(1);
                break;
            case R.id.tv_3:
                setTabSelection(2);
                break;
            case R.id.tv_4:
                setTabSelection(3);
                break;
        }
    }


    private void checkUpdate() {
        if (downloadHelper != null && !downloadHelper.isDownloading()) {
            Api.getDefault().checkUpdate()
                    .compose(RxUtils.applyIOToMainThreadSchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ApiSubscriber<AppVersionBean, Object>() {
                        @Override
                        protected void onFail(ApiException e) {
                            dismissProgress();
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(BaseResp.ItemBean<AppVersionBean, Object> bean) {
                            dismissProgress();
                            if (bean != null && bean.info != null) {
                                try{
                                    displayUpdateDialog(bean.info);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }

    }

    boolean isDownloaded = false;

    private void displayUpdateDialog(final AppVersionBean versionBean) {
        if (versionBean.getIs_update() != 1) {
            LogUtil.d("您安装的已经是最新版本");
            return;
        }
        File dir = new File(Util.getPackageRootPath(this) + "/download/");
        try {
            if (!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        filePath = dir.getAbsolutePath() + "/newVersion_" + versionBean.getVer() + ".apk";
        final File file = new File(filePath);
        try {
            File parent = file.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(dir.getCanonicalFile())) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        isDownloaded = file.exists();
        VersionUpdateDialog versionUpdateDialog = (VersionUpdateDialog) VersionUpdateDialog.newInstance(
                CommonUtils.format(versionBean.getTitle()),
                CommonUtils.format(versionBean.getRemark()),
                isDownloaded,
                versionBean.getMust_update() == 0 ?
                        false : true)
                .setDimAmount(0.5f).setOutCancel(false).show(getSupportFragmentManager());
        versionUpdateDialog.setOnVersionUpdateListener(new VersionUpdateDialog.OnVersionUpdateListener() {
            @Override
            public void onVersionUpdate(boolean isForceUpdate) {
                if (isDownloaded) {
                    AppUtils.installApk(MainV2Activity.this, file);
                } else {
                    downloadHelper.startDownload(versionBean.getUrl(), filePath);
                }
            }
        });
    }

    public void setTabSelection(int index) {
        if((index == 2 || index == 3) && TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(MainV2Activity.this);
            return;
        }
        if (index == curIndex && index != 2) {
            return;
        }
        if (curIndex == 0) {
            pauseVideo();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        curIndex = index;
        clearSelection();
        hideFragments(transaction);

        switch (index) {
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.black_bar));
                if (fragment1 == null) {
                    fragment1 = HomeFragmentV2.newInstance();
                    transaction.add(R.id.fl_content, fragment1,
                            fragment1.getClass().getSimpleName());
                } else {
                    transaction.show(fragment1);
                }
                StatService.trackCustomKVEvent(this, "home_click", null);
                break;
            case 1:
                tv2.setTextColor(getResources().getColor(R.color.black_bar));
                if (fragment2 == null) {
                    fragment2 = SocialCircleFragment.newInstance();
                    transaction.add(R.id.fl_content, fragment2, fragment2.getClass().getSimpleName());
                } else {
                    transaction.show(fragment2);
                }
                StatService.trackCustomKVEvent(this, "circle_click", null);
                break;
            case 2:
                if(isMsg)
                {
                    isMsg = false;
                    mRxManager.post("refresh_message",2);
                }
                tv3.setTextColor(getResources().getColor(R.color.black_bar));
                if (fragment3 == null) {
                    fragment3 = MessageFragment.newInstance();
                    transaction.add(R.id.fl_content, fragment3,
                            fragment3.getClass().getSimpleName());
                } else {
                    transaction.show(fragment3);
                }
                StatService.trackCustomKVEvent(this, "message_click", null);
                break;
            case 3:
                tv4.setTextColor(getResources().getColor(R.color.black_bar));
                if (fragment4 == null) {
                    fragment4 = MineFragmentV2.newInstance();
                    transaction.add(R.id.fl_content, fragment4,
                            fragment4.getClass().getSimpleName());
                } else {
                    transaction.show(fragment4);
                }
                StatService.trackCustomKVEvent(this, "my_click", null);
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
    }


    private void clearSelection() {
        tv1.setTextColor(getResources().getColor(R.color.gray_text));
        tv2.setTextColor(getResources().getColor(R.color.gray_text));
        tv3.setTextColor(getResources().getColor(R.color.gray_text));
        tv4.setTextColor(getResources().getColor(R.color.gray_text));
    }


    @Override
    public void onStateNotSaved() {

    }

    // Re-links tab fragments that the system restored after recreation
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment1 == null && fragment instanceof HomeFragmentV2) {
            fragment1 = fragment;
        }
        if (fragment2 == null && fragment instanceof SocialCircleFragment) {
            fragment2 = fragment;
        }
        if (fragment3 == null && fragment instanceof MessageFragment) {
            fragment3 = fragment;
        }
        if (fragment4 == null && fragment instanceof MineFragmentV2) {
            fragment4 = fragment;
        }
    }
}
