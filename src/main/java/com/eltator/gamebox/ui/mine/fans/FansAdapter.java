/*
 * Binds each follow-list entry to a row with a nickname, a round avatar and a pair of follow
 * buttons. The buttons' visibility depends on the entry's subscription flag and on isOther. Clicks
 * on the row container and on both buttons are registered here and handled by FansActivity's
 * child-click listener.
 */
package com.eltator.gamebox.ui.mine.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.UserSubListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

public class FansAdapter extends BaseQuickAdapter<UserSubListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * True when the list belongs to another user; FansActivity sets it by comparing the list's
     * user id with the logged-in user's id.
     */
    private boolean isOther;

    public FansAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSubListBean.DataBean.ListBean item) {

        helper.setText(R.id.tvNickname, item.getNickname())
                .addOnClickListener(R.id.constrain)

                .addOnClickListener(R.id.tvCancelAttention)
                .addOnClickListener(R.id.tvAttention);
        TextView tvCancelAttention = helper.getView(R.id.tvCancelAttention);
        TextView tvAttention = helper.getView(R.id.tvAttention);
        // Only when isOther is false are the buttons toggled: is_subscribe 1 shows
        // tvCancelAttention, and any other value shows tvAttention. When isOther is true, neither
        // button's visibility is changed here.
        if (item.getIs_subscribe() == 1 && !isOther) {
            tvCancelAttention.setVisibility(View.VISIBLE);
            tvAttention.setVisibility(View.GONE);
        } else {
            if (!isOther) {
                tvCancelAttention.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        }
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoaderUtil.displayRound(mContext, ivAvatar, item.getAvatar());
    }

    public void setOther(boolean other) {
        isOther = other;
    }
}
