package com.eltator.gamebox.control;

import android.content.Context;
import android.text.TextUtils;

import com.eltator.gamebox.GApplication;
import com.eltator.gamebox.bean.TokenLoginBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.SPUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The game account bound to this device, kept in SPUtils, and the one-time code it shows.
 */
public class AppAccountControl {
    /** Shown in place of the code while the device has no serial number. */
    private static final String NO_TOKEN = "--------";

    /** Stores the account that was just bound, which becomes the current one. */
    public static void addAccount(Context context, TokenLoginBean bean) {
        SPUtils.put(context, SPUtils.UID, bean.getUid() == null ? "" : bean.getUid());
        SPUtils.put(context, SPUtils.UNAME, bean.getUname() == null ? "" : bean.getUname());
        SPUtils.put(context, SPUtils.MOBILE, bean.getMobile() == null ? "" : bean.getMobile());
        SPUtils.put(context, SPUtils.SESSIONID, bean.getSessionid() == null ? "" : bean.getSessionid());
    }

    public static String getUid(Context context) {
        return "" + SPUtils.get(context, SPUtils.UID, "");
    }

    public static boolean isHaveAccont() {
        return !TextUtils.isEmpty((String) SPUtils.get(GApplication.getInstance(), SPUtils.UNAME, ""));
    }

    /**
     * Forgets the account that was unbound; the token home takes the next bound one. The session
     * with the token server stays, as on an account switch, for the accounts still bound.
     */
    public static void unBindApp(Context context) {
        SPUtils.remove(context, SPUtils.UID);
        SPUtils.remove(context, SPUtils.UNAME);
        SPUtils.remove(context, SPUtils.MOBILE);
        SPUtils.remove(context, SPUtils.SAFE);
    }

    /**
     * The current 8-digit code: HMAC-SHA1 keyed with the serial number over the 30-second step
     * count of the server-adjusted clock, truncated as in RFC 4226.
     */
    public static String getToken() {
        String serial = (String) SPUtils.get(GApplication.getInstance(), SPUtils.SERIALNUMBER, "");
        if (TextUtils.isEmpty(serial)) {
            return NO_TOKEN;
        }
        long step = (Long.parseLong(DateUtils.getTokenTime()) + AppConstant.offset) / 30;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(serial.getBytes(Charset.forName("UTF-8")), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int start = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[start] & 0x7f) << 24) | ((hash[start + 1] & 0xff) << 16)
                    | ((hash[start + 2] & 0xff) << 8) | (hash[start + 3] & 0xff);
            return String.format(Locale.US, "%08d", binary % 100000000);
        } catch (Exception e) {
            return NO_TOKEN;
        }
    }
}
