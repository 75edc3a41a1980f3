/*
 * Binds system notification entries to a row showing the sender's nickname, the tip text, the
 * referenced content and the creation time. The row container is registered for child clicks.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.SystemMsgBean;

public class NotificationAdapter extends BaseQuickAdapter<SystemMsgBean.DataBean.ListBean, BaseViewHolder> {
    public NotificationAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.DataBean.ListBean item) {
        helper.setText(R.id.textView80, item.getNickname());
        // Clicks on the view with id re are reported through the base adapter's child-click
        // listener rather than the item-click listener.
        helper.setText(R.id.textView81, item.getTip_content()).addOnClickListener(R.id.re);
        // The referenced-content block is hidden when the item has no referer; its texts are still
        // set below in both cases.
        if (TextUtils.isEmpty(item.getTip_referer())) {
            helper.getView(R.id.re_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.re_content).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.textView82, item.getTip_referer_content());

        helper.setText(R.id.textView83, item.getTip_referer());
        helper.setText(R.id.time, item.getCreate_time());
    }
}
