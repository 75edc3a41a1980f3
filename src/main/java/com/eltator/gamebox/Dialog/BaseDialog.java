/*
 * A centered confirmation dialog that shows a title, optional content text and one or two buttons,
 * with all texts fixed at construction. onCreateView binds the annotated views through ButterKnife
 * and keeps the Unbinder. initView copies the stored strings into those views and sets their
 * visibility, and onDestroyView releases the bindings. Clicks on the two buttons reach onClick:
 * cancel dismisses the dialog, while OK only calls the listener registered with
 * setPositiveOnClickListener and leaves dismissing to that listener.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseCenterDialog;

/**
 * function :自定义弹窗
 */
@SuppressLint("ValidFragment")
public class BaseDialog extends BaseCenterDialog implements View.OnClickListener {
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_cancel)
    TextView mTextCancel;
    @BindView(R.id.text_ok)
    TextView mTextOk;
    Unbinder unbinder;
    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.line)
    View line;
    private String title;
    private String positive;
    /**
     * Text for the cancel button, which is shown only when isshowOnly is false.
     */
    private String Negative;
    private PositiveOnClickListener mOnClickListener;
    private String content;
    private boolean isshowOnly;//是否只显示一个按钮

    public BaseDialog(String title, String content, String positive, String Negative) {
        this.title = title;
        this.positive = positive;
        this.Negative = Negative;
        this.content = content;
    }

    /**
     * When isshowOnly is true, initView hides the cancel button and its divider line, so only the
     * OK button remains.
     */
    public BaseDialog(String title, String content, String positive, String Negative,boolean isshowOnly) {
        this(title, content, positive, Negative);
        this.isshowOnly = isshowOnly;
    }

    @Override
    public void initView() {
        mTextTitle.setText(title);
        mTextOk.setText(positive);
        mTextCancel.setText(Negative);
        // Empty or null content hides the content view entirely, so no blank gap is left under the
        // title.
        if (TextUtils.isEmpty(content)){
            mTextContent.setVisibility(View.GONE);
        }else {
            mTextContent.setVisibility(View.VISIBLE);
        }
        mTextContent.setText(content);
        // Each branch sets both views explicitly, so the result does not depend on the visibility
        // the layout starts with.
        if (isshowOnly){
            mTextCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            mTextCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it searches the returned root view. The
        // Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view hierarchy is gone. A
        // second call throws IllegalStateException.
        unbinder.unbind();
    }

    // 控件监听事件
    @OnClick({R.id.text_cancel, R.id.text_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_ok:
                // With no listener set, pressing OK does nothing, not even dismissing the dialog.
                if (mOnClickListener != null) {
                    mOnClickListener.PositiveOnClick();
                }
                break;
        }
    }

    public void setPositiveOnClickListener(PositiveOnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }


    public interface PositiveOnClickListener {
        void PositiveOnClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base_view;
    }



}
