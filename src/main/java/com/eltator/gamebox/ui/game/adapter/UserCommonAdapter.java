/*
 * Binds user notification rows: nickname, time, message, the referrer label with a trailing colon,
 * the referenced content, and a circle-cropped avatar loaded through Glide with a placeholder.
 * Taps on the avatar and the nickname are passed to the item-child click listener.
 */
package com.eltator.gamebox.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.UserCommonBean;

public class UserCommonAdapter extends BaseQuickAdapter<UserCommonBean.DataBean.ListBean, BaseViewHolder> {

    public UserCommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommonBean.DataBean.ListBean item) {
        helper.setText(R.id.textView80, item.getNickname());
        helper.setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.textView12, item.getTip_content());
        // The colon is appended here, so the referrer text itself should not end with one.
        helper.setText(R.id.textView81, item.getTip_referer() + ":");
        helper.setText(R.id.textView82, item.getTip_referer_content());
        // The placeholder shows until the avatar loads, so recycled rows do not flash the previous
        // user's picture.
        GlideApp.with(mContext).
                asBitmap().
                load(item.getAvatar()).
                circleCrop().
                placeholder(R.mipmap.img_defaultpicture).
                into((CircleImageView) helper.getView(R.id.imageView28));
        helper.addOnClickListener(R.id.imageView28);
        helper.addOnClickListener(R.id.textView80);
    }
}
