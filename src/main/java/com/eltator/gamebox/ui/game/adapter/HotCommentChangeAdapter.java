/*
 * Binds one comment row: avatar, nickname, level, content, time, a reply count link and a like
 * counter. The reply link and the like button are registered as child click targets. The like
 * button's icon and color follow is_like, and a section header view is shown only on the first
 * row.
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

public class HotCommentChangeAdapter extends BaseQuickAdapter<FirstCommentBean.DataBean.ListBean, BaseViewHolder> {

    public HotCommentChangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstCommentBean.DataBean.ListBean item) {
        // With 3 replies the link reads "查看3条回复".
        helper.setText(R.id.item_revert, "查看" + item.getReplys() + "条回复");
        ImageLoaderUtil.displayAvatar(mContext, (ImageView) helper.getView(R.id.ivAvatarHead), item.getAvatar());
        helper.setText(R.id.tvUserName, item.getNickname());
        helper.setText(R.id.tvContent, "" + item.getContent());
        helper.setText(R.id.item_hotComment_time, "" + item.getContent());
        helper.setText(R.id.tvLevel, "Lv" + item.getLevel());
        helper.setText(R.id.item_hotComment_time, item.getTime());

        TextView tvLike = helper.getView(R.id.tvLike);
        helper.addOnClickListener(R.id.item_revert);
        helper.addOnClickListener(R.id.tvLike);
        LinearLayout llType = helper.getView(R.id.type);
        // Only the row at layout position 0 shows the type header; every later row hides it, which
        // also resets recycled views.
        if (helper.getLayoutPosition() == 0) {
            llType.setVisibility(View.VISIBLE);
        } else {
            llType.setVisibility(View.GONE);
        }

        // is_like 1 means liked and any other value means not liked. Both branches set the icon,
        // color and count, so a recycled view never keeps the liked state of an earlier row.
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
