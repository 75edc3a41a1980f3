/*
 * Binds like-notification rows like the common notification list. The difference is that the
 * referrer label is built by formatting the my_post string resource with the referrer value. The
 * avatar is circle-cropped through Glide with a placeholder, and taps on the nickname and avatar
 * go to the item-child click listener.
 */
package com.eltator.gamebox.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.UserCommonBean;

public class UserGiveLikeAdapter extends BaseQuickAdapter<UserCommonBean.DataBean.ListBean, BaseViewHolder> {

    public UserGiveLikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommonBean.DataBean.ListBean item) {
        helper.setText(R.id.textView80, item.getNickname());
        helper.setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.textView12, item.getTip_content());
        helper.setText(R.id.textView12, item.getTip_content());
        // The referrer is passed as a format argument to the my_post resource, so the resource
        // text decides where the value appears.
        helper.setText(R.id.textView81, mContext.getString(R.string.my_post, item.getTip_referer()));
        helper.setText(R.id.textView82, item.getTip_referer_content());
        GlideApp.with(mContext).
                asBitmap().
                load(item.getAvatar()).
                circleCrop().
                placeholder(R.mipmap.img_defaultpicture).
                into((CircleImageView) helper.getView(R.id.imageView28));
        helper.addOnClickListener(R.id.textView80);
        helper.addOnClickListener(R.id.imageView28);
    }
}
