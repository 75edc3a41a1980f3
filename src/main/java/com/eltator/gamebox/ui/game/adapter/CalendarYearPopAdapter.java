/*
 * Lists year values for a calendar pop-up, built the same way as the month adapter but without a
 * suffix. itemChooese stores the chosen row index and rebinds all rows, so only the row at that
 * index gets the light background.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;

import java.util.List;

public class CalendarYearPopAdapter extends BaseRecycleAdapter {

    private List<String> mList;

    /**
     * Starts at 0, so the first year is highlighted until itemChooese is called. A negative or
     * too-large index leaves every row gray.
     */
    private int ChooeseItem = 0;


    public CalendarYearPopAdapter(Context context, List list) {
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
            // Concatenating with an empty string turns the entry into text, and a null entry shows
            // as null.
            mGameName.setText(mList.get(position) + "");
        }
    }


}
