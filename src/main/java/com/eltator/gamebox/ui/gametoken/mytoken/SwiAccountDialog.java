/*
 * Centered dialog that supplies the dialog_swi_account layout and adds no setup in initView.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;

public class SwiAccountDialog extends BaseCenterDialog {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_swi_account;
    }

    @Override
    public void initView() {

    }
}
