/*
 * Binds a collected post row: author name, description, time, and counters for score, likes,
 * dislikes, comments and views. It also loads the author avatar and a cover image taken from the
 * first video's thumbnail. The cover's height is set to half of the screen width minus 32dp.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.CollectListsBean;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class PlaySayAdapter extends BaseQuickAdapter<CollectListsBean.DataBean.ListBean,BaseViewHolder> {

    public PlaySayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListsBean.DataBean.ListBean item) {

        helper.setText(R.id.item_recycler_normal_title, item.getNickname());
        helper.setText(R.id.item_recycler_normal_content, item.getDesc());
        helper.setText(R.id.item_recycler_normal_time, item.getCreate_time());

        // Counters are turned into text by string concatenation, because passing a bare int to
        // setText would be read as a string resource id.
        helper.setText(R.id.tv_integral,""+item.getScores());
        helper.setText(R.id.tv_like,""+item.getLikes());
        helper.setText(R.id.tv_nolike,""+item.getUnlikes());
        helper.setText(R.id.tv_comment,""+item.getComments());
        helper.setText(R.id.tv_play,""+item.getViews());

        ImageView viewById = helper.getView(R.id.image);
        List<CollectListsBean.DataBean.ListBean.SourceViedos> imageurl = item.getVideos();

        // An empty video list yields an empty URL instead of indexing into it; the list itself
        // must not be null.
        ImageLoaderUtil.display(mContext, (ImageView) helper.getView(R.id.image),
                imageurl.size() == 0 ? "" : imageurl.get(0).getThumb());

        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.item_recycler_normal_iv));

        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        // For example, a 1080px screen at density 3 gives (1080 - 96) / 2 = 492px.
        layoutParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(32)) / 2;

    }




}
