/*
 * Binds the communities the user has joined into rows with an icon loaded without a placeholder,
 * the name, the subtitle and today's update count tinted after its label.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.JoinCommunityBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;

/**
 * <p>
 * 已加入圈子
 * </p>
 */
public class JoinCommunityAdapter extends BaseQuickAdapter<JoinCommunityBean.DataBean.ListBean, BaseViewHolder> {

    public JoinCommunityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JoinCommunityBean.DataBean.ListBean item) {
        RoundCornerImageView roundCornerImageView = helper.getView(R.id.iv_rv);
        ImageLoaderUtil.displayNoHolder(mContext, roundCornerImageView, item.getIcon());
        helper.setText(R.id.tvCircleName, item.getCommunity_name());
        helper.setText(R.id.tvCircleContent, item.getSubtitle());

        // The label "今日更新：" is five characters including the full-width colon, so the tint starts
        // at index 5; a count of 12 gives a span from 5 to 7 covering "12".
        // SPAN_INCLUSIVE_INCLUSIVE also extends the tint over text inserted at either edge.
        SpannableStringBuilder style = new SpannableStringBuilder("今日更新："+item.getToday_count());
        int start = 5;
        int end = start + String.valueOf(item.getToday_count()).length();
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.assistcolor)),start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextView content = helper.getView(R.id.tvInvitationNumber);
        content.setText(style);
    }
}
