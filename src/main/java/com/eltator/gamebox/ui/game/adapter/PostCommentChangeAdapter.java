/*
 * Binds one comment row per list entry: avatar, nickname, level, time, content, like state and a
 * reply-count link. The like and reply views are registered as child-click targets, so the hosting
 * screen's OnItemChildClickListener receives those taps. An avatar tap opens the commenter's
 * business card directly. The reply link's own listener forwards to that same child-click listener
 * with a header-adjusted index, so the listener must be set on the adapter before the link does
 * anything.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.FirstCommentBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;

/**
 * @Description (注释) : 切换热门的适配器
 **/
public class PostCommentChangeAdapter extends BaseQuickAdapter<FirstCommentBean.DataBean.ListBean, BaseViewHolder> {


    public PostCommentChangeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final FirstCommentBean.DataBean.ListBean bean) {
        CircleImageView headImg = helper.getView(R.id.ivAvatarHead);
        TextView userNameTv = helper.getView(R.id.tvUserName);
        TextView userContentTv = helper.getView(R.id.tvContent);
        TextView like = helper.getView(R.id.post_comment_like);
        TextView tvTime = helper.getView(R.id.item_hotComment_time);
        TextView tvLevel = helper.getView(R.id.tvLevel);
        TextView tvRevertNum = helper.getView(R.id.item_revert);
        helper.addOnClickListener(R.id.post_comment_like);
        helper.addOnClickListener(R.id.item_revert);

        // Rows are recycled, so visibility is set in both branches. A zero count hides the link
        // entirely; a non-zero count is shown inside the prompt text.
        if (bean.getReplys() == 0) {
            tvRevertNum.setVisibility(View.GONE);
        } else {
            tvRevertNum.setVisibility(View.VISIBLE);
            tvRevertNum.setText("查看" + bean.getReplys() + "条回复");
        }

        userNameTv.setText(bean.getNickname());
        // Appending an empty string always passes a String to setText, so a numeric getter value
        // is never taken as a string resource id.
        tvTime.setText(bean.getTime() + "");
        tvLevel.setText("Lv" + bean.getLevel());
        ImageLoaderUtil.display(mContext, headImg, bean.getAvatar());
        // Only is_like == 1 counts as liked; any other value gets the grey colour and the unliked
        // icon. The count text is the same in both branches.
        if (bean.getIs_like() == 1) {//点赞
            like.setText(bean.getLikes() + "");
            like.setTextColor(mContext.getResources().getColor(R.color.assistcolor));
            like.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.liked), null, null, null);
        } else {
            like.setText(bean.getLikes() + "");
            like.setTextColor(mContext.getResources().getColor(R.color.color999EAD));
            like.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.like), null, null, null);
        }
        userContentTv.setText(bean.getContent());

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBusinessCardActivity.startAction(mContext, bean.getUser_id(), bean.getNickname());
            }
        });

        // A view keeps a single click listener, so this replaces any listener installed for
        // item_revert above. It reports the data index, which is the adapter position minus the
        // header count: position 3 with one header gives 2. Nothing happens when no child-click
        // listener is set.
        tvRevertNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(PostCommentChangeAdapter.this, v,
                            helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });

    }

}
