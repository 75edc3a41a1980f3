/*
 * Fills the cells of a post's media grid, sized from the screen width and the column count. When
 * type is 1, it shows video thumbnails with a play icon. Otherwise it shows image URLs with a
 * click handler that collects every URL in the list. Each cell's margins put 8dp gaps between
 * columns and rows, and spanCount must match the grid's column count.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.ClubPostListBean;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class SocietyCircleImageAdapter extends BaseQuickAdapter<ClubPostListBean.DataBean.ListBean.SourceViedos, BaseViewHolder> {

    /**
     * Must equal the GridLayoutManager column count and be at least 1, since it is used as a
     * divisor and a modulus.
     */
    private int spanCount;
    /**
     * 1 means the items are videos, shown as thumbnails. Any other value treats them as images.
     */
    private int type;

    public SocietyCircleImageAdapter(int layoutResId, @Nullable List<ClubPostListBean.DataBean.ListBean.SourceViedos> data, int spanCount, int type) {
        super(layoutResId, data);
        this.spanCount = spanCount;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubPostListBean.DataBean.ListBean.SourceViedos item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageView image_play = helper.getView(R.id.image_play);
        /**
         * 帖子内容宽度（屏幕宽度减去边距和列间隔）按列数均分
         */
        int itemWidths = (int) ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(32 + (spanCount - 1) * 8)) / spanCount + 0.5f);
        //设置item 的宽, 高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Example: screen 1080px at density 3 with 3 columns. The 48dp of margins and gaps is
        // 144px, so (1080-144)/3 = 312px per cell.
        params.width = itemWidths;

        /**
         * 列数≤2时行高是列宽的一半，否则宽高相等
         */
        params.height = spanCount <= 2 ? itemWidths / 2 : itemWidths;

        // Captured by the click listener below, so the URL list is built from the adapter's data
        // at tap time.
        List<ClubPostListBean.DataBean.ListBean.SourceViedos> data = getData();
        if (type == 1) {
            ImageLoaderUtil.display(mContext, imageView, item.getThumb());
            image_play.setVisibility(View.VISIBLE);
        } else {
            ImageLoaderUtil.display(mContext, imageView, item.getUrl());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gathers every item's URL in adapter order. The list is built but not handed
                    // on anywhere within this listener.
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        images.add(data.get(i).getUrl());
                    }
                }
            });
            image_play.setVisibility(View.GONE);
        }
        //设置图片间的间隔
        int itemHorizontalSpace = DisplayUtil.dip2px(8);
        int itemVerticalSpace = DisplayUtil.dip2px(8);
        // Only the first row (layout positions below spanCount) gets a top margin.
        int topMargins = (helper.getLayoutPosition() < spanCount) ? itemVerticalSpace : 0;
        // Cells in the first column get no left margin. For example, with 3 columns, positions 0,
        // 3 and 6 start flush left.
        int leftMargins = helper.getLayoutPosition() % spanCount == 0 ? 0 : itemHorizontalSpace;
        // islastRow is true for every row except the last, so the gaps fall between rows and the
        // last row has no bottom margin.
        int bottomMargins = islastRow(helper.getAdapterPosition(), spanCount) ? itemVerticalSpace : 0;
        params.setMargins(leftMargins, topMargins, 0, bottomMargins);
        imageView.setLayoutParams(params);
    }

    // 位置不在最后一行时返回true
    public boolean islastRow(int pos, int spanCount) {
        // Example: 7 items in 3 columns give ceil(7/3)=3 rows, and lastRowMinCount=(3-1)*3+1=7.
        // The method returns pos+1<=6, which is true for positions 0..5 and false for position 6.
        int size = getItemCount();
        int lastRowCount = (int) Math.ceil(size / (double) spanCount);
        int lastRowMinCount = (lastRowCount - 1) * spanCount + 1;//最后一行第一个item的序号（从1开始）
        return pos + 1 <= lastRowMinCount - 1;
    }
}
