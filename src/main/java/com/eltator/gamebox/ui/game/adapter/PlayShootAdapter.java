/*
 * Binds a feed row for a collected post: author details, level, counters, like and dislike states,
 * and an inner grid of media with at most three columns built with PlayShootImageAdapter. Videos
 * take priority over images when both are present. The chosen kind is passed to the inner adapter
 * so that video cells show a play icon. When the play-visible flag is set, the like, dislike and
 * comment counters are hidden and only the view count stays.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.CollectListsBean;
import com.eltator.gamebox.utils.SkipUtil;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import java.util.List;

public class PlayShootAdapter extends BaseQuickAdapter<CollectListsBean.DataBean.ListBean,BaseViewHolder> {
    /**
     * Fixed at construction; when true, the like, dislike and comment views are hidden on every
     * bind.
     */
    boolean isPlayVis ;

    /**
     * Written during each bind and passed to the inner adapter: 0 for images, 1 for videos.
     */
    int type = 0;

    public PlayShootAdapter(int layoutResId, boolean playVis) {
        super(layoutResId);
        isPlayVis = playVis;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListsBean.DataBean.ListBean item) {

        helper.setText(R.id.item_recycler_normal_title, item.getNickname());
        helper.setText(R.id.item_recycler_normal_content, item.getDesc());
        helper.setText(R.id.item_recycler_normal_time, item.getCreate_time());

        helper.setText(R.id.tv_integral,""+item.getScores());
        helper.setText(R.id.item_recycler_normal_level,String.format("LV%d",item.getLevel()));
        // Like, dislike and the comment container are registered so that their taps reach the base
        // adapter's child-click listener.
        helper.setText(R.id.tv_like,""+item.getLikes()).addOnClickListener(R.id.tv_like);
        helper.setText(R.id.tv_nolike,""+item.getUnlikes()).addOnClickListener(R.id.tv_nolike);
        helper.setText(R.id.tv_comment,""+item.getComments()).addOnClickListener(R.id.re);
        helper.setText(R.id.tv_play,""+item.getViews());

        if(isPlayVis){
            helper.setVisible(R.id.tv_like,false);
            helper.setVisible(R.id.tv_nolike,false);
            helper.setVisible(R.id.tv_comment,false);
            helper.setVisible(R.id.tv_play,true);
        }

        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.item_recycler_normal_iv));


        TextView tv_like = helper.getView(R.id.tv_like);
        TextView tv_nolike = helper.getView(R.id.tv_nolike);
        // The item's liked and disliked flags choose between the filled and outline drawables for
        // each counter.
        SkipUtil.setUserLikeState(tv_like, item.getIs_liked(), mContext, R.drawable.liked, R.drawable.like);
        SkipUtil.setUserLikeState(tv_nolike, item.getIs_unliked(), mContext, R.drawable.steped, R.drawable.step);
        RecyclerView viewById = helper.getView(R.id.recyclerview);
        viewById.setLayoutManager(new GridLayoutManager(mContext,3));
        List<CollectListsBean.DataBean.ListBean.SourceViedos> images = item.getImages();
        List<CollectListsBean.DataBean.ListBean.SourceViedos> videos = item.getVideos();
        //判断当前是图片还是在视频
        List<CollectListsBean.DataBean.ListBean.SourceViedos> parimams = null;
        // Checked in this order so that a non-empty video list overrides images.
        if (images != null && images.size() > 0) {
            type = 0;
            parimams = images;
        }
        if (videos != null && videos.size() > 0) {
            type = 1;
            parimams = videos;
        }
        // Without media, the inner grid is hidden and the bind stops here.
        if (parimams == null || parimams.size() == 0) {
            viewById.setVisibility(View.GONE);
            return;
        }else {
        viewById.setVisibility(View.VISIBLE);
            DividerGridItemDecoration decoration = new DividerGridItemDecoration(mContext.getResources().getDrawable(R.drawable.item_decoration));
            // Only the first decoration is added, because a recycled row's grid already holds one
            // and RecyclerView would stack each extra decoration's spacing.
            if (viewById.getItemDecorationCount() <= 0)
                viewById.addItemDecoration(decoration);
            // The grid has at most three columns and shrinks with fewer items; for example, two
            // images give two columns.
            int spanCount = parimams.size() > 3 ? 3 : parimams.size();
            // A new inner adapter is built on each bind, so the grid always shows this row's
            // media.
            final PlayShootImageAdapter adapter = new PlayShootImageAdapter(R.layout.item_collect_image, parimams,spanCount,type);
            viewById.setAdapter(adapter);
            // Replaces the three-column manager set earlier with one sized to the actual span
            // count.
            viewById.setLayoutManager(new GridLayoutManager(mContext, spanCount));

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

    }



}
