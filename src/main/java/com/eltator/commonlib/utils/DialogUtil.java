/*
 * Keeps at most one progress dialog at a time in a static field. Each show call first dismisses
 * the one before, then builds either a system progress dialog or a plain dialog holding a spinner
 * over a text, and stopProgressDialog dismisses it and forgets it.
 */
package com.eltator.commonlib.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one progress dialog that screens show while they wait: the system style or a custom one.
 */
public class DialogUtil {
    /**
     * Static, so the dialog, and the context it was built with, stay referenced until
     * stopProgressDialog runs.
     */
    private static Dialog progressDialog;

    public static void showProgressDialog(Context context, String msg, boolean isCanBackCancle) {
        // Dismissing any earlier dialog first keeps two from stacking up.
        stopProgressDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // isCanBackCancle decides whether Back closes it; a touch outside never does.
        dialog.setCancelable(isCanBackCancle);
        dialog.setCanceledOnTouchOutside(false);
        progressDialog = dialog;
        dialog.show();
    }

    /** A spinner above the message, on the screen's centre. */
    public static void showCustomProgressDialog(Context context, String msg) {
        stopProgressDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Only touch-outside is turned off, so Back still cancels this dialog.
        dialog.setCanceledOnTouchOutside(false);
        progressDialog = dialog;
        dialog.show();
    }

    public static void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window's activity is gone already.
            }
        }
        // Cleared even when the dialog was not showing, so a later call never acts on it again.
        progressDialog = null;
    }
}
