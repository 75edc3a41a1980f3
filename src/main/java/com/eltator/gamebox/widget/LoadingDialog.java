package com.eltator.gamebox.widget;

import android.content.Context;

import com.eltator.commonlib.utils.DialogUtil;
import com.eltator.gamebox.R;

/**
 * A screen's "loading" spinner while a request runs; it is the app's one progress dialog.
 */
public class LoadingDialog {
    private final Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void showDialogForLoading() {
        DialogUtil.showCustomProgressDialog(context, context.getString(R.string.msg_loading));
    }

    public void cancelDialogForLoading() {
        DialogUtil.stopProgressDialog();
    }
}
