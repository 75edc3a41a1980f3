/*
 * Shows a list of column entries, each with a title, an image and an add button that only appears
 * in edit mode. The adapter keeps its own typed reference to the same list it hands to the base
 * class, and ColumnViewHolder reads from it by position. Switching edit mode redraws every row. A
 * tap on a row's add button is passed on, with that row's position, to whichever AddListener was
 * set.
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

public class AllColumnAdapter extends BaseRecycleAdapter {

    private List<ColumnListBean.DataBean.AllColumnsBean> mList;

    /**
     * Starts false, so the add buttons stay hidden until isEdit(true) is called.
     */
    private boolean isEdit = false;

    public AllColumnAdapter(Context context, List list) {
        super(context, list);
        mList = list;
    }

    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinding every row is what makes the add buttons appear or vanish on rows already on
        // screen.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder createViewHolder(View item, int viewType) {
        return new ColumnViewHolder(item);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_recycler_allcolumn;
    }

    class ColumnViewHolder extends BaseViewHolder {

        private TextView mGameName;
        private ImageView mAllColumn_add;
        private ImageView mImageView;


        protected ColumnViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mGameName = view.findViewById(R.id.myColumn_GameName);
            mAllColumn_add = view.findViewById(R.id.AllColumn_add);
            mImageView = view.findViewById(R.id.Column_iv);
        }

        @Override
        public void bindView(int position, Object o) {
            // A null entry returns before any view is touched, so that row keeps whatever it was
            // last bound with.
            if (mList.get(position) == null) {
                return;
            }
            if (isEdit) {
                mAllColumn_add.setVisibility(View.VISIBLE);
            } else {
                mAllColumn_add.setVisibility(View.GONE);
            }
            mGameName.setText(mList.get(position).getTitle());
            // A new listener is set on each bind and captures the position as of this bind. With
            // no AddListener set, the tap does nothing.
            mAllColumn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddListener != null) {
                        mAddListener.add(position);
                    }
                }
            });
            ImageLoaderUtil.display(itemView.getContext(), mImageView, mList.get(position).getImg());
        }
    }


    private AddListener mAddListener;

    interface AddListener {
        void add(int position);
    }


    public void setAddListener(AddListener addListener) {
        mAddListener = addListener;
    }

}
