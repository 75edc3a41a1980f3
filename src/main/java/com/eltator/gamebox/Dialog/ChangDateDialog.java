/*
 * A bottom dialog that lets the user pick a month of the current year on a wheel and reports it as
 * a year-month string. initView reads the current date, preselects the current month, keeps the
 * wheel's latest selection in month and wires up the buttons. OK sends the year and the two-digit
 * month to the DialogListener and then dismisses; cancel only dismisses. Every dismissal,
 * including the one after OK, also calls dialogDismissListener.
 */
package com.eltator.gamebox.Dialog;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;
import com.eltator.gamebox.widget.WheelView;

import java.util.Arrays;
import java.util.Calendar;

public class ChangDateDialog extends BaseBottomDialog {

    @BindView(R.id.changeSex_cancel)
    TextView changeSexCancel;
    @BindView(R.id.changeSex_ok)
    TextView changeSexOk;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.changeSex_wheelView)
    WheelView changeSexWheelView;
    private DialogListener dialogListener;
    private static final String years[] = {"2018"};
    private static final String months[] = {"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月", "09月", "10月", "11月", "12月"};
    /**
     * Holds the label last chosen on the wheel. Only its first two characters, the digits, are
     * sent.
     */
    private String month = "01月";

    private Calendar calendar;

    @Override
    public void initView() {
        calendar = Calendar.getInstance();

        tvYear.setText(calendar.get(Calendar.YEAR) + "年");
        // Calendar.MONTH is zero-based, so it indexes months directly: March gives 2, which
        // selects "03月".
        month = months[calendar.get(Calendar.MONTH)];

        // Preselects the current month on the wheel, using the same zero-based index as the line
        // above.
        changeSexWheelView.setSeletion(calendar.get(Calendar.MONTH));
        changeSexWheelView.setOffset(1);
        changeSexWheelView.setItems(Arrays.asList(months));

        changeSexWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String s) {
                super.onSelected(position, s);
                Log.d("tw", s);
                month = s;

            }
        });

        changeSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        changeSexOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogListener != null) {
                    // The year always comes from the calendar, not from the wheel. A chosen label
                    // of "11月" yields the year, a dash and "11".
                    dialogListener.dialogListener(calendar.get(Calendar.YEAR) + "-" +
                            month.substring(0, 2));
                }
                dismiss();

            }
        });
    }

    public void addDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after both OK and cancel, because both of them end in dismiss.
        if (dialogListener != null) {
            dialogListener.dialogDismissListener();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_sex;
    }

    public interface DialogListener {
        void dialogListener(String s);

        void dialogDismissListener();
    }

}
