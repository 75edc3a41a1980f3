/*
 * Shows a bottom sheet of three sort choices and a cancel button. Each choice passes a fixed int
 * code to the listener, if one has been set, and then dismisses. The listener lives in a plain
 * field set through setSortTypeListener, so it has to be set again whenever a new instance is
 * shown.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;

@SuppressLint("ValidFragment")
public class SortDialog extends BaseBottomDialog {


    @BindView(R.id.dialog_sort_news)
    TextView mDialogSortNews;
    @BindView(R.id.dialog_sort_mostRevert)
    TextView mDialogSortMostRevert;
    @BindView(R.id.dialog_sort_mostLike)
    TextView mDialogSortMostLike;
    @BindView(R.id.dialog_sort_cancel)
    TextView mDialogSortCancel;
    /**
     * Stays null until setSortTypeListener is called; clicks still close the sheet but report
     * nothing.
     */
    private sortTypeListenre mSortTypeListenre;

    @Override
    public void initView() {
        initEvent();
    }

    private void initEvent() {
        mDialogSortNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes are fixed per button: 1 here, 2 and 3 in the next two handlers.
                if (mSortTypeListenre != null) {
                    mSortTypeListenre.sort(1);
                }
                dismiss();
            }
        });
        mDialogSortMostRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortTypeListenre != null) {
                    mSortTypeListenre.sort(2);
                }
                dismiss();
            }
        });
        mDialogSortMostLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortTypeListenre != null) {
                    mSortTypeListenre.sort(3);
                }
                dismiss();
            }
        });
        // Cancel only closes the sheet and reports no code.
        mDialogSortCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 1 最新 2 最多回复 3最多点赞
     */
    public interface sortTypeListenre {
        void sort(int type);
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setSortTypeListener(sortTypeListenre l) {

        this.mSortTypeListenre = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dialog_sort;
    }
}
