/*
 * Binds one followed-circle row: a rounded icon, the circle name, its subtitle, and a line with
 * today's update count.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.UserClubListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.SpannableStringUtils;

/*
* 我关注的圈子
*
* */

public class AttentionCircleAdapter extends BaseQuickAdapter<UserClubListBean.DataBean.ListBean, BaseViewHolder> {

    public AttentionCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserClubListBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.ivIcon);
        ImageLoaderUtil.displayRound(mContext, imageView, item.getIcon());
        helper.setText(R.id.tvTitle, item.getCommunity_name());
        helper.setText(R.id.tvContent, item.getSubtitle());
        TextView textView = helper.getView(R.id.textView29);
        // The count is formatted with %d after a colon, so 12 gives :12 after the label. The
        // builder is given the accent color before create builds the final text.
        textView.setText(SpannableStringUtils.getBuilder("今日更新")
                .append(String.format(":%d", item.getToday_count())).setForegroundColor(ContextCompat.getColor(mContext, R.color.assistcolor))
                .create());
    }


}
