/*
 * Lets the user pick a sex value from a wheel in a bottom sheet and hands the chosen text to a
 * registered listener. The wheel's selection callback keeps the latest item in SEX, and the
 * confirm button reads that field, so the listener gets whatever the wheel last reported. The year
 * label is hidden for this dialog.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;
import com.eltator.gamebox.widget.WheelView;

import java.util.Arrays;

public class ChangSexDialog extends BaseBottomDialog {
    @BindView(R.id.changeSex_cancel)
    TextView changeSexCancel;
    @BindView(R.id.changeSex_ok)
    TextView changeSexOk;
    @BindView(R.id.changeSex_wheelView)
    WheelView changeSexWheelView;
    @BindView(R.id.tvYear)
    TextView tvYear;
    /**
     * Wheel items in display order. SEX starts as the first entry, so confirming before any scroll
     * still yields a value.
     */
    private static final String sex[]={"男","女","保密"};

    private String SEX="男";


    private DialogListener dialogListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_sex;
    }

    @Override
    public void initView() {
        tvYear.setVisibility(View.GONE);
        changeSexWheelView.setOffset(1);
        changeSexWheelView.setItems(Arrays.asList(sex));
        changeSexWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                Log.d("tw", item);
                SEX=item;
            }
        });

        changeSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dismiss();
            }
        });
        changeSexOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always closes the dialog, with or without a listener, while cancel
                // closes it without reporting anything.
                if(dialogListener!=null){
                    dialogListener.dialogListener(SEX);
                }
                dismiss();
            }
        });

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addDialogListener( DialogListener dialogListener) {
        this.dialogListener=dialogListener;;
    }
    public interface DialogListener{
        void dialogListener(String sex);

    }

}
