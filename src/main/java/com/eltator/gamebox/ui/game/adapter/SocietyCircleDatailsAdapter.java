/*
 * Binds club post rows: author details, counters, like state, VIP badges and a nested media grid.
 * Each bind decides between images and videos, with videos taking priority. It then builds a fresh
 * SocietyCircleImageAdapter sized to at most three columns. The shared type field carries the
 * media choice (0 images, 1 videos) into that inner adapter. Taps on like, unlike, comment and the
 * container go to the item-child click listener.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubPostListBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.SkipUtil;

import java.util.List;

public class SocietyCircleDatailsAdapter extends BaseQuickAdapter<ClubPostListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Shared across binds. It is set in the same convert call before the grid reads it, so a stale
     * value is never passed on.
     */
    int type = 0;

    public SocietyCircleDatailsAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClubPostListBean.DataBean.ListBean item) {
        ImageLoaderUtil.displayCircle(mContext, (ImageView) helper.getView(R.id.item_recycler_unNormal_iv), item.getAvatar());
        helper.setText(R.id.item_recycler_unNormal_nick, item.getNickname());
        helper.setText(R.id.item_recycler_unNormal_content, item.getContent());
        helper.setText(R.id.item_recycler_unNormal_VIP, "Lv" + item.getLevel());
        helper.setText(R.id.item_recycler_unNormal_time, item.getTime() + "");
        helper.setText(R.id.item_recycler_unNormal_like, item.getLikes() + "");
        helper.setText(R.id.item_recycler_unNormal_comment, item.getComments() + "");
        helper.setText(R.id.item_recycler_unNormal_experience, item.getScores() + "");


        // Registering these ids routes their taps to BaseQuickAdapter's item-child click listener,
        // which receives the clicked view id.
        helper.addOnClickListener(R.id.item_recycler_unNormal_like).addOnClickListener(R.id.item_recycler_unNormal_unLike).addOnClickListener(R.id.item_recycler_unNormal_comment)
                .addOnClickListener(R.id.container);
        TextView zan = helper.getView(R.id.item_recycler_unNormal_like);
        TextView unLike = helper.getView(R.id.item_recycler_unNormal_unLike);
        // Chooses between the liked and unliked drawables from the item's is_liked value.
        SkipUtil.setUserLikeState(zan, item.getIs_liked(), mContext, R.drawable.liked, R.drawable.like);
        RecyclerView mRecyclerView = helper.getView(R.id.item_post_RecyclerView);
        // Turning off nested scrolling lets the outer list handle scroll gestures over the inner
        // grid.
        mRecyclerView.setNestedScrollingEnabled(false);
        List images = item.getImages();
        List<ClubPostListBean.DataBean.ListBean.SourceViedos> videos = item.getVideos();
        // An empty image list is replaced by null, so an empty list and a missing list follow the
        // same path.
        if (images != null && images.size() > 0) {
            type = 0;
        } else {
            images = null;
        }
        // 有视频时优先展示视频
        if (videos != null && videos.size() > 0) {
            images = videos;
            type = 1;
        }
        if (images == null || images.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            // The column count is the media count capped at 3. For example, 2 images give 2
            // columns and 5 images give 3. It is always at least 1 here, because empty media is
            // hidden above.
            int number = 3;
            if (images.size() <= 3) {
                number = images.size();
            }
            // A new inner adapter is created on every bind, so the grid never shows a previous
            // row's media.
            SocietyCircleImageAdapter imageAdapter = new SocietyCircleImageAdapter(R.layout.item_collect_image, images, number, type);
            mRecyclerView.setAdapter(imageAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, number));
            // The grid's item-click callback is empty, so taps on a cell trigger nothing through
            // this listener.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

        String vip_type = item.getVip_type();

        int vip = item.getVip();
        TextView tv_Vip = helper.getView(R.id.item_recycler_post_circle_vip);
        ImageView iv_Svip = helper.getView(R.id.item_recycler_post_circle_svip_iv);
        TextView tv_Svip = helper.getView(R.id.item_recycler_post_circle_svip_tv);

        // INVISIBLE hides the badges while keeping their space, so the row layout does not shift
        // between VIP and non-VIP posts.
        if (0 == vip) {
            tv_Vip.setVisibility(View.INVISIBLE);
            iv_Svip.setVisibility(View.INVISIBLE);
            tv_Svip.setVisibility(View.INVISIBLE);
        } else {
            // The string "1" selects the SVIP image and text, for example "SVIP3". Any other or
            // null vip_type shows the plain badge, for example "V3".
            if ("1".equals(vip_type)) {
                tv_Vip.setVisibility(View.INVISIBLE);
                iv_Svip.setVisibility(View.VISIBLE);
                tv_Svip.setVisibility(View.VISIBLE);
                tv_Svip.setText("SVIP" + vip);
            } else {
                tv_Vip.setVisibility(View.VISIBLE);
                iv_Svip.setVisibility(View.INVISIBLE);
                tv_Svip.setVisibility(View.INVISIBLE);
                tv_Vip.setText("V" + vip);
            }
        }


    }

}
