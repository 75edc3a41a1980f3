/*
 * Pops up a two-column grid of community categories, each drawn with its icon and name, and
 * reports selections through OnMenuItemClickListener. Picking an item records its position in
 * curIndex and reveals a footer back entry with its divider. Tapping that back entry resets
 * curIndex to -1 and reports a null item at position -1. setData switches between the grid and an
 * empty-state text before handing the list to the adapter.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 圈子分类弹窗
 */
public class HomePopupWindow extends PopupWindow {
    RecyclerView recyclerView;
    TextView emptyText;
    View footerView;
    TextView backText;
    CommonAdapter<ClubBean> adapter;
    Context context;
    View splitDividerView;
    /**
     * Position of the last picked item, or -1 when nothing is picked. It decides whether the
     * footer back entry and divider are shown, and setData does not reset it.
     */
    private int curIndex = -1;
    /**
     * When this is null, item clicks and back clicks do nothing and curIndex stays unchanged.
     */
    private OnMenuItemClickListener listener;

    public HomePopupWindow(Context context, OnMenuItemClickListener listener) {
        View view = View.inflate(context, R.layout.menu_circle_category, null);
        this.context = context;
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The background drawable, together with focusable and outside-touchable, lets the popup
        // take focus and close when the user touches outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The footer is inflated before convertView is called, because convertView reads the back
        // text and the divider out of it.
        footerView = LayoutInflater.from(context).inflate(R.layout.menu_category_footer, null);

        convertView(view);
    }


    private void convertView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyText = view.findViewById(R.id.tv_empty_tip);

        backText = footerView.findViewById(R.id.tv_back_home);
        splitDividerView = footerView.findViewById(R.id.split_divider_view);


        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.white_divider_5_bg));

        // The adapter starts with no list, so rows appear only once setData is called.
        adapter = new CommonAdapter<ClubBean>(R.layout.item_home_category_info, null) {
            @Override
            public void convertViewItem(BaseViewHolder helper, ClubBean item) {

                helper.setText(R.id.tv_title, item.getCommunity_name());

                RoundCornerImageView imgView = helper.getView(R.id.iv_img);
                ImageLoaderUtil.display(mContext, imgView, item.getIcon(), R.mipmap.placeholder_square);
            }
        };
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The position is stored before the callback runs, and the footer visibility
                    // is updated after it returns.
                    curIndex = position;
                    listener.onMenuItemClick(HomePopupWindow.this.adapter.getItem(position), position);
                    setBackTextVisible();
                }
            }
        });

        adapter.addFooterView(footerView);

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset happens before the callback, so the back entry is already hidden when
                // the listener receives the null item and -1.
                if (listener != null) {
                    curIndex = -1;
                    setBackTextVisible();
                    listener.onMenuItemClick(null, -1);
                }
            }
        });

    }


    /**
     * When empty, the grid, divider and back entry are hidden. Otherwise the grid is shown and the
     * back entry follows curIndex, so a kept selection keeps the back entry visible.
     */
    private void setEmptyTextVisible(boolean isEmpty) {
        if (isEmpty) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            splitDividerView.setVisibility(View.GONE);
            backText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setBackTextVisible();
        }
    }

    private void setBackTextVisible() {
        if (curIndex != -1) {
            splitDividerView.setVisibility(View.VISIBLE);
            backText.setVisibility(View.VISIBLE);
        } else {
            splitDividerView.setVisibility(View.GONE);
            backText.setVisibility(View.GONE);
        }
    }


    /**
     * Example: with curIndex 3 and a non-empty list, the back entry stays visible; when
     * CollectionUtils.isNullOrEmpty reports the list as empty, only the empty text shows.
     */
    public void setData(List<ClubBean> datas) {
        setEmptyTextVisible(CollectionUtils.isNullOrEmpty(datas));
        adapter.setNewData(datas);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(ClubBean item, int position);
    }

}
