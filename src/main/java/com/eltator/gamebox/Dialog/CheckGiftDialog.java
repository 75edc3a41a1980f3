/*
 * A centered dialog that shows a gift code and lets the user copy it to the clipboard. initView
 * puts the code passed to the constructor into the consume text. The receive button copies that
 * same code, shows a toast through the hosting activity and dismisses; the close image only
 * dismisses. Views are bound in onCreateView and released in onDestroyView.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;

@SuppressLint("ValidFragment")
public class CheckGiftDialog extends BaseCenterDialog implements View.OnClickListener {
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_consume)
    TextView mTextConsume;
    @BindView(R.id.text_receive)
    TextView mTextReceive;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.image_dismiss)
    ImageView mImageDismiss;
    Unbinder unbinder;
    /**
     * Context used only to reach the clipboard service.
     */
    private Context mContext;

    private String mKey;

    public CheckGiftDialog(Context context, String key) {
        this.mContext = context;
        this.mKey = key;
    }

    @Override
    public void initView() {
        mTextConsume.setText(mKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_gift;
    }

    // 控件监听事件
    @OnClick({R.id.image_dismiss, R.id.text_receive})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_dismiss:
                dismiss();
                break;
            // The toast step casts getActivity() to BaseActivity, so the dialog must be hosted by
            // a BaseActivity or a ClassCastException follows.
            case R.id.text_receive:
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies mKey itself rather than the view's text. Because mKey is set only in the
                // constructor, the clipboard receives exactly the code that was passed in.
                cmb.setText(mKey);
                ((BaseActivity) getActivity()).showCustomToast("复制成功");
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it searches the returned root view. The
        // kept Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
