package com.eltator.gamebox;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.HeadLineBean;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.SignInfoRespBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.SPUtils;

import java.util.List;

/**
 * What the app holds while it runs: the session, the user, and settings the server sent. The
 * session is read back from the stored token (see LoginHelper) whenever that has changed since it
 * was last read or set, as when the main screen stores a refreshed one.
 */
public class AppConfig {
    public static final int PAGE_SIZE = 10;
    private static final AppConfig INSTANCE = new AppConfig();

    private OauthToken oauthToken;
    /** The stored token that oauthToken stands for; null until it is first read or set. */
    private String storedToken;
    private UserInfoBean userInfo;
    private List<ClubBean> clubBeanList;
    private PageInfoBean recommendInfo;
    private HeadLineBean headLineBean;
    private SignInfoRespBean signInfoBean;
    private String kefuUrl;

    public static AppConfig get() {
        return INSTANCE;
    }

    /** The token as requests send it (encrypted with the server's key), or null when logged out. */
    public synchronized String getAccessToken() {
        OauthToken token = getOauthToken();
        return token == null ? null : token.getToken();
    }

    public synchronized String getRefreshToken() {
        OauthToken token = getOauthToken();
        return token == null ? null : token.getRefreshToken();
    }

    public synchronized void setOauthToken(OauthToken oauthToken) {
        this.oauthToken = oauthToken;
        this.storedToken = SPUtils.getOauthToken(GApplication.getInstance());
    }

    private OauthToken getOauthToken() {
        String stored = SPUtils.getOauthToken(GApplication.getInstance());
        if (!stored.equals(storedToken)) {
            storedToken = stored;
            oauthToken = null;
            if (!TextUtils.isEmpty(stored)) {
                OauthToken token = JsonUtils.fromJson(stored, OauthToken.class);
                AppUtils.decryptToken(token);
                oauthToken = token;
            }
        }
        return oauthToken;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Holds the user that a login or a profile load brings, and stores the nickname where the
     * points records read it.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null && userInfo.getNickname() != null) {
            SPUtils.put(GApplication.getInstance(), SPUtils.USER_NICK, userInfo.getNickname());
        }
    }

    /** Whether the user id is the logged-in user's. */
    public boolean isMyself(int userId) {
        return userInfo != null && userInfo.getUser_id() == userId;
    }

    /** The badge of a VIP level (vip_type 1 is SVIP), or -1 below level 1. */
    public int getVipIcon(Context context, int vip, int vipType) {
        if (vip <= 0) {
            return -1;
        }
        return vipType == 1 ? R.mipmap.ic_svip : R.mipmap.ic_vip;
    }

    public int getBigVipIcon(Context context, int vip, int vipType) {
        return getVipIcon(context, vip, vipType);
    }

    public Typeface getTextTypeface() {
        return Typeface.DEFAULT;
    }

    public void setClubBeanList(List<ClubBean> clubBeanList) {
        this.clubBeanList = clubBeanList;
    }

    public PageInfoBean getRecommendInfo() {
        return recommendInfo;
    }

    public void setRecommendInfo(PageInfoBean recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public HeadLineBean getHeadLineBean() {
        return headLineBean;
    }

    public void setHeadLineBean(HeadLineBean headLineBean) {
        this.headLineBean = headLineBean;
    }

    public void setSignInfoBean(SignInfoRespBean signInfoBean) {
        this.signInfoBean = signInfoBean;
    }

    public void setKefuUrl(String kefuUrl) {
        this.kefuUrl = kefuUrl;
    }

    /** Forgets everything held; the session is read back from storage when next asked for. */
    public synchronized void clear() {
        oauthToken = null;
        storedToken = null;
        userInfo = null;
        clubBeanList = null;
        recommendInfo = null;
        headLineBean = null;
        signInfoBean = null;
        kefuUrl = null;
    }
}
