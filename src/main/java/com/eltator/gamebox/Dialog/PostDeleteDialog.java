/*
 * Bottom sheet that confirms deleting a post. Confirm dismisses the sheet and passes the stored
 * list position to the listener; cancel only dismisses.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;

@SuppressLint("ValidFragment")
public class PostDeleteDialog extends BaseBottomDialog implements View.OnClickListener {

    private onDeletePostListener onDeletePostListener;
    /**
     * Position given at construction and returned unchanged to deletePost, so the caller knows
     * which item to remove.
     */
    private int position;

    public PostDeleteDialog(int position) {
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dialog_deletepost;
    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick({R.id.tvEnsure, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEnsure:
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing. With no listener set, confirm acts like cancel.
                dismiss();
                if (onDeletePostListener != null) {
                    onDeletePostListener.deletePost(position);
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface onDeletePostListener {
        void deletePost(int position);
    }

    public void setOnDeletePostListener(onDeletePostListener onDeletePostListener) {
        this.onDeletePostListener = onDeletePostListener;
    }
}
