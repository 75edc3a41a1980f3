/*
 * Binds one comment row per FirstCommentBean entry through BaseQuickAdapter's convert callback:
 * avatar, nickname, content, level, time, reply count and like count. The reply and like views are
 * registered as child click targets. Taps on them therefore go to the adapter's item-child click
 * listener rather than being handled here. Only the row at layout position 0 shows the extra block
 * with id type.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.FirstCommentBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

public class AllCommentChangeAdapter extends BaseQuickAdapter<FirstCommentBean.DataBean.ListBean, BaseViewHolder> {

    public AllCommentChangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstCommentBean.DataBean.ListBean item) {
        ImageLoaderUtil.displayAvatar(mContext, (ImageView) helper.getView(R.id.ivAvatarHead), item.getAvatar());
        helper.setText(R.id.tvUserName, item.getNickname());
        helper.setText(R.id.tvContent, item.getContent() + "");
        helper.setText(R.id.item_hotComment_time, item.getContent() + "");
        // The level gets a prefix, e.g. level 3 shows as Lv3.
        helper.setText(R.id.tvLevel, "Lv" + item.getLevel());
        helper.setText(R.id.item_hotComment_time, item.getTime());
        TextView tvLike = helper.getView(R.id.tvLike);
        TextView tvReplies = helper.getView(R.id.item_revert);
        helper.addOnClickListener(R.id.item_revert);
        helper.addOnClickListener(R.id.tvLike);
        LinearLayout type = helper.getView(R.id.type);
        if (helper.getLayoutPosition() == 0) {
            type.setVisibility(View.VISIBLE);
        } else {
            type.setVisibility(View.GONE);
        }
        // With zero replies the link is hidden; otherwise 4 replies reads as a prompt to view 4
        // replies.
        if (item.getReplys() == 0) {
            tvReplies.setVisibility(View.GONE);
        } else {
            tvReplies.setVisibility(View.VISIBLE);
            tvReplies.setText("查看" + item.getReplys() + "条回复");
        }
        // Only an is_like value of 1 counts as liked and gets the filled icon and accent color.
        // Any other value, not just 0, gets the plain icon and gray text.
        if (item.getIs_like() == 1) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.liked), null, null, null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.assistcolor));
            tvLike.setText(item.getLikes() + "");
        } else {
            tvLike.setText(item.getLikes() + "");
            tvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.like), null, null, null);
            tvLike.setTextColor(mContext.getResources().getColor(R.color.color999EAD));
        }
    }
}
