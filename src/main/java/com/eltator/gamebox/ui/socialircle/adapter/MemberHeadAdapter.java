/*
 * Shows a row of member avatars capped at seven slots; with at least seven members the seventh
 * slot shows a "more" icon instead of an avatar. getItemCount reads the list given to the
 * constructor, while convert reads getData().
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubInfoBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class MemberHeadAdapter extends BaseQuickAdapter<ClubInfoBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Holds the reference passed to the constructor; it must be non-null, since getItemCount calls
     * size() on it.
     */
    private List<ClubInfoBean.DataBean.ListBean> list;

    public MemberHeadAdapter(int layoutResId, @Nullable List<ClubInfoBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    public int getItemCount() {
        // For 10 members this returns 7, so positions 0 to 5 show avatars and position 6 the more
        // icon; for 4 members the base count is used and all four show avatars.
        if (list.size() >= 7) {
            return 7;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubInfoBean.DataBean.ListBean item) {
        CircleImageView imageView = helper.getView(R.id.member_head_image);
        List<ClubInfoBean.DataBean.ListBean> data = getData();
        if (data.size() >= 7) {
            // the last visible slot shows the "more" icon instead of an avatar
            if (data.size() != 1 && helper.getPosition() == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.ic_more_white);
            } else {
                imageView.setBorderWidth(1);
                imageView.setBorderColor(mContext.getResources().getColor(R.color.background_line));
                ImageLoaderUtil.displayCircle(mContext, imageView, item.getAvatar());
            }
        } else {
            imageView.setBorderWidth(1);
            imageView.setBorderColor(mContext.getResources().getColor(R.color.background_line));
            ImageLoaderUtil.displayCircle(mContext, imageView, item.getAvatar());
        }
    }
}
