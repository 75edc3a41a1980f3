/*
 * Binds first-level comment replies: the avatar, name, time, level, content, like state and a
 * reply-count link. The avatar opens the user's card, and taps on the like count and reply link
 * are reported through BaseQuickAdapter's child-click callback.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.RevertBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;

/**
 * 一级回复的 Adapter
 * */

public class FirstRevertAdapter extends BaseQuickAdapter<RevertBean.DataBean.ListBean, BaseViewHolder> {
    public FirstRevertAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RevertBean.DataBean.ListBean item) {
        CircleImageView ivAvatarHead = helper.getView(R.id.ivAvatarHead);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvLike = helper.getView(R.id.tvLike);
        TextView tvTime = helper.getView(R.id.item_hotComment_time);
        TextView tvLevel = helper.getView(R.id.tvLevel);
        LinearLayout llType = helper.getView(R.id.type);
        TextView itemRevert = helper.getView(R.id.item_revert);
        // Reported through the child-click listener set by whoever owns this adapter.
        helper.addOnClickListener(R.id.tvLike);
        helper.addOnClickListener(R.id.item_revert);
        // The section header is shown only on the row at adapter position 1 and hidden on every
        // other row.
        if (helper.getPosition() ==1) {
            llType.setVisibility(View.VISIBLE);
        } else {
            llType.setVisibility(View.GONE);
        }
        itemRevert.setVisibility(View.VISIBLE);
        // Shown first, then hidden when there are no replies, so recycled rows reset; otherwise it
        // shows the reply count in the link text.
        if (item.getReplys() == 0) {
            itemRevert.setVisibility(View.GONE);
        } else {
            itemRevert.setText("查看" + item.getReplys() + "条回复");
        }
        tvUserName.setText(item.getNickname());
        tvTime.setText(item.getTime() + "");
        tvLevel.setText("Lv" + item.getLevel());
        ImageLoaderUtil.display(mContext, ivAvatarHead, item.getAvatar());
        // An is_like value of 1 selects the liked colour and icon; any other value uses the
        // default look. The count text is the same in both cases.
        if (item.getIs_like()==1) {
            tvLike.setText(item.getLikes()+"");
            tvLike.setTextColor(mContext.getResources().getColor(R.color.assistcolor));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.liked),null,null,null);
        }else {
            tvLike.setText(item.getLikes()+"");
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color999EAD));
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.like),null,null,null);
        }
        tvContent.setText(item.getContent());
//点击头像进入用户名片
        ivAvatarHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the reply author's user id and nickname to the card screen.
                MyBusinessCardActivity.startAction(mContext, item.getUser_id(), item.getNickname());
            }
        });

    }


}
