/*
 * Wraps a single OnekeyShare in a lazily created shared instance with chainable setters. Callers
 * fill in title, text, image path, link, comment and platform, then call show with a context to
 * open the share dialog.
 */
package com.eltator.gamebox.shareandlogin;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

public class ThirdShareSdkManager implements PlatformActionListener {

    private static ThirdShareSdkManager manager;
    /**
     * Created once along with the instance and never reset. Values set for one share stay in place
     * for the next unless they are overwritten.
     */
    OnekeyShare oks = new OnekeyShare();

    public static ThirdShareSdkManager getInstance() {
        if (manager == null)
            synchronized (ThirdShareSdkManager.class) {
                if (manager == null) {
                    manager = new ThirdShareSdkManager();
                }
            }
        return manager;
    }

    public ThirdShareSdkManager setTitle(String title) {
        oks.setTitle(title);
        return this;
    }

    public ThirdShareSdkManager setText(String text) {
        oks.setText(text);
        return this;
    }

    public ThirdShareSdkManager setImagePath(String imagePath) {
        oks.setImagePath(imagePath);
        return this;
    }

    public ThirdShareSdkManager setUrl(String url) {
        oks.setUrl(url);
        return this;
    }

    public ThirdShareSdkManager setComment(String text) {
        oks.setComment(text);
        return this;
    }

    public ThirdShareSdkManager setPlatform(String platform) {
        oks.setPlatform(platform);
        return this;
    }

    /**
     * SSO is switched off for authorization before each display, and show leaves the builder's
     * values as they are.
     */
    public void show(Context context) {
        oks.disableSSOWhenAuthorize();
        oks.show(context);
    }


    //分享回调
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
}
