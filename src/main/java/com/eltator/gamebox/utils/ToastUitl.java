package com.eltator.gamebox.utils;

import android.app.Activity;
import android.widget.Toast;

import com.eltator.commonlib.utils.AppManager;
import com.eltator.commonlib.utils.ToastUtils;
import com.eltator.gamebox.GApplication;

/**
 * Toasts from places that hold no activity: shown through ToastUtils on the screen in front, or
 * as a plain toast when no screen is open.
 */
public class ToastUitl {

    public static void show(String msg, int duration) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.showCustomToast(activity, msg, duration);
        } else {
            Toast.makeText(GApplication.getInstance(), msg, duration).show();
        }
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }
}
