/*
 * A full-screen splash screen that asks the server for splash ad data, shows the ad image and
 * finishes itself after a delay. initData binds the image, starts the request, and sets up the
 * handler, the video cache and LoginHelper. Both the success and the failure path of the request
 * lead to startSplash, which loads the image if data arrived and schedules the finish through
 * FinishHandler. Tapping the image opens the page that the ad data describes.
 */
package com.eltator.gamebox;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.StorageUtils;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.SplashBean;
import com.eltator.gamebox.component.LoginHelper;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 启动页，延时后关闭
 */

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivSplash;
    private FinishHandler handler;
    private SplashBean splashBean;


    @Override
    protected int initLayoutId() {
        // Hides the status bar so the splash covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_slpash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ivSplash = findViewById(R.id.ivSplash);
        ivSplash.setOnClickListener(this);
        // The request is started before handler and loginHelper are assigned, yet startSplash uses
        // both. Its result must therefore not be delivered synchronously inside this call.
        getSplash();
        handler = new FinishHandler(this);
        initVideoPlayer();
        loginHelper = new LoginHelper(this);
    }

    private void initVideoPlayer() {
        Debuger.disable();
        File file = StorageUtils.getIndividualCacheDirectory(getApplicationContext());
        // The video proxy caches up to 1024 * 1024 * 1024 bytes in at most 30 files under the
        // app's individual cache directory, and it is installed on the shared GSYVideoManager
        // instance.
        HttpProxyCacheServer proxy = new HttpProxyCacheServer.Builder(getApplicationContext())
                .cacheDirectory(file)
                .maxCacheSize(1024 * 1024 * 1024)//1G
                .maxCacheFilesCount(30)
                .build();
        GSYVideoManager.instance().setProxy(proxy);
        GSYVideoManager.instance().setLogLevel(8);

    }

    LoginHelper loginHelper;

    //持有Activity弱引用，用于延时关闭
    static class FinishHandler extends Handler {
        /**
         * Held weakly, so a pending delayed finish does not keep a destroyed activity reachable.
         * If the activity has been collected, run does nothing.
         */
        WeakReference<Activity> mActivityReference;

        FinishHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }
    }

    private void startMainActivity(boolean logout) {
        // The delay is in milliseconds: the server's ad time in seconds times 1000, or 1200 when
        // no splash data arrived. For example, an ad time of 3 gives 3000.
        long time = splashBean != null ? Long.valueOf(splashBean.getAd_time()) * 1000 : 1200;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = handler.mActivityReference.get();

                if (activity != null) {
                    activity.finish();
                }
            }
        }, time);
    }


    public void getSplash() {
        Map<String, Object> map = new HashMap<>();
        // The token is sent only when one is stored, so a signed-out user sends an empty JSON
        // object.
        String token = AppConfig.get().getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        // Tied to the activity lifecycle, so a response that arrives after the DESTROY event is
        // not delivered to this subscriber.
        Api.getDefault().getSplash(body).compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<SplashBean, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        // A failed request still schedules the close. With splashBean unset, the
                        // default 1200 ms delay applies.
                        startSplash();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<SplashBean, Object> bean) {
                        if (bean == null) {
                            return;
                        }
                        splashBean = bean.info;
                        startSplash();
                    }
                });
    }

    private void startSplash() {
        if (splashBean!=null) {
            // The ad image is loaded only when ad data arrived.
            ImageLoaderUtil.displaySplash(this,ivSplash,splashBean.getAd_url());
        }
        // Every branch ends in the same delayed finish; the login state only changes the flag that
        // is passed along.
        if (loginHelper.isLogin()) {
            if (loginHelper.loginIsOvertime()) {//登录过期
                startMainActivity(true);
            } else {//登录没过期
                startMainActivity(false);
            }
        } else {
            startMainActivity(false);
        }
    }

    /**
     * 启动页跳转
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        // Taps made before the ad data arrives, or after a failed request, are ignored.
        if (splashBean == null) {
            return;
        }
        // jump_type must be numeric. A bad value throws here, outside the try blocks below, so it
        // is not caught.
        int jump_type = Integer.valueOf(splashBean.getJump_type());

        // A non-numeric jump value (such as a web address) is passed on as text, with id 0.
        int jump_id = 0;
        try {
            jump_id = Integer.valueOf(splashBean.getJump_value());
        } catch (NumberFormatException e) {
            // not a numeric id; the text value is used
        }
        try {
            // Any exception from opening the target page is printed, and the splash stays open
            // until its timer finishes it.
            AppUtils.startPageByType(this, jump_type,
                    jump_id,
                    splashBean.getJump_value());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
