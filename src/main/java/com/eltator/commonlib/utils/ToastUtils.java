package com.eltator.commonlib.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltator.www.commonlib.R;

public class ToastUtils {
    /**
     * A single Toast is shared across calls and is built with the application context.
     */
    private static Toast toast;

    // int方式引用资源
    public static void showCustomToast(Activity activity, int resId) {
        // resId must name a string resource.
        showCustomToast(activity, activity.getResources().getString(resId));
    }

    // 字符串方式引用资源
    public static void showCustomToast(Activity activity, String message) {
        showCustomToast(activity, message, Toast.LENGTH_SHORT);
    }

    // 指定显示时长
    public static void showCustomToast(Activity activity, CharSequence message, int during) {
        // Layout and gravity are set only on first creation. Later calls change the text and
        // duration.
        if (toast == null) {
            toast = new Toast(activity.getApplicationContext());
            View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.toast_custom_view, null);
            TextView tv = view.findViewById(R.id.tv_msg);
            tv.setText(message);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(during);
        } else {
            // 只修改message，避免重复@Toast创建过程
            TextView tv = toast.getView().findViewById(R.id.tv_msg);
            tv.setText(message);
            toast.setDuration(during);
        }
        toast.show();
    }

    // 销毁toast
    public static void cancelToast() {
        if (toast != null) {
            // Cancelling keeps the instance, so the next show reuses it.
            toast.cancel();
        }
    }
}
