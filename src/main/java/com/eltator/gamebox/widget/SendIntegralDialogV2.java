/*
 * Lets the user choose an amount of points to send and reports it to a registered listener on
 * confirm. The amount comes either from tapping one of the preset amounts in a four-column grid or
 * from typing it into a text field. newInstance stores the balance and presets in the arguments,
 * onCreate reads them back, and convertView binds the views. lastIndex and sendIntegral are shared
 * by all the handlers: a grid tap sets both and leaves the text field, and focusing the field sets
 * lastIndex to -1. On confirm, onClick uses lastIndex to decide whether to check the typed text or
 * the selected preset against the balance.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SendIntegralDialogV2 extends BaseNiceDialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView tvMyIntegral;
    private EditText edtIntegral;
    /**
     * Position of the highlighted preset, or -1 when the typed amount is used; starting at 0
     * preselects the first preset.
     */
    private int lastIndex = 0;

    private OnSendListener listener;
    int myIntegral;//余额
    /**
     * Amount to send, taken from the first preset, from a grid tap, or parsed from the text field
     * on confirm.
     */
    int sendIntegral;//分享积分
    private List<Integer> integerList;
    private CommonAdapter<Integer> adapter;

    /**
     * The balance goes under "myIntegral" and the preset list under "data"; onCreate reads the
     * same keys, so both sides must stay in step.
     */
    public static SendIntegralDialogV2 newInstance(int myIntegral, ArrayList<Integer> presetIntegrals) {
        Bundle bundle = new Bundle();
        bundle.putInt("myIntegral", myIntegral);
        bundle.putSerializable("data", presetIntegrals);
        SendIntegralDialogV2 dialogV2 = new SendIntegralDialogV2();
        dialogV2.setArguments(bundle);
        return dialogV2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle that newInstance attaches.
        Bundle arguments = getArguments();
        myIntegral = arguments.getInt("myIntegral");
        integerList = (List<Integer>) arguments.getSerializable("data");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dailog_send_integral_v2;

    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        recyclerView = holder.getView(R.id.recycler_view);
        tvMyIntegral = holder.getView(R.id.tv_my_integral);
        edtIntegral = holder.getView(R.id.edt_integral);
        tvMyIntegral.setText(String.valueOf(myIntegral));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(),R.drawable.white_divider_10_bg));
        // With presets, the first one is preselected and its value becomes the amount; with a null
        // or empty list lastIndex becomes -1, so confirm falls back to the typed amount.
        if (!CollectionUtils.isNullOrEmpty(integerList)) {
            sendIntegral = integerList.get(0);
        } else {
            lastIndex = -1;
        }

         adapter = new CommonAdapter<Integer>(R.layout.item_send_integral,integerList) {
             @Override
             public void convertViewItem(BaseViewHolder holder, Integer item) {
                 TextView tvItem = holder.getView(R.id.tv_item);
                 // Each bind compares the holder's position with lastIndex, so a
                 // notifyDataSetChanged after lastIndex changes is enough to move the highlight.
                 int position = holder.getLayoutPosition();
                 if (lastIndex == position){
                     tvItem.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.yellow_item_radius_shape));
                 }else {
                     tvItem.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.white_item_radius_shape));
                 }
                 tvItem.setText(String.valueOf(item));
             }
         };
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setTextIndex(position);
            }
        });
        recyclerView.setAdapter(adapter);

        // Gaining focus switches to typed mode: lastIndex -1 unhighlights every preset on the
        // refresh, and the field gets the pressed background and a visible cursor. Losing focus
        // does nothing here; setTextIndex restores the normal look.
        edtIntegral.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    lastIndex = -1;
                    adapter.notifyDataSetChanged();
                    edtIntegral.requestFocus();
                    edtIntegral.setFocusableInTouchMode(true);
                    edtIntegral.setFocusable(true);
                    edtIntegral.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_radius_shape_pressed));
                    edtIntegral.setCursorVisible(true);
                }
            }
        });

        holder.setOnClickListener(R.id.tv_cancel, this);
        holder.setOnClickListener(R.id.tv_confirm, this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm://确认分享
                String text = edtIntegral.getText().toString();
                // Typed mode checks the text in three steps. "0" or "-3" fail the first check.
                // "1.5" passes it because it is above zero, but Integer.valueOf then throws
                // NumberFormatException, so the invalid-input toast is shown. "80" against a
                // balance of 50 is refused as insufficient.
                if (lastIndex == -1){
                    if (TextUtils.isEmpty(text)){
                        ((BaseActivity) getActivity()).showCustomToast("请输入积分");
                        return;
                    }
                    try {
                    if (Double.valueOf(text) <= 0){
                        ((BaseActivity) getActivity()).showCustomToast("请输入正确积分数");
                        return;
                    }
                        sendIntegral = Integer.valueOf(text);
                        if (sendIntegral > myIntegral){
                            ((BaseActivity) getActivity()).showCustomToast("积分不足");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ((BaseActivity) getActivity()).showCustomToast("输入积分不合法");
                        return;
                    }
                }else {
                    // Preset mode only compares the preset with the balance; a preset of 100 with
                    // a balance of 50 is refused.
                    if (sendIntegral > myIntegral){
                        ((BaseActivity) getActivity()).showCustomToast("积分不足");
                        return;
                    }
                }
                // The dialog is dismissed before the listener runs, and the listener only ever
                // receives an amount that passed the checks above.
                dismiss();
                if (listener != null){
                    listener.onSendIntegral(sendIntegral);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
    private void setTextIndex(int position) {
        // Tapping the preset that is already highlighted changes nothing.
        if (lastIndex == position) return;
        lastIndex = position;
        // Selects the new preset, then empties the text field, drops its focus and cursor,
        // restores its normal background and hides the keyboard, which leaves typed mode
        // completely.
        sendIntegral = adapter.getItem(position);
        adapter.notifyDataSetChanged();
        edtIntegral.setText("");
        edtIntegral.clearFocus();
        edtIntegral.setCursorVisible(false);
        edtIntegral.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_radius_shape_normal));

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtIntegral.getWindowToken(), 0); //隐藏键盘
    }


    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the confirmed amount once per successful confirm.
     */
    public interface OnSendListener {
        void onSendIntegral(int integral);
    }


}
