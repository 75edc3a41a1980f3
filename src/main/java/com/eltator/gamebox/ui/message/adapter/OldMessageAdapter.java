/*
 * Maps message list items onto five row layouts by the item's own type, with every type above 5
 * shown as a system row. convert first fills the time and nickname shared by all rows, then the
 * fields of the row's type. Like, reward and comment rows register the avatar and nickname as
 * child click targets.
 */
package com.eltator.gamebox.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.MsgListsBean;
import com.eltator.gamebox.ui.game.adapter.CustomMultiItemAdapter;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 消息中心的适配器类
 */
public class OldMessageAdapter extends CustomMultiItemAdapter<MsgListsBean.DataBean.ListBean> {
    /**
     * Catches any item type greater than 5, through the clamp in getItemType.
     */
    private static final int TYPE_SYSTEM = 5;
    private static final int TYPE_LIKE = 1; // 点赞
    private static final int TYPE_UNLIKE = 2; //取消点赞
    private static final int TYPE_GIVE_WARD = 3;//打赏
    private static final int TYPE_COMMONT = 4;// 评论

    public OldMessageAdapter(List<MsgListsBean.DataBean.ListBean> list) {
        super(list);
        // Like and unlike rows share one layout and one switch branch.
        addItemType(TYPE_LIKE, R.layout.item_giveelike);
        addItemType(TYPE_UNLIKE, R.layout.item_giveelike);
        addItemType(TYPE_GIVE_WARD, R.layout.item_giveeward_1);
        addItemType(TYPE_COMMONT, R.layout.item_minemessage_comment);
        addItemType(TYPE_SYSTEM, R.layout.item_notification);


    }

    @Override
    protected int getItemType(int position) {
        // Type 9 becomes 5 here, while types 1 to 5 are returned as they are.
        int itemType = getItem(position).getItemType();
        return itemType > TYPE_SYSTEM ? TYPE_SYSTEM : itemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListsBean.DataBean.ListBean item) {
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.textView80, item.getNickname());

        // System rows never get the portrait loaded, and their own branch loads no image either.
        if(helper.getItemViewType() != TYPE_SYSTEM){
            ImageLoaderUtil.displayAvatar(mContext, (ImageView) helper.getView(R.id.imageView28),
                    item.getAvatar(), R.mipmap.img_my_portrait_default);
        }

        switch (helper.getItemViewType()) {

            case TYPE_LIKE:
            case TYPE_UNLIKE:
                // The colon suffix makes the referenced text a label for the content set into
                // textView82.
                helper.setText(R.id.textView81, item.getTip_referer() + ": ");
                helper.setText(R.id.textView82, item.getTip_referer_content());
                helper.setText(R.id.textView12, item.getTip_content());
                helper.addOnClickListener(R.id.imageView28);
                helper.addOnClickListener(R.id.textView80);
                break;

            case TYPE_GIVE_WARD:
                helper.setText(R.id.textView83, item.getTip_remark());// 备注

                helper.setText(R.id.textView80, item.getNickname());//昵称

                helper.setText(R.id.textView12, item.getTip_content());//操作内容
                helper.getView(R.id.textView12).setVisibility(View.VISIBLE);

                helper.setText(R.id.textView81, item.getTip_referer() + ": ");//原文本

                helper.setText(R.id.textView82, item.getTip_referer_content());//原文本的内容
                // Visibility is set in both branches because reused holders keep whatever the
                // previous row left.
                if (!TextUtils.isEmpty(item.getTip_referer())){
                    helper.getView(R.id.re_content).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.re_content).setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.imageView28);
                helper.addOnClickListener(R.id.textView80);
                break;

            case TYPE_COMMONT:
                helper.setText(R.id.textView12, item.getTip_content());

                helper.setText(R.id.textView81, item.getTip_referer() + ": ");


                helper.setText(R.id.textView82, item.getTip_referer_content());
                helper.addOnClickListener(R.id.imageView28);
                helper.addOnClickListener(R.id.textView80);
                break;

            // System rows set only text and visibility: no avatar is loaded and no view is made
            // clickable, so imageView28 keeps whatever its layout defines.
            case TYPE_SYSTEM:
                helper.setText(R.id.textView81, item.getTip_content());
                // Without a referer the whole referenced block is hidden, and its two text views
                // keep their old values.
                if (TextUtils.isEmpty(item.getTip_referer())){
                    helper.getView(R.id.re_content).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.re_content).setVisibility(View.VISIBLE);
                    helper.setText(R.id.textView82, item.getTip_referer_content());
                    helper.setText(R.id.textView83, item.getTip_referer());
                }

                break;
        }
    }
}
