/*
 * Runs the settings screen. It handles clearing caches, checking for an app update, account
 * management, the FAQ page, sharing the app, and logging out. Storage permission is requested as
 * the screen opens, and the download helper is created only once it is granted. The update check
 * and update download both depend on that helper, so without the permission they only show a
 * toast. Logging out tells the server, clears the stored session, broadcasts the change over
 * mRxManager, and returns to the login screen.
 */
package com.eltator.gamebox.ui.mine.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.Util;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.Dialog.ShareFriendDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.AppVersionBean;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.component.DataCleanManager;
import com.eltator.gamebox.component.DownloadNotifyHelper;
import com.eltator.gamebox.component.LoginHelper;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.mine.Editor.ui.SettingPhoneActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CommonUtils;
import com.eltator.gamebox.utils.ImageUtil;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.VersionUpdateDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SettingsV2Activity extends BaseActivity {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    /**
     * Created in initView and used when logging out to clear stored OAuth and login data.
     */
    LoginHelper loginHelper;
    /**
     * Stays null until a storage permission is granted. Update checks test for null before using
     * it.
     */
    DownloadNotifyHelper downloadHelper;

    //跳转参数
    private static final String JUMP_TYPE = "jump_type";
    private static final String JUMP_VALUE = "jump_value";
    /**
     * Read from the launch intent and default to 0 when absent. Nothing else in this class reads
     * them.
     */
    private int jump_type;
    private int jump_value;

    /**
     * Starts the settings screen with two integer extras, which initView reads back with a default
     * of 0.
     */
    public static void goToSettingActivity(Context context, int type, int value) {
        Intent intent = new Intent(context, SettingsV2Activity.class);
        intent.putExtra(JUMP_TYPE, type);
        intent.putExtra(JUMP_VALUE, value);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("设置");
        loginHelper = new LoginHelper(this);
        // The permission request starts before the jump values are read. Its result may arrive
        // later, so downloadHelper can still be null right after this returns.
        checkPermission();
        jump_type = getIntent().getIntExtra(JUMP_TYPE,0);
        jump_value = getIntent().getIntExtra(JUMP_VALUE,0);
    }

    /**
     * 此处是需要存储权限会进来的地方
     */
    private void checkPermission() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // requestEach reports each of the two permissions separately, so this
                            // check keeps the helper from being created a second time when both
                            // are granted.
                            if (downloadHelper == null)
                                downloadHelper =new DownloadNotifyHelper(SettingsV2Activity.this);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // The toast appears only when permission is denied and the system will
                            // no longer show a rationale, meaning the user has to enable it in
                            // system settings.
                            showCustomToast("应用权限被拒绝，请在设置中打开");
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        try {
            // Shows only the size of the app's cache directory, while the clear action also wipes
            // Glide, WebView and download caches. Any failure is logged and leaves the label
            // unchanged.
            String cacheSize = DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(SettingsV2Activity.this.getCacheDir()));
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            Logger.d(Log.getStackTraceString(e));
        }
    }

    private boolean isClean;
    private String filePath;
    boolean isDownloaded = false;

    @OnClick({2131297775, 2131297828, 2131297827, 2131297033, 2131297791, 2131297774, 2131297831})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_back:
                // isClean lets the caches be cleared only once per activity instance. Later taps
                // do nothing until the screen is reopened.
                if (!isClean) {
                    // Clearing runs on a plain background thread, because disk deletion and
                    // Glide's clearDiskCache must not run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.clearWebViewCache(SettingsV2Activity.this);
                            Glide.get(SettingsV2Activity.this).clearDiskCache();
                            DataCleanManager.cleanInternalCache(SettingsV2Activity.this);
                            DataCleanManager.cleanCustomCache(Util.getPackageRootPath(SettingsV2Activity.this) + "/download/");
                        }
                    }).start();
                    isClean=true;
                    // The label and toast change right away, while the background deletion may
                    // still be running.
                    tvCacheSize.setText("0KB");
                    showCustomToast("清除缓存完成");
                }
                break;
            case R.id.tv_about_us://检查更新

                // A null helper here means storage permission was never granted, so an update
                // could not be downloaded.
                if(downloadHelper==null){
                    showCustomToast("应用权限被拒绝，请在设置中打开");
                }else{
                    checkUpdate();
                }

                break;
            case R.id.tv_account_manager:
                startActivity(new Intent(this, SettingPhoneActivity.class));
                break;
            case R.id.tv_ll_feedback:
                WebViewActivity.toUrl(this, "http://h5.gamebox.example/h5_v1.2.9/#/faq", "常见问题", "写反馈");
                break;
            case R.id.tv_ll_introduce://分享
                ShareBean shareBean = new ShareBean();
                // Share text comes from the stored recommend info when present. Otherwise fixed
                // text, the app icon and a default share page are used.
                if (AppConfig.get().getRecommendInfo() != null) {//不为空
                    PageInfoBean info = AppConfig.get().getRecommendInfo();
                    shareBean.setShare_title(info.getShare_title());
                    shareBean.setShare_desc(info.getShare_desc());
                    shareBean.setShare_icon(info.getShare_icon());
                    shareBean.setShare_url(info.getShare_url());
                    shareBean.setReplace(true);
                } else {
                    shareBean.setShare_title("趣游APP分享");
                    shareBean.setShare_desc("视频挑战 | 激进社团 | 犀利跟帖，趣游游戏旗下玩家互动体验社区");
                    shareBean.setShare_icon(ImageUtil.getShare_icon(getResources(), R.mipmap.icon));
                    shareBean.setShare_url("http://h5.gamebox.example/h5_v1.2.9/#/toFriend");
                    shareBean.setReplace(true);
                }
                ShareFriendDialog dialog = new ShareFriendDialog(shareBean);
                dialog.show(getSupportFragmentManager(), "ShareDialog");
                break;
            case R.id.tv_log_out:
                final BaseDialog baseDialog = new BaseDialog("确定要退出登录?", "", "确定", "取消");
                baseDialog.show(getSupportFragmentManager(),null);
                // The listener is attached after show(), so it is in place only from that point
                // on.
                baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener(){
                    @Override
                    public void PositiveOnClick() {
                        baseDialog.dismiss();
                        // logoutOnline reads the access token from AppConfig, and here it runs
                        // before the following lines clear the stored token and user info.
                        logoutOnline();
                        SPUtils.remove(mContext, "token");
                        AppConfig.get().setUserInfo(null);
                        AppConfig.get().setOauthToken(null);
                        loginHelper.clearOauthToken();
                        loginHelper.clearLoginInfo();
                        // Sends the logged-out state to other screens listening on these
                        // mRxManager event names, before LoginActivity opens and this screen
                        // finishes.
                        mRxManager.post("out_login",true);
                        mRxManager.post("editUserInfo",false);
                        mRxManager.post("refresh_message_suc",true);
                        LoginActivity.start(SettingsV2Activity.this,true);

                        finish();
                    }
                });

                break;
        }
    }

    private void logoutOnline() {

        // Ends the Umeng analytics profile, then sends the logout request. Both the success and
        // failure callbacks are empty, so the local logout goes ahead whatever the server replies.
        MobclickAgent.onProfileSignOff();
        Api.getDefault().logout(AppConfig.get().getAccessToken())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {

                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> baseBean) {


                    }
                });
    }

    @Override
    protected void initListener() {

    }

    private void checkUpdate() {
        // While a download is already running, no new check is started and only a toast is shown.
        if (downloadHelper.isDownloading()) {
            showCustomToast("正在下载新版本中");
            return;
        }
        showCustomProgressDialog();

        Api.getDefault().checkUpdate()
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<AppVersionBean, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        dismissProgress();
                        e.printStackTrace();
                        // When the check fails, the about screen opens, the same as when no update
                        // is available.
                        startActivity(new Intent(SettingsV2Activity.this, AboutActivity.class));
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<AppVersionBean, Object> bean) {
                        dismissProgress();
                        // A success without info only closes the progress dialog, and no screen or
                        // dialog follows.
                        if (bean != null && bean.info != null) {
                            displayUpdateDialog(bean.info);
                        }
                    }
                });
    }

    private void displayUpdateDialog(final AppVersionBean versionBean) {
        // Only an is_update value of exactly 1 offers an update. Any other value opens the about
        // screen.
        if (versionBean.getIs_update() != 1) {
            startActivity(new Intent(this, AboutActivity.class));
            return;
        }
        String packgePath = Util.getPackageRootPath(this);
        File dirFile = new File(packgePath + "/download/");
        try {
            if (!dirFile.exists()) {
                // mkdir creates only the last folder, so the package root must already exist. A
                // failure here ends the method without showing a dialog.
                dirFile.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The file name is built from the server's version string, for example ver "2.0" gives
        // <root>/download/newVersion_2.0.apk. A file already at that path counts as downloaded.
        filePath = dirFile.getAbsolutePath() + "/newVersion_" + versionBean.getVer() + ".apk";
        final File file = new File(filePath);
        isDownloaded = file.exists();

        VersionUpdateDialog dialog = VersionUpdateDialog.newInstance(CommonUtils.format(versionBean.getTitle()), CommonUtils.format(versionBean.getRemark()), isDownloaded);
        ((VersionUpdateDialog) dialog.setDimAmount(0.5f).show(getSupportFragmentManager())).setOnVersionUpdateListener(new VersionUpdateDialog.OnVersionUpdateListener() {
            @Override
            public void onVersionUpdate(boolean isForceUpdate) {
                // Uses isDownloaded as it was when the dialog opened. A download started from an
                // earlier dialog is not seen until the screen runs this method again.
                if (isDownloaded) {
                    AppUtils.installApk(SettingsV2Activity.this,file);
                } else {
                    downloadHelper.startDownload(versionBean.getUrl(), filePath);
                }
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_settings_v2;
    }
}
