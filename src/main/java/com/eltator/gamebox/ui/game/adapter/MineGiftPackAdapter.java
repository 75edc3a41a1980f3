/*
 * Binds one row of the user's gift packs: the title, the game it applies to and the icon loaded
 * into a rounded image view, with tv_check registered as a child click target.
 */
package com.eltator.gamebox.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.GiftMyListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;

/**
 * 我的礼包Adapter
 **/
public class MineGiftPackAdapter extends BaseQuickAdapter<GiftMyListBean.DataBean.ListBean, BaseViewHolder> {

    public MineGiftPackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftMyListBean.DataBean.ListBean item) {
        helper.setText(R.id.textView13, item.getTitle());
        helper.setText(R.id.textView14, "适用游戏：" + item.getGame());
        RoundCornerImageView img = helper.getView(R.id.item_mine_giftPack_iv);
        ImageLoaderUtil.displayNoHolder(mContext, img, item.getIcon());
        // Clicks on tv_check reach the adapter's item child click listener rather than the row's
        // item click listener.
        helper.addOnClickListener(R.id.tv_check);
    }

}
