/*
 * Shows a permission prompt in a centered dialog that cannot be closed by touching outside it, and
 * hands the OK tap to a listener supplied by the caller.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;

/**
 * 获取权限
 */
@SuppressLint("ValidFragment")
public class PermissionCheckDialog extends BaseCenterDialog implements View.OnClickListener {

    private PositiveOnClickListener mOnClickListener;


    @Override
    public void initView() {
        // Outside taps are ignored, so the user has to answer through the OK button.
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_check;
    }

    @OnClick(R.id.text_ok)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog is not dismissed here; closing it is left to the listener. Without a
            // listener the tap does nothing.
            case R.id.text_ok:
                if (mOnClickListener != null)
                    mOnClickListener.PositiveOnClick();
                break;
        }
    }

    public void setPositiveOnClickListener(PositiveOnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface PositiveOnClickListener {
        void PositiveOnClick();
    }
}
