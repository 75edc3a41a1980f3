/*
 * Lists month values for a calendar pop-up and highlights one chosen row. The chosen index is held
 * in the adapter. itemChooese updates it and rebinds every row, so the old highlight is cleared
 * and the new one drawn.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;

import java.util.List;

public class CalendarPopAdapter extends BaseRecycleAdapter {

    private List<String> mList;

    /**
     * Defaults to 0, so the first month is highlighted before any choice is made. A value that
     * matches no row highlights none.
     */
    private int ChooeseItem = 0;


    public CalendarPopAdapter(Context context, List list) {
        super(context, list);
        mList = list;
    }

    public void itemChooese(int position) {
        ChooeseItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder createViewHolder(View item, int viewType) {
        return new ColumnViewHolder(item);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_recycler_calendar;
    }

    class ColumnViewHolder extends BaseViewHolder {

        private TextView mGameName;


        protected ColumnViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mGameName = view.findViewById(R.id.myColumn_GameName);
        }

        @Override
        public void bindView(int position, Object o) {
            if (position == ChooeseItem) {
                mGameName.setBackgroundResource(R.drawable.calebdar_item_bg_light);
            } else {
                mGameName.setBackgroundResource(R.drawable.calebdar_item_bg_gray);
            }
            // Each entry is shown with the month suffix, e.g. 3 becomes 3月.
            mGameName.setText(mList.get(position) + "月");
        }
    }


}
