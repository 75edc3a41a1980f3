/*
 * Adapter for club list rows whose convert binds nothing, so each row shows its layout exactly as
 * inflated.
 */
package com.eltator.gamebox.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.bean.ClubListBean;

public class SocialCircleAllAdapter extends BaseQuickAdapter<ClubListBean.DataBean.ListBean, BaseViewHolder> {

    public SocialCircleAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubListBean.DataBean.ListBean item) {
    }

}
