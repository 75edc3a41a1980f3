/*
 * Binds second-level replies under a comment. Each row shows the replier's avatar, name, level,
 * time and like state. When a row answers someone other than the comment set through setParent_id,
 * it also gets a coloured "//@nickname :text" suffix. Like and reply taps go to the adapter's
 * child-click listener, and avatar taps open the replier's card page. setParent_id should be
 * called before rows bind, because convert reads parent_id on every bind.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class SecondRevertAdapter extends BaseQuickAdapter<RevertBean.DataBean.ListBean, BaseViewHolder> {
    private int parent_id;

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public SecondRevertAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RevertBean.DataBean.ListBean item) {
        CircleImageView mIvHead = helper.getView(R.id.ivAvatarHead);
        TextView name = helper.getView(R.id.tvUserName);
        TextView mContent = helper.getView(R.id.tvContent);
        TextView ll_zan_number = helper.getView(R.id.tvLike);
        TextView mTime = helper.getView(R.id.item_hotComment_time);
        TextView vipTag = helper.getView(R.id.tvLevel);
        LinearLayout type_tv = helper.getView(R.id.type);
        TextView item_revert = helper.getView(R.id.item_revert);
        // These taps are delivered through BaseQuickAdapter's item-child click listener, so the
        // hosting screen handles like and reply actions.
        helper.addOnClickListener(R.id.tvLike);
        helper.addOnClickListener(R.id.item_revert);
        int position = helper.getPosition();
        // Only the holder at position 1 shows the type header. Every other row hides it, which
        // also resets recycled views that showed it before.
        if (position == 1) {
            type_tv.setVisibility(View.VISIBLE);
        } else {
            type_tv.setVisibility(View.GONE);
        }
        // The reply button is hidden on every row this adapter binds.
        item_revert.setVisibility(View.GONE);
        name.setText(item.getNickname());
        mTime.setText(item.getTime() + "");
        vipTag.setText("Lv" + item.getLevel());
        ImageLoaderUtil.display(mContext, mIvHead, item.getAvatar());
        // Both branches set the count, colour and icon, so a recycled view never keeps the
        // previous row's liked look.
        if (item.getIs_like() == 1) {//点赞
            ll_zan_number.setText(item.getLikes() + "");
            ll_zan_number.setTextColor(mContext.getResources().getColor(R.color.assistcolor));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.liked);
            ll_zan_number.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            ll_zan_number.setText(item.getLikes() + "");
            ll_zan_number.setTextColor(mContext.getResources().getColor(R.color.color999EAD));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.like);
            ll_zan_number.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // A reply to the id held in parent_id shows only its own text, with no quoted target.
        if (parent_id == item.getReply_id()) {
            mContent.setText(item.getContent());
        } else {
            // 设置  //@ 的颜色
            String str_reply = "//@" + item.getReply_nickname();
            SpannableStringBuilder builder = new SpannableStringBuilder(str_reply);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.assistcolor));
            // The span runs from index 2 (the "@") to the end of the nickname. For nickname "Ann",
            // "//@Ann" gets the span 2..6 over "@Ann". An empty or null nickname gives 3, so only
            // the "@" is coloured.
            int nicknameEnd = !TextUtils.isEmpty(item.getReply_nickname()) ? 3 + item.getReply_nickname().length() : 3;
            builder.setSpan(foregroundColorSpan, 2, nicknameEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Setting the text first and then appending both builders keeps the order content,
            // "//@nickname", " :reply". Empty content becomes a single space.
            mContent.setText(TextUtils.isEmpty(item.getContent()) ? " " : item.getContent() + " ");
            mContent.append(builder);
            // 设置  回复文字 的颜色
            String reply_content = " :" + item.getReply_content();
            SpannableStringBuilder builder2 = new SpannableStringBuilder(reply_content);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.maintitlecolor));
            // The span starts at 0 and covers " :" plus the reply text, so the whole suffix takes
            // the title colour. With empty or null reply text only " :" is coloured.
            int replyEnd = !TextUtils.isEmpty(item.getReply_content()) ? 2 + item.getReply_content().length() : 2;
            builder2.setSpan(foregroundColorSpan2, 0, replyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mContent.append(builder2);
        }
        mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the row's own user id and nickname, captured through the final item
                // parameter.
                MyBusinessCardActivity.startAction(mContext, item.getUser_id(), item.getNickname());
            }
        });
    }

}
