/*
 * Binds each entry of the full community list into a recycled row: the icon loads with a square
 * placeholder, name and subtitle are set as text, a gift marker and a divider are shown or hidden,
 * and the post count is tinted inside its label. The library calls convert for every bind, so each
 * view state set here must be reset on each call.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;

/**
 * <p>
 * 所有圈子
 * </p>
 */
public class AllCommunityAdapter extends BaseQuickAdapter<ClubListBean.DataBean.ListBean, BaseViewHolder> {

    public AllCommunityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubListBean.DataBean.ListBean item) {
        RoundCornerImageView roundCornerImageView = helper.getView(R.id.iv_rv);
        ImageLoaderUtil.display(mContext, roundCornerImageView, item.getIcon(), R.mipmap.placeholder_square);
        helper.setText(R.id.tvCircleName, item.getCommunity_name());
        helper.setText(R.id.tvCircleContent, item.getSubtitle());
        // Both branches are needed because rows are recycled; a row that once showed the gift
        // marker keeps it unless it is hidden again here.
        if (item.getIs_gift()==0){
            helper.getView(R.id.iv_gift).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_gift).setVisibility(View.VISIBLE);
        }
        if (helper.getPosition() == getData().size()) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);

        }

        // The label "总帖数: " is five characters, so the tint starts at index 5; for 128 posts the
        // span runs from 5 to 8 and covers only the digits.
        SpannableStringBuilder style = new SpannableStringBuilder("总帖数: "+item.getPosts());
        int start = 5;
        int end = start + String.valueOf(item.getPosts()).length();
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.assistcolor)),start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextView content = helper.getView(R.id.tvInvitationNumber);
        content.setText(style);
    }
}
