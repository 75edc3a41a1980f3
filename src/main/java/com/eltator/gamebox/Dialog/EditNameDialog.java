/*
 * Centered dialog with a cancel and an OK text button. Both buttons reach onClick through the
 * bound click listeners, and OK closes the dialog before it notifies the listener given to the
 * constructor. The layout comes from getLayoutId, and initView does no setup.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;

/**
 * 编辑名字
 */
@SuppressLint("ValidFragment")
public class EditNameDialog extends BaseCenterDialog implements View.OnClickListener {
    @BindView(R.id.text_cancel)
    TextView text_cancel;
    @BindView(R.id.text_ok)
    TextView text_ok;

    /**
     * Set by the constructor and called only on OK without a check, so callers must pass a
     * non-null listener.
     */
    OnEnSureDialogListener onEnSureDialogListener;

    public EditNameDialog(OnEnSureDialogListener onEnSureDialogListener) {
        this.onEnSureDialogListener = onEnSureDialogListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_editname;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.text_cancel, R.id.text_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            // OK asks for the dismiss first and then calls onEnSure, so the callback runs after
            // the dialog has been told to close.
            case R.id.text_ok:
                dismiss();
                onEnSureDialogListener.onEnSure();
                break;
            default:
                break;
        }

    }


    /**
     * Callback fired by the OK button; it carries no arguments.
     */
    public interface  OnEnSureDialogListener{
        void   onEnSure();

    }
}
