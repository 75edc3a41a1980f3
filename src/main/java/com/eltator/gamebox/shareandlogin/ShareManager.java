/*
 * Builds share requests through ShareSDK from one ShareBean held by a lazily created shared
 * instance. init stores the bean. Each share method reads the bean's title, description, link and
 * icon, fills a Platform.ShareParams, registers this object as the result listener and starts the
 * share. Before any QQ share, replaceQQConfig rewrites the QQ developer info with the TW
 * credentials. init must run first: only shareWebpager checks for a missing bean, and the other
 * share methods dereference it directly, throwing NullPointerException without it.
 */
package com.eltator.gamebox.shareandlogin;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.LogUtil;

import java.util.HashMap;

public class ShareManager implements PlatformActionListener {

    /**
     * 已取得用户ID的消息标识
     */
    private static final int MSG_USERID_FOUND = 1;

    /**
     * Set by init and read by every share method. It is shared by all callers of the one instance,
     * so a later init replaces the data for every share that follows.
     */
    private ShareBean mShareBean;
    // TW Account
    public final static String TW_APP_ID = "YOUR_TW_QQ_APP_ID";
    public final static String TW_APP_KEY = "YOUR_TW_QQ_APP_KEY";

    public final static String TWGAME_APP_ID = "YOUR_TWGAME_QQ_APP_ID";
    public final static String TWGAME_APP_KEY = "YOUR_TWGAME_QQ_APP_KEY";

    private static ShareManager manager;

    /**
     * Double-checked lazy creation. The unlocked test skips the lock once the instance exists, and
     * the locked test keeps two threads that both saw null from each creating one.
     */
    public static ShareManager getInstance() {
        if (manager == null)
            synchronized (ShareManager.class) {
                if (manager == null) {
                    manager = new ShareManager();
                }
            }
        return manager;
    }

    /**
     * The context argument is not stored; only the bean is kept. Returns this so a share can be
     * chained, as in getInstance().init(ctx, bean).shareImage(name).
     */
    public ShareManager init(Context mContext, ShareBean shareBean) {
        mShareBean = shareBean;
        return this;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * 图片分享
     */
    public void shareImage(String shareName) {
        // Only the title goes into the text; the icon address serves as the shared image.
        Platform platform = ShareSDK.getPlatform(shareName);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(mShareBean.getShare_title());
        //QQ
        if (shareName.equals(QQ.NAME)) {
            //每次分享前设置QQ参数
            replaceQQConfig(false);
        }
        // Only SinaWeibo shares carry the bean's longitude and latitude.
        if (shareName.equals(SinaWeibo.NAME)) {//微博
            params.setLongitude(mShareBean.getLongitude());//设置 经度
            params.setLatitude(mShareBean.getLatitude());// 设置 纬度
        }
        //微信分享GIF 兼容GIF
        boolean isGif = AppUtils.isGifUrl(mShareBean.getShare_icon());
        // A GIF bound for Wechat is sent as an emoji share. Every other case is a plain image
        // share, including a GIF sent to another platform.
        if (shareName.equals(Wechat.NAME) && isGif) {
            LogUtil.d("isGif:" + mShareBean.getShare_icon());
            params.setShareType(Platform.SHARE_EMOJI);
        } else {
            params.setShareType(Platform.SHARE_IMAGE);
        }
        // A GIF icon is passed as a local image path, and any other icon as an image URL whatever
        // its form. E.g. when AppUtils.isGifUrl accepts the icon and the target is Wechat, the
        // params carry SHARE_EMOJI plus setImagePath.
        if (isGif) {
            // GIF 以图片路径方式分享
            params.setImagePath(mShareBean.getShare_icon());
        } else {
            params.setImageUrl(mShareBean.getShare_icon());
        }

        // The listener is set before share so the result callbacks reach this object.
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    /**
     * 分享链接
     */
    public void shareWebpager(String shareName) {
        Platform platform = ShareSDK.getPlatform(shareName);
        Platform.ShareParams params = new Platform.ShareParams();
        //QQ
        if (shareName.equals(QQ.NAME)) {
            //每次分享前设置QQ参数
            replaceQQConfig(false);
        }
        // With no bean nothing is shared, although the QQ config above may already have been
        // rewritten.
        if (mShareBean != null) {
            // Title and description swap only for WechatMoments with the bean's replace flag set.
            // E.g. title A and desc B give text A and title B there, but text B and title A
            // elsewhere.
            if (WechatMoments.NAME.equals(shareName) && mShareBean.isReplace()) {//朋友圈标题与文本互换
                params.setText(mShareBean.getShare_title());//分享文本
                params.setTitle(mShareBean.getShare_desc());//分享标题
            } else {
                params.setText(mShareBean.getShare_desc());//分享文本
                params.setTitle(mShareBean.getShare_title());//分享标题
            }
            // After the link, the icon is chosen: a string starting with "http" (which also covers
            // https) goes in as an image URL, and anything else as a local file path. A null icon
            // throws here.
            params.setUrl(mShareBean.getShare_url());//分享的链接地址
            //分享的图片：网络地址或本地路径
            if (mShareBean.getShare_icon().startsWith("http")) {
                params.setImageUrl(mShareBean.getShare_icon());
            } else {
                params.setImagePath(mShareBean.getShare_icon());
            }
            params.setShareType(Platform.SHARE_WEBPAGE);
            platform.setPlatformActionListener(this);
            platform.share(params);
        }
    }

    /**
     * QQ分享链接
     */
    public void shareQQWebPager() {
        //每次分享前设置QQ参数
        replaceQQConfig(false);
        // Unlike shareWebpager, the link goes into titleUrl rather than url, and the bean is read
        // without a null check.
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(mShareBean.getShare_desc());//分享文本
        params.setTitle(mShareBean.getShare_title());//分享标题
        params.setTitleUrl(mShareBean.getShare_url());//分享的链接地址
        //分享的图片：网络地址或本地路径
        if (mShareBean.getShare_icon().startsWith("http")) {
            params.setImageUrl(mShareBean.getShare_icon());
        } else {
            params.setImagePath(mShareBean.getShare_icon());
        }
        params.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(this);
        platform.share(params);

    }

    /**
     * SinaWeibo 分享文本
     */
    public void shareSinaWeiboText() {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        // Text-only share with no image or share type set; e.g. title Hi and link u produce the
        // text "Hi\nu".
        params.setText(mShareBean.getShare_title() + "\n" + mShareBean.getShare_url());//标题和链接一起作为分享文本
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    /**
     * 替换QQ参数 满足 TW 分享和 TWGame的 分享
     *
     * @param isTwGame 是否使用 TWGame 的参数
     */
    public void replaceQQConfig(boolean isTwGame) {
        // Rebuilds the QQ developer info on each call and installs it, so the latest call decides
        // which credential pair later QQ shares use. Every call in this class passes false, which
        // selects the TW pair.
        HashMap<String, Object> QqDevInfo = new HashMap<String, Object>();
        if (isTwGame) {
            QqDevInfo.put("AppId", TWGAME_APP_ID);
            QqDevInfo.put("AppKey", TWGAME_APP_KEY);
        } else {
            QqDevInfo.put("AppId", TW_APP_ID);
            QqDevInfo.put("AppKey", TW_APP_KEY);
        }
        QqDevInfo.put("Enable", "true");
        QqDevInfo.put("ShareByAppClient", "true");
        ShareSDK.setPlatformDevInfo(QQ.NAME, QqDevInfo);
    }


}
