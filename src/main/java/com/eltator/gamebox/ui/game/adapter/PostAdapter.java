/*
 * Binds a user's post row with author details, counters, like and dislike states, and a cover
 * image from the first video's thumbnail. On every bind the like, dislike and comment counters are
 * shown and the view counter is hidden. The like, dislike and row-container views report child
 * clicks.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.CollectListsBean;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.SkipUtil;

import java.util.List;

public class PostAdapter extends BaseQuickAdapter<CollectListsBean.DataBean.ListBean,BaseViewHolder> {

    public PostAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListsBean.DataBean.ListBean item) {

        helper.setText(R.id.item_recycler_normal_title, item.getNickname());
        helper.setText(R.id.item_recycler_normal_content, item.getDesc());
        helper.setText(R.id.item_recycler_normal_time, item.getCreate_time());

        // The re container is registered for child clicks in the same chain that sets the score
        // text.
        helper.setText(R.id.tv_integral,""+item.getScores()).addOnClickListener(R.id.re);
        // Visibility is set on each bind so that recycled rows always show these counters.
        helper.setText(R.id.tv_like,""+item.getLikes()).setVisible(R.id.tv_like,true).addOnClickListener(R.id.tv_like);
        helper.setText(R.id.tv_nolike,""+item.getUnlikes()).setVisible(R.id.tv_nolike,true).addOnClickListener(R.id.tv_nolike);
        helper.setText(R.id.tv_comment,""+item.getComments()).setVisible(R.id.tv_comment,true);
        helper.setText(R.id.tv_play,""+item.getViews());
        helper.getView(R.id.tv_play).setVisibility(View.GONE);
        ImageView viewById = helper.getView(R.id.image);
        List<CollectListsBean.DataBean.ListBean.SourceViedos> imageurl = item.getVideos();

        // An empty video list gives an empty URL; the list itself must not be null.
        ImageLoaderUtil.display(mContext, (ImageView) helper.getView(R.id.image),
                imageurl.size() == 0 ? "" : imageurl.get(0).getThumb());

        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.item_recycler_normal_iv));

        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        // The cover height is half of the screen width minus 32dp; for example, a 1080px screen at
        // density 3 gives (1080 - 96) / 2 = 492px.
        layoutParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(32)) / 2;


        TextView tv_like = helper.getView(R.id.tv_like);
        TextView tv_nolike = helper.getView(R.id.tv_nolike);
        // Chooses filled or outline drawables from the item's liked and disliked flags.
        SkipUtil.setUserLikeState(tv_like, item.getIs_liked(), mContext, R.drawable.liked, R.drawable.like);
        SkipUtil.setUserLikeState(tv_nolike, item.getIs_unliked(), mContext, R.drawable.steped, R.drawable.step);
    }




}
