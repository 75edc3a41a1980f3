/*
 * Renders each followed user as a row with a nickname and a round avatar, and registers the cancel
 * button and row container as click targets for the activity. One shared flag hides the cancel
 * button on every row.
 */
package com.eltator.gamebox.ui.mine.myattmention.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.UserSubListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;

public class MyAttenionAdapter extends BaseQuickAdapter<UserSubListBean.DataBean.ListBean, BaseViewHolder> {


    public MyAttenionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSubListBean.DataBean.ListBean item) {
        // Registering these ids makes taps on them reach the activity's item child click listener.
        helper.setText(R.id.tvNickname, item.getNickname())
                .addOnClickListener(R.id.tvCancelAttention)
                .addOnClickListener(R.id.constrain);

        ImageLoaderUtil.displayRound(mContext,
                helper.getView(R.id.ivAvatar), item.getAvatar());

        TextView textView = helper.getView(R.id.tvCancelAttention);

        // isOther is read each time a row is bound, so a change applies to rows bound after it.
        if(isOther){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defaults to false, so cancel buttons show until setOther(true) is called.
     */
    private boolean isOther;

    public void setOther(boolean other) {
        isOther = other;
    }
}
