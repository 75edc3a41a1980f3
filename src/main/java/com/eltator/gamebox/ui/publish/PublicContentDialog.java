/*
 * Bottom dialog offering publishing choices, built from the dialog_public_content layout. initView
 * anchors its window to the bottom and stretches it to fill the screen. The click handler opens
 * PublishPlayTalkActivity for the talk button and closes the dialog for both the talk and cancel
 * buttons. The bindings class sets the three image view fields and forwards their clicks here.
 */
package com.eltator.gamebox.ui.publish;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;

public class PublicContentDialog extends BaseBottomDialog {
    @BindView(R.id.ivPublicTalk)
    ImageView ivPublicTalk;
    @BindView(R.id.ivPublicVideo)
    ImageView ivPublicVideo;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_public_content;
    }

    @Override
    public void initView() {
        //设置窗口信息
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clears the decor view's default padding so the full-screen size set below reaches the
        // screen edges.
        window.getDecorView().setPadding(0,0,0,0);
        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度全屏
        // The changed params take effect only once they are written back to the window.
        window.setAttributes(lp);
    }

    @OnClick({R.id.ivPublicTalk, R.id.ivPublicVideo, R.id.ivCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPublicTalk:
                // The dialog is dismissed after the activity starts so it does not stay above the
                // new screen.
                startActivity(new Intent(mContext, PublishPlayTalkActivity.class));
                dismiss();
                break;
            case R.id.ivCancel:
                dismiss();
                break;
        }
    }
}
