/*
 * Renders message items in one of five layouts, chosen by each item's type code. Codes above the
 * system type fall back to the system layout. convert works out the type again from the holder's
 * position and fills the time and nickname for every item, and an avatar for every item except
 * system ones. It then fills the texts specific to that type.
 */
package com.eltator.gamebox.ui.find.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.MsgListsBean;
import com.eltator.gamebox.ui.game.adapter.CustomMultiItemAdapter;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class MessageAdapterv2 extends CustomMultiItemAdapter<MsgListsBean.DataBean.ListBean> {
    private static final int TYPE_LIKE = 1;//点赞消息
    private static final int TYPE_UNLIKE = 2;//取消点赞
    private static final int TYPE_GIVE_WARD = 3;//打赏消息
    private static final int TYPE_COMMONT = 4;//评论
    private static final int TYPE_SYSTEM = 5;//系统通知

    /**
     * Like and unlike are registered to the same layout, so they differ only in their type code.
     */
    public MessageAdapterv2(List<MsgListsBean.DataBean.ListBean> data) {
        super(data);
        addItemType(TYPE_LIKE, R.layout.item_giveelike);
        addItemType(TYPE_UNLIKE, R.layout.item_giveelike);
        addItemType(TYPE_GIVE_WARD, R.layout.item_giveeward);
        addItemType(TYPE_COMMONT, R.layout.item_minemessage_comment);
        addItemType(TYPE_SYSTEM, R.layout.item_notification);
    }

    @Override
    protected int getItemType(int position) {
        // Example: an item reporting type 7 is clamped to 5 and shown with the system layout,
        // while codes 1 to 5 are returned unchanged.
        int type = getItem(position).getItemType();
        if (type > TYPE_SYSTEM) {
            type = TYPE_SYSTEM;
        }
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListsBean.DataBean.ListBean item) {
        // Takes the type through getItemType by layout position rather than straight from item, so
        // the same clamp to the system type applies here.
        int type = getItemType(getLayoutPosition(helper));
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.textView80, item.getNickname());
        // System notices skip the avatar load, since only the other four types load one into this
        // view.
        if (type != TYPE_SYSTEM)
        ImageLoaderUtil.displayAvatar(mContext, (ImageView) helper.getView(R.id.imageView28), item.getAvatar(), R.mipmap.img_my_portrait_default);
        switch (type) {
            case TYPE_LIKE:
            case TYPE_UNLIKE:
                // The referrer label gets a colon and space appended, so a referrer "Post" shows
                // as "Post: ", with the referred content filled into the next view.
                helper.setText(R.id.textView81, item.getTip_referer() + ": ");
                helper.setText(R.id.textView82, item.getTip_referer_content());
                break;
            case TYPE_GIVE_WARD:
                helper.setText(R.id.textView83, item.getTip_remark());
                helper.setText(R.id.textView80, item.getNickname());
                break;
            case TYPE_COMMONT:
                helper.setText(R.id.textView12, item.getTip_content());
                helper.setText(R.id.textView81, item.getTip_referer() + ": ");
                helper.setText(R.id.textView82, item.getTip_referer_content());
                break;
            case TYPE_SYSTEM:
                helper.setText(R.id.textView81, item.getTip_content());
                break;
        }
    }

    private int getLayoutPosition(BaseViewHolder helper) {
        return helper.getLayoutPosition();
    }
}
