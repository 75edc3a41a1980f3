/*
 * Lets the user pick an amount of points to send, either from six fixed presets or by typing a
 * number. lastIndex tracks which mode is active and sendIntegral holds the amount a preset
 * selects. Tapping a preset highlights it and sets the amount, and focusing the input field clears
 * the highlights and switches to typed mode. Confirm parses the typed text in typed mode, then
 * dismisses and hands sendIntegral to the listener.
 */
package com.eltator.gamebox.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

public class SendIntegralDialog extends BaseNiceDialog implements View.OnClickListener {
    /**
     * Selection mode: -1 means nothing chosen yet, 0 to 5 are the presets tv1 to tv6, 6 means the
     * typed amount in edtIntegral.
     */
    private int lastIndex = -1;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tvMyIntegral;
    private EditText edtIntegral;

    /**
     * Shown in tvMyIntegral. The shown code uses it only for that display.
     */
    int myIntegral;
    /**
     * Stays 0 until a preset is tapped or typed text is parsed, so confirming with nothing chosen
     * reports 0.
     */
    int sendIntegral;

    public static SendIntegralDialog newInstance(int integral) {
        Bundle args = new Bundle();
        args.putInt("myIntegral", integral);
        SendIntegralDialog fragment = new SendIntegralDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dailog_send_integral;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myIntegral = getArguments().getInt("myIntegral",0);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        tv1 = holder.getView(R.id.tv_1);
        tv2 = holder.getView(R.id.tv_2);
        tv3 = holder.getView(R.id.tv_3);
        tv4 = holder.getView(R.id.tv_4);
        tv5 = holder.getView(R.id.tv_5);
        tv6 = holder.getView(R.id.tv_6);
        tvMyIntegral = holder.getView(R.id.tv_my_integral);
        edtIntegral = holder.getView(R.id.edt_integral);
        tvMyIntegral.setText(String.valueOf(myIntegral));
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        // Gaining focus only switches the mode. sendIntegral keeps any earlier preset value until
        // confirm parses the typed text.
        edtIntegral.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    clearStatus();
                    lastIndex = 6;
                }
            }
        });
        // Cancel and confirm are routed through the same onClick as the presets.
        holder.setOnClickListener(R.id.tv_cancel,this);
        holder.setOnClickListener(R.id.tv_confirm,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Only typed mode reads the field; in preset modes the amount was already set by
                // setTextIndex.
                if (lastIndex==6){
                    String integralStr = edtIntegral.getText().toString();
                    try {
                        // Empty text, non-digits such as "12a" or values beyond int range such as
                        // "3000000000" throw. The dialog then stays open and reports nothing.
                        sendIntegral = Integer.valueOf(integralStr);
                    } catch (NumberFormatException e) {
                        ((BaseActivity) getActivity()).showCustomToast("输入积分不合法");
                        return;
                    }
                }

                // The dialog is dismissed before the listener runs, so the listener sees a closed
                // dialog.
                dismiss();
                if (listener!=null){
                    listener.onSendIntegral(sendIntegral);
                }
                break;
            case R.id.tv_1:
                setTextIndex(0);
                break;
            case R.id.tv_2:
                setTextIndex(1);
                break;
            case R.id.tv_3:
                setTextIndex(2);
                break;
            case R.id.tv_4:
                setTextIndex(3);
                break;
            case R.id.tv_5:
                setTextIndex(4);
                break;
            case R.id.tv_6:
                setTextIndex(5);
                break;

            default:
                break;
        }
    }
    private void setTextIndex(int index) {
        // Tapping tv4 sets lastIndex 3 and amount 500, and tapping it again returns here with no
        // change. After the input field takes focus, lastIndex is 6, so the same preset applies
        // again.
        if (lastIndex == index) {
            return;
        }
        lastIndex = index;

        clearStatus();

        // Index to amount: 0→100, 1→200, 2→300, 3→500, 4→1000, 5→5000.
        switch (index) {
            case 0:
                setSelectTextStatus(tv1);
                sendIntegral = 100;
                break;
            case 1:
                setSelectTextStatus(tv2);
                sendIntegral = 200;
                break;
            case 2:
                setSelectTextStatus(tv3);
                sendIntegral = 300;
                break;
            case 3:
                setSelectTextStatus(tv4);
                sendIntegral = 500;
                break;
            case 4:
                setSelectTextStatus(tv5);
                sendIntegral = 1000;
                break;
            case 5:
                setSelectTextStatus(tv6);
                sendIntegral = 5000;
                break;

                default:
                    break;
        }
    }

    private void setSelectTextStatus(TextView tv) {
        tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_item_radius_shape));
    }

    /**
     * Resets all six presets to the white background, using one Drawable instance for all of them.
     * It runs before a preset is highlighted and whenever typed mode starts.
     */
    private void clearStatus() {
        Drawable whiteIntegral = getResources().getDrawable(R.drawable.white_item_radius_shape);
        tv1.setBackgroundDrawable(whiteIntegral);
        tv2.setBackgroundDrawable(whiteIntegral);
        tv3.setBackgroundDrawable(whiteIntegral);
        tv4.setBackgroundDrawable(whiteIntegral);
        tv5.setBackgroundDrawable(whiteIntegral);
        tv6.setBackgroundDrawable(whiteIntegral);
    }

    /**
     * Optional. When it is null, confirm only closes the dialog.
     */
    private OnSendListener listener;
    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }

    public interface OnSendListener{
        void onSendIntegral(int integral);
    }


}
