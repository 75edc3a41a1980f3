/*
 * Binds one medal row: icon, name and introduction text. The action view tvOpr is visible only
 * when is_wear equals 3. The icon view is hidden when the icon string is null or empty.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.MedalListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

/**
 * 勋章Adapter
 **/
public class MedalAdapter extends BaseQuickAdapter<MedalListBean.DataBean.ListBean, BaseViewHolder> {

    public MedalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalListBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.imMedal);
        ImageLoaderUtil.displayAvatar(mContext, imageView, item.getIcon());
        // setVisible returns the holder, so the visibility call chains onto setText.
        helper.setText(R.id.tvTitle, item.getMedal_name()).setVisible(R.id.tvOpr, item.getIs_wear() == 3);
        helper.setText(R.id.tvContent, item.getMedal_intro()).setVisible(R.id.imMedal, !TextUtils.isEmpty(item.getIcon()));
    }
}
