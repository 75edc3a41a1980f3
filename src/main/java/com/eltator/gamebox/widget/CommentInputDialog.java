/*
 * Dialog for typing a comment. newInstance stores the hint in the arguments bundle, and
 * convertView reads it back, focuses the input, opens the keyboard after a short delay and wires
 * the commit button. While the user types, the text watcher recolours the commit button and warns
 * past 2000 characters. sendComment trims the text, checks it, hands it to the OnSendListener,
 * then hides the keyboard and closes the dialog.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.eltator.commonlib.utils.ToastUtils;
import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.AppUtils;

public class CommentInputDialog extends BaseNiceDialog {

    /**
     * Protected so the image subclass shares them; both stay null until convertView runs, so clear
     * and sendComment need the view to have been built.
     */
    protected EditText edtComment;
    protected TextView tvCommit;

    private String hintText;
    private OnSendListener listener;

    public static CommentInputDialog newInstance(String hintText) {
        Bundle bundle = new Bundle();
        CommentInputDialog instance = new CommentInputDialog();
        bundle.putString("hintText", hintText);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_comment_input;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Expects the bundle written by newInstance; an empty or missing hint keeps whatever hint
        // the layout defines.
        hintText = getArguments().getString("hintText");
        edtComment = holder.getView(R.id.edt_comment);
        tvCommit = holder.getView(R.id.tv_commit);
        edtComment.setFocusable(true);
        edtComment.setFocusableInTouchMode(true);
        if (!TextUtils.isEmpty(hintText)) {
            edtComment.setHint(hintText);
        }
        edtComment.requestFocus();
        // The keyboard request is posted to run 100 ms later on the input's queue rather than
        // right away.
        edtComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        edtComment.addTextChangedListener(textWatcher);
    }

    /**
     * Created with the dialog object; convertView attaches it and clear detaches it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any exception here is swallowed, so a text change never stops the dialog, even when
            // resources cannot be read.
            try {
                // The button takes the assist colour once there is at least one character, and the
                // hint colour when the field is empty.
                if (editable.toString().length() > 0)
                    tvCommit.setTextColor(getResources().getColor(R.color.assistcolor));
                else
                    tvCommit.setTextColor(getResources().getColor(R.color.hintcolor));
                // This only warns, and it warns again on every change while over the limit;
                // nothing is cut, and sendComment enforces the limit on the trimmed text.
                if (editable.length() > 2000) {
                    ToastUtils.showCustomToast(getActivity(), "评论字数不能超过2000字");
                }
            } catch (Exception ex) {
            }
        }
    };

    private void sendComment() {
        String content = edtComment.getText().toString().trim();
        // Blank or whitespace-only input is ignored silently, and the dialog stays open.
        if (TextUtils.isEmpty(content)) {
            //不能为空
            return;
        }
        if (content.length() > 2000) {
            ToastUtils.showCustomToast(getActivity(), "评论字数不能超过2000字");
            return;
        }
        // Without a listener the comment goes nowhere and the dialog stays open; the keyboard is
        // hidden and the dialog closed only after onSend returns.
        if (listener != null) {
            listener.onSend(content);
            AppUtils.hideKeyboard(edtComment);
            dismiss();
        }
    }

    private void showInputMethod() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput switches the keyboard state, so it opens the keyboard only when it
            // is currently hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The watcher is removed before the text is cleared, so emptying the field fires no callback,
     * and later typing no longer recolours the button or warns.
     */
    public void clear() {
        edtComment.removeTextChangedListener(textWatcher);
        edtComment.setText("");
    }

    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }


    public interface OnSendListener {
        void onSend(String comments);
    }
}
