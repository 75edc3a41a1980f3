/*
 * Binds one media cell of a post's grid, sizing it from the screen width and the column count the
 * caller passes in. For videos (type 1) it loads the thumbnail and shows a play icon. For any
 * other type it loads the full URL and hides the icon.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.CollectListsBean;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

public class PlayShootImageAdapter extends BaseQuickAdapter<CollectListsBean.DataBean.ListBean.SourceViedos,BaseViewHolder> {

    private int type;
    private int spanCount;

    public PlayShootImageAdapter(int layoutResId, @Nullable List<CollectListsBean.DataBean.ListBean.SourceViedos> data,int spanCount,int type) {
        super(layoutResId,data);
        this.type = type;
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListsBean.DataBean.ListBean.SourceViedos item) {
        ImageView viewById = helper.getView(R.id.image);
        ImageView ivPlay = helper.getView(R.id.image_play);
        // Screen width minus 32dp of margins and 8dp for each gap between columns, divided evenly.
        // For example, a 1080px screen at density 3 with three columns gives (1080 - 144) / 3 =
        // 312px.
        int itemwidth= (int) ((DisplayUtil.getScreenWidth(mContext)-DisplayUtil.dip2px(32+(spanCount-1)*8))/spanCount+0.5f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.width = itemwidth;
        // Three columns give square cells; one or two columns give cells half as tall as they are
        // wide.
        layoutParams.height = spanCount>2?itemwidth:itemwidth/2;
        if(type == 1){
            ImageLoaderUtil.display(mContext,viewById ,item.getThumb());
            ivPlay.setVisibility(View.VISIBLE);
        }else{
            ImageLoaderUtil.display(mContext,viewById ,item.getUrl());
            ivPlay.setVisibility(View.GONE);
        }
    }

    /**
     * 判断位置是否不在最后一行
     * @param cur 当前位置
     * @param col 列数
     */
    public boolean islastRow(int cur, int col){
        // Returns true when cur lies before the start of the last row. For example, 7 items in 3
        // columns gives (ceil(7/3) - 1) * 3 = 6, so positions 0 to 5 return true and position 6
        // returns false.
        return cur+1 <= (int) (Math.ceil((double) getItemCount() / col)-1)*col;
    }
}
