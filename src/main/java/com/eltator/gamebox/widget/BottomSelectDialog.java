/*
 * A NiceDialog whose rows are built at runtime from a list of strings kept in the fragment
 * arguments. convertView adds one centred 50dp row per string; a tap dismisses the dialog first,
 * then reports the row index to the listener, and the cancel row only dismisses.
 */
package com.eltator.gamebox.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.DisplayUtil;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;

/**
 * A list of actions with a cancel row; a tap on an action closes the dialog and reports the
 * action's index.
 */
public class BottomSelectDialog extends BaseNiceDialog {
    private static final String ITEMS = "items";
    /**
     * Held in a field only; the arguments carry just the item texts.
     */
    private OnItemSelectListener onItemSelectListener;

    public static BottomSelectDialog newInstance(ArrayList<String> items) {
        BottomSelectDialog dialog = new BottomSelectDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(ITEMS, items);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_bottom_select;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        LinearLayout itemsLayout = holder.getView(R.id.ll_items);
        // The items come from the arguments set in newInstance, so the dialog has to be created
        // through it.
        ArrayList<String> items = getArguments().getStringArrayList(ITEMS);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setTextSize(16);
            item.setTextColor(getResources().getColor(R.color.color333333));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(position);
                    }
                }
            });
            // Each row matches the parent's width and is 50dp high, converted to pixels.
            itemsLayout.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(50));
        }
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
