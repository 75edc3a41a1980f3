/*
 * Shows a centered dialog whose content comes entirely from the dialog_get_giftbag_success layout.
 * initView adds no behavior.
 */
package com.eltator.gamebox.ui.socialircle;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;

/**
 * 领取礼包成功弹窗
 */
public class GetSuccessDialog extends BaseCenterDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_giftbag_success;
    }

    @Override
    public void initView() {
    }
}
