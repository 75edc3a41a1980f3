/*
 * Shows sign-in history rows with an image, a time and a status label. The holder reads its bean
 * from the adapter's own list by position, not from the data argument it is given. A status of 0
 * hides the label, and any other value shows it.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.SignInListBean;
import com.eltator.gamebox.ui.game.holder.BaseViewHolder;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class SignHistoryItemAdapter extends BaseRecycleAdapter {
    /**
     * Holds the same list reference passed to the base class, so both see the same items.
     */
    List<SignInListBean.DataBean.ListBean> mList;
    public SignHistoryItemAdapter(Context context, List mList) {
        super(context, mList);
        this.mList = mList;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {

        return new itemViewHolder(view);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_recycler_signhistory;
    }

    class itemViewHolder extends BaseViewHolder{

        private ImageView mSigIn_image;
        private TextView mSigIn_time;
        private TextView mSigIn_status;
        protected itemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mSigIn_image = view.findViewById(R.id.SigIn_image);
            mSigIn_time = view.findViewById(R.id.SigIn_time);
            mSigIn_status = view.findViewById(R.id.SigIn_status);
        }

        @Override
        public void bindView(int position, Object data) {
            // Takes the row from mList by position and ignores the data parameter. The position
            // must be valid for mList.
            SignInListBean.DataBean.ListBean signInBean = mList.get(position);
            if (signInBean == null) {
                // A null entry returns early, so the views keep whatever the recycled holder
                // showed last.
                return;
            }
            mSigIn_time.setText(signInBean.getTime());
            ImageLoaderUtil.display(itemView.getContext(), mSigIn_image, signInBean.getImg());
            // The label's visibility is set in both branches so recycled rows are reset.
            if (0 == signInBean.getStatus()) {
                mSigIn_status.setVisibility(View.GONE);
            } else {
                mSigIn_status.setVisibility(View.VISIBLE);
            }


        }
    }
}
