/*
 * Binds the communities the user follows into rows with the icon, a name shortened by
 * clipLongText, and today's update count tinted after its label. clipLongText is static and
 * measures length in GBK bytes, where a CJK character takes two bytes and ASCII one.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 * 关注圈子
 * </p>
 */
public class AttentionCommunityAdapter extends BaseQuickAdapter<ClubListBean.DataBean.MyClubBean, BaseViewHolder> {

    public AttentionCommunityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubListBean.DataBean.MyClubBean item) {
        RoundCornerImageView iv = holder.getView(R.id.iv);
        ImageLoaderUtil.display(mContext,iv,item.getIcon(),R.mipmap.placeholder_square);
        holder.setText(R.id.tv_name, clipLongText(item.getCommunity_name()));

        // The full-width colon keeps the label at five characters; for a count of 7 the tint
        // covers index 5 to 6.
        SpannableStringBuilder style = new SpannableStringBuilder("今日更新："+item.getToday_count());
        int start = 5;
        int end = start + String.valueOf(item.getToday_count()).length();
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.assistcolor)),start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tvUpDate = holder.getView(R.id.tv_upDate_num);
        tvUpDate.setText(style);

    }

    public static String clipLongText(String longText) {
        try {
            if (longText != null) {
                byte[] strByte = longText.getBytes("GBK");
                // Null and texts of at most 16 GBK bytes fall through and are returned unchanged.
                if (strByte.length > 16) {
                    String cutStr = new String(strByte, 0, 16, "GBK");
                    // A cut at byte 16 can split a two-byte character, which decodes to a
                    // replacement character absent from the source; for "a" plus eight CJK
                    // characters (17 bytes) this test fails and the 15-byte cut, "a" plus seven
                    // characters, is used.
                    if (longText.indexOf(cutStr) != -1) {
                        return cutStr + "...";
                    } else {
                        cutStr = new String(strByte, 0, 16 - 1, "GBK");
                        return cutStr + "...";
                    }
                }
            }
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return longText;
    }

}
