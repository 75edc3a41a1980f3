/*
 * Binds points-history rows showing content, time, avatar and a signed points amount. The message
 * line is hidden on every row. The type passed at construction, or later through setType, picks
 * the sign: 1 gives "+", any other value gives "-".
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.UserCommonBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

public class UserGiveWardAdapter extends BaseQuickAdapter<UserCommonBean.DataBean.ListBean, BaseViewHolder> {
    private int type;

    public UserGiveWardAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommonBean.DataBean.ListBean item) {
        helper.setText(R.id.textView80, item.getContent());
        helper.setText(R.id.time, item.getCreate_time());
        helper.getView(R.id.textView12).setVisibility(View.GONE);

        // For example, an integral of 20 shows "+20积分" when type is 1 and "-20积分" otherwise. The
        // %d needs an integer value from getIntegral.
        String str = type == 1 ? "+%d积分" : "-%d积分";
        helper.setText(R.id.textView83, String.format(str, item.getIntegral()));


        ImageLoaderUtil.displayNoHolder(mContext, (ImageView) helper.getView(R.id.imageView28), item.getAvatar());
    }


    /**
     * Only rows bound after the call pick up the new sign. Rows already on screen keep theirs
     * until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }
}
