/*
 * Fills one row of the received-points list, the mirror of the spent-points rows: the record's own
 * nickname and avatar name the user who tipped, and the score is shown as a gain.
 */
package com.eltator.gamebox.ui.mine.integral.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.IntegralBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

public class GetRecordAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ListBean,BaseViewHolder> {
    public GetRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.DataBean.ListBean item) {
        ImageLoaderUtil.display(mContext,(ImageView) helper.getView(R.id.Avatar),item.getAvatar());
        helper.setText(R.id.tvNickname,item.getNickname());
        helper.setText(R.id.tvDetailsContent,"打赏了你");
        // A plus sign is added in front of the score, so a score of 5 shows as +5积分; the time is
        // appended to "" so any value type renders as text.
        helper.setText(R.id.tvIntegralNum,"+"+item.getScore()+"积分");
        helper.setText(R.id.tvTime,item.getCreate_time()+"");
    }
}
