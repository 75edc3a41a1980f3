/*
 * Shows the user's columns as cells with a title, an image and a delete button that is visible
 * only in edit mode. Calling isEdit switches the mode and redraws every cell. Tapping a delete
 * button removes that entry from the list the adapter was built with, then redraws.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ColumnListBean;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class MyColumnAdapter extends BaseRecycleAdapter {

    /**
     * The same list object handed to the base constructor; entries are removed from it directly.
     */
    private List<ColumnListBean.DataBean.AllColumnsBean> mList;

    private boolean isEdit = false;

    public void isEdit(boolean edit) {
        isEdit = edit;
        // A full refresh makes every bound cell re-evaluate its delete-button visibility.
        notifyDataSetChanged();
    }

    public MyColumnAdapter(Context context, List mList) {
        super(context, mList);
        this.mList = mList;
    }


    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new ColumnViewHolder(view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_recycler_mycolumn;
    }

    class ColumnViewHolder extends BaseViewHolder<Object> {

        private ImageView mMyColumn_delete;
        private TextView mGameName;
        private ImageView mImageView;

        protected ColumnViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mMyColumn_delete = itemView.findViewById(R.id.myColumn_delete);
            mGameName = itemView.findViewById(R.id.myColumn_GameName);
            mImageView = itemView.findViewById(R.id.Column_iv);
        }

        @Override
        public void bindView(int pos, Object model) {
            // Visibility is set on each bind because holders are recycled between edit and normal
            // modes.
            if (isEdit) {
                mMyColumn_delete.setVisibility(View.VISIBLE);
            } else {
                mMyColumn_delete.setVisibility(View.GONE);
            }
            mGameName.setText(mList.get(pos).getTitle());
            ImageLoaderUtil.display(itemView.getContext(),mImageView,mList.get(pos).getImg());
            // The click listener is reattached on every bind so it captures the position currently
            // being bound.
            deleteColumn(pos);
        }

        private void deleteColumn(final int pos) {
            mMyColumn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the index captured at bind time, then redraws the whole list so
                    // the remaining cells rebind at their new positions.
                    mList.remove(pos);
                    notifyDataSetChanged();
                }
            });
        }
    }

}
