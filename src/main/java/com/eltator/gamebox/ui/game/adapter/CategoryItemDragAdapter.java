/*
 * Binds each GameCategoryBean to a tile of fixed size, and the tile's look depends on two flags:
 * whether the list holds the user's own categories and whether edit mode is on. Outside edit mode,
 * the own-list tile whose title equals the current category is highlighted. In edit mode every
 * tile shows an action icon: delete in the own list, add in the other. setEdit only stores the
 * flag and does not notify, so tiles keep their old look until the adapter is refreshed.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.R;

import java.util.List;

public class CategoryItemDragAdapter extends BaseItemDraggableAdapter<GameCategoryBean,
        BaseViewHolder> {
    private GameCategoryBean curCategory;
    private boolean isEdit;
    private boolean isMyCategory;
    private int width;

    public CategoryItemDragAdapter(List<GameCategoryBean> data, GameCategoryBean
            curCategory, boolean isMyCategory, int width) {
        super(R.layout.item_category_info_1, data);
        this.curCategory = curCategory;
        this.isMyCategory = isMyCategory;
        this.width = width;

    }

    @Override
    protected void convert(BaseViewHolder helper, GameCategoryBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        View layoutDate = helper.getView(R.id.fl_data);
        // Height is 38dp in pixels and width comes from the constructor, so every tile gets the
        // same size whatever the item layout declares.
        int dp38 = DensityUtil.dip2px(mContext, 38);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, dp38);
        layoutDate.setLayoutParams(layoutParams);
        //只是给我的栏目中 当前选中栏目
        if (isMyCategory == true && isEdit == false && curCategory.getTitle().equals(item.getTitle
                ())) {
            // The highlight matches by title, not id, and applies only in the own list outside
            // edit mode; curCategory must be non-null in that case, since getTitle is called on
            // it.
            layoutDate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable
                    .yellow_radius_shape_1));
            textView.getPaint().setFakeBoldText(true);
        } else {
            layoutDate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable
                    .white_item_radius_shape_1));
            textView.getPaint().setFakeBoldText(false);
        }
        textView.setText(item.getTitle());
        // Both branches set the same visibility from isEdit, so only the icon differs between the
        // two lists.
        if (isMyCategory) {
            helper.setImageResource(R.id.iv_action, R.mipmap.ic_home_list_delect);
            helper.setVisible(R.id.fl_action, isEdit);
        } else {
            helper.setImageResource(R.id.iv_action, R.mipmap.ic_home_list_add);
            helper.setVisible(R.id.fl_action, isEdit);
        }
        // Only edit mode forces the black text colour; in other modes the colour set by the layout
        // is used.
        if (isEdit) {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_text));
        }

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean contains(GameCategoryBean itemCategoryBean) {
        if (itemCategoryBean == null) {
            return false;
        }
        for (int i = 0; i < getData().size(); i++) {
            GameCategoryBean data = getItem(i);
            // Ids are compared as int values, so two distinct Integer objects holding 7 still
            // match; a null id on either side throws.
            if (data.getId().intValue() == itemCategoryBean.getId().intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前分类是否是头部
     */
    public int isHeader(GameCategoryBean bean) {
        if (bean == null) {
            return -1;
        }
        // Returns 0, 1 or 2 for the three fixed header titles, and -1 for a null bean or any other
        // title.
        String title = bean.getTitle();
        //关注
        if ("关注".equals(title)) {
            return 0;
            //推荐
        } else if ("推荐".equals(title)) {
            return 1;
        } else if ("贪玩资讯".equals(title)) {
            return 2;
        }
        return -1;
    }

    public boolean isEdit() {
        return isEdit;
    }

}
