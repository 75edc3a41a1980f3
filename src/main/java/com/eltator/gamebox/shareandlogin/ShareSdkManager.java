/*
 * Starts third-party login and preset share dialogs through ShareSDK from a lazily created shared
 * instance. The login methods look up a platform and hand it to authorize. That either posts
 * MSG_USERID_FOUND to this object through UIHandler when authorization already holds, or registers
 * this object as listener and requests the user profile. The share methods build a OnekeyShare
 * with fixed content for one platform and show it on the context stored by init, so init must be
 * called first.
 */
package com.eltator.gamebox.shareandlogin;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareSdkManager implements PlatformActionListener, Handler.Callback {
    /**
     * 已授权且取得用户ID时发送的消息标识
     */
    private static final int MSG_USERID_FOUND = 1;

    /**
     * Held weakly, so the singleton does not keep the context from being garbage collected.
     * showShare silently does nothing once the context has been cleared, or if init was never
     * called.
     */
    private WeakReference<Context> mContextRef;
    private static ShareSdkManager manager;

    public static ShareSdkManager getInstance() {
        if (manager == null)
            synchronized (ShareSdkManager.class) {
                if (manager == null) {
                    manager = new ShareSdkManager();
                }
            }
        return manager;
    }

    /**
     * Replaces the stored context on each call and returns this for chaining.
     */
    public ShareSdkManager init(Context context) {
        mContextRef = new WeakReference<>(context);
        return this;
    }


    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    /**
     * QQ授权
     */
    public void qQLogin() {
        authorize(ShareSDK.getPlatform(QQ.NAME));
    }

    /**
     * 微信授权
     */
    public void weChatLogin() {
        authorize(ShareSDK.getPlatform(Wechat.NAME));
    }

    /**
     * 新浪微博授权
     */
    public void sinaWeiboLogin() {
        authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
    }

    public void weChatShare() {
        showShare(Wechat.NAME);
    }

    public void WechatMomentsShare() {
        showShare(WechatMoments.NAME);
    }

    /**
     * 开始授权，已授权过则直接发送消息，否则设置回调监听并获取用户资料
     */
    private void authorize(Platform plat) {
        // A null platform ends the login with no callback at all.
        if (plat == null) {
            return;
        }
        // Skipping the authorization UI needs both a valid token and a stored user ID. With a
        // valid token but no user ID, the full profile request still runs.
        if (plat.isAuthValid() && plat.getDb().getUserId() != null) {
            //已经授权过了，不需要再弹出授权窗口
            UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
            return;
        }
        // The listener is set before showUser so the profile result reaches this object's
        // callbacks. SSO is enabled only for QQ; e.g. Wechat and SinaWeibo run with SSO off.
        plat.setPlatformActionListener(this);
        //只有QQ开启SSO设置
        if (plat.getName().equals(QQ.NAME)) {
            plat.SSOSetting(true);
        } else {
            plat.SSOSetting(false);
        }
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * All content is fixed here and only the target platform varies, so weChatShare and
     * WechatMomentsShare differ solely in the platform name.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("TW");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("https://www.baidu.com/");
        // imagePath是图片的本地路径
        oks.setImagePath("/sdcard/layout_mybusinesscard.jpg");
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("http://sharesdk.cn");
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        oks.setPlatform(platform);
        // 启动分享GUI
        Context context = mContextRef != null ? mContextRef.get() : null;
        // The dialog needs a live context; without one, the built share is simply dropped.
        if (context == null) {
            return;
        }
        oks.show(context);
    }

}
