/*
 * Shows exactly one row inflated from item_revert_top, whatever list is passed in, because the
 * item count is fixed at one and the layout does not depend on position. The holder binds nothing,
 * so the row's content comes entirely from the layout.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;

import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;

import java.util.List;

/**
 * @FileName (文件名) :添加评论选中组件
 **/
public class RevertTopAdapter extends BaseRecycleAdapter {

    public RevertTopAdapter(Context mContext, List ListData) {
        super(mContext, ListData);
    }
    @Override
    protected int getItemLayout(int position) {

        return R.layout.item_revert_top;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int position) {
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends BaseViewHolder {

        protected ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {

        }

        @Override
        public void bindView(int position, Object item) {

        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
