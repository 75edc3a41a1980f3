/*
 * Fills one gift pack row: icon, title, requirement, point cost and remaining stock, plus a claim
 * button registered as a child click target. Row state depends on is_pick. A claimed pack greys
 * the button and the stock text. An unclaimed one restores the button's original colors, and a
 * zero stock then greys only the stock text.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.GiftListsBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

/**
 * 礼包Adapter
 **/
public class GiftBagAdapter extends BaseQuickAdapter<GiftListsBean.DataBean.ListBean, BaseViewHolder> {

    public GiftBagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListsBean.DataBean.ListBean item) {
        ImageLoaderUtil.displayNoHolder(mContext, (ImageView) helper.getView(R.id.ivGiftBagImg), item.getIcon());
        helper.setText(R.id.textView50, item.getTitle());
        helper.setText(R.id.textView51, "要求:" + item.getCondition());
        helper.setText(R.id.textView52, "需消耗积分:" + item.getConsume());
        helper.addOnClickListener(R.id.textView53);

        TextView tvGet = helper.getView(R.id.textView53);
        // The first bind of each button view stores its layout-defined text colors as a tag keyed
        // by its own id. Recycled rows need these to undo the grey set for claimed packs.
        if (tvGet.getTag(R.id.textView53) == null) {
            tvGet.setTag(R.id.textView53, tvGet.getTextColors());
        }
        if (item.getIs_pick() == 1) {//1-已领取
            helper.setText(R.id.textView53, "已领取");
            helper.setTextColor(R.id.textView53, mContext.getResources().getColor(R.color.color999999));
            tvGet.setBackgroundResource(R.drawable.shape_allround_f5f5f5);
            helper.setTextColor(R.id.progress_num, mContext.getResources().getColor(R.color.color999999));
        } else {
            helper.setText(R.id.textView53, "领取");
            // Restores the colors cached above, since a reused view may still show the grey left
            // by a claimed row.
            tvGet.setTextColor((ColorStateList) tvGet.getTag(R.id.textView53));
            tvGet.setBackgroundResource(R.drawable.shape_allround_yellow);
            helper.setTextColor(R.id.progress_num, mContext.getResources().getColor(R.color.assistcolor));
            // Overrides the accent color set just before, so an unclaimed pack with no stock shows
            // grey stock text.
            if (item.getStock() == 0) {
                helper.setTextColor(R.id.progress_num, mContext.getResources().getColor(R.color.color999999));
            }
        }

        // The text is set after the colors, with the count appended: a stock of 5 gives "剩余:5".
        helper.setText(R.id.progress_num, "剩余:" + item.getStock());
    }
}
