package com.eltator.gamebox.control;

import com.eltator.commonlib.security.Md5Security;
import com.eltator.gamebox.GApplication;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The form fields every token-server request starts with.
 */
public class PostDataControl {

    /**
     * A new, mutable map holding the action, the time in seconds, its signature and this device's
     * serial number; the caller adds its own fields.
     */
    public static Map<String, Object> getPostParams(String action) {
        String time = DateUtils.getTokenTime();
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("time", time);
        // The same signing rule as the serial-number request.
        params.put("sign", Md5Security.getMD5(time + "YOUR_TOKEN_SIGN_KEY"));
        params.put("sn", SPUtils.get(GApplication.getInstance(), SPUtils.SERIALNUMBER, ""));
        return params;
    }
}
