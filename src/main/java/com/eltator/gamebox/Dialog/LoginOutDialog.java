/*
 * Logout confirmation dialog: cancel closes it, and OK calls the optional logout listener and then
 * closes it. It binds its own views in onCreateView and releases them in onDestroyView. The
 * listener is set through setOutListener, not the constructor.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * Dialog
 * 退出帐号
 */
@SuppressLint("ValidFragment")
public class LoginOutDialog extends BaseCenterDialog implements View.OnClickListener {
    @BindView(R.id.text_cancel)
    TextView mTextCancel;
    @BindView(R.id.text_ok)
    TextView mTextOk;

    /**
     * May be null, in which case OK only dismisses.
     */
    private logOutListener mOutListener;

    /**
     * Keeps the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    public LoginOutDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_out;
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
            case R.id.text_ok:
                // The listener is checked for null and called before dismiss.
                if (mOutListener != null) {
                    mOutListener.logout();
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class creates the view; binding it here fills mTextOk and mTextCancel and sends
        // both clicks to onClick.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown clears the view fields and click listeners; this
        // expects onCreateView to have set unbinder.
        unbinder.unbind();
    }

    public interface logOutListener {
        void logout();
    }

    /**
     * Replaces any earlier listener; passing null makes OK only dismiss.
     */
    public void setOutListener(logOutListener Listener) {
        this.mOutListener = Listener;
    }


}
