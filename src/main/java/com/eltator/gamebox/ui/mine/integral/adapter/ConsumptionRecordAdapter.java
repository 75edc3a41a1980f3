/*
 * Fills one row of the spent-points list: the avatar and the other party's nickname come from the
 * record, while the name line shows the signed-in user's nickname read from SPUtils.
 */
package com.eltator.gamebox.ui.mine.integral.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.IntegralBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.SPUtils;

public class ConsumptionRecordAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ListBean,BaseViewHolder> {
    public ConsumptionRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.DataBean.ListBean item) {
        ImageLoaderUtil.display(mContext,(ImageView) helper.getView(R.id.Avatar),item.getAvatar());

        // This name comes from saved settings, not from the record, so every row shows the same
        // name; appending "" turns a null nickname into the text null.
        helper.setText(R.id.tvNickname,SPUtils.getNickname(mContext)+"");
        helper.setText(R.id.tvDetailsContent,"你打赏了"+item.getNickname());
        // A minus sign is added in front of the stored score, so a score of 5 shows as -5积分
        // (points).
        helper.setText(R.id.tvIntegralNum,"-"+item.getScore()+"积分");
        helper.setText(R.id.tvTime,item.getCreate_time()+"");
    }
}
