/*
 * Binds rows of a community category list: icon, name, subtitle, gift marker and a tinted post
 * count, plus a join button whose text, color and background show whether the user has subscribed.
 * Taps on the join button are not handled here; addOnClickListener routes them to the item-child
 * click listener the host registers on the adapter.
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
import com.eltator.gamebox.bean.ClubClassifyBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;

/**
 * <p>
 * 圈子
 * </p>
 */
public class CircleClassifyAdapter extends BaseQuickAdapter<ClubClassifyBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds only the join button of the most recently bound row; each convert call overwrites it.
     */
    private TextView join;

    public CircleClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClubClassifyBean.DataBean.ListBean item) {
        RoundCornerImageView roundCornerImageView = helper.getView(R.id.iv_rv);
        ImageLoaderUtil.display(mContext, roundCornerImageView, item.getIcon(), R.mipmap.placeholder_square);
        helper.setText(R.id.tvCircleName, item.getCommunity_name());
        helper.setText(R.id.tvCircleContent, item.getSubtitle());
        if (item.getIs_gift()==0){
            helper.getView(R.id.iv_gift).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_gift).setVisibility(View.VISIBLE);
        }

        // The tint starts after the five-character label and spans just the digits of the post
        // count.
        SpannableStringBuilder style = new SpannableStringBuilder("总帖数: "+item.getPosts());
        int start = 5;
        int end = start + String.valueOf(item.getPosts()).length();
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.assistcolor)),start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextView content = helper.getView(R.id.tvInvitationNumber);
        content.setText(style);

        join = helper.getView(R.id.tv_join);
        helper.addOnClickListener(R.id.tv_join);
        // A subscribe flag of 1 shows the grey joined state; any other value shows the yellow join
        // button, and both branches reset the recycled view.
        if (item.getIs_subscribe()==1) {
            join.setText("已加入");
            join.setTextColor(mContext.getResources().getColor(R.color.color999999));
            join.setBackgroundResource(R.drawable.focus_radius_shape_pressed);
        }else {
            join.setText("加入");
            join.setTextColor(mContext.getResources().getColor(R.color.color333333));
            join.setBackgroundResource(R.drawable.shape_allround_bigradius_yellow);
        }
    }
}
