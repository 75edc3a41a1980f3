/*
 * Renders a mixed list of custom items and picks a layout from each item's source string. Items
 * with source "topic" use the topic layout, and every other source, including null, falls back to
 * the news layout. convert resolves the type from the holder's position and fills the matching
 * layout. When the divider flag is set, it also shows a divider below a row only where a topic row
 * meets its next row. The flag is false unless the three-argument constructor sets it.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;

import java.util.List;

public class ModuleItemAdapter extends CustomMultiItemAdapter<CustomItemBean> {

    /** 话题关键字 */
    public static final String STR_TOPIC = "topic";

    /** 自定义帖子关键字 */
    public static final String STR_CUSTOM = "custom";

    /** 资讯关键字 */
    public static final String STR_NEWS = "news";

    /** 自定义帖子的item */
    private static final int TYPE_CUSTOM = 2;

    private static final int TYPE_NEWS = 1;

    private static final int TYPE_TOPIC = 3;

    private static final int TYPE_UNKOWN = -1;

    /** 是否显示分割线 */
    private boolean showDivider;

    private Activity context;


    public ModuleItemAdapter(Activity context, List<CustomItemBean> data, boolean showDivider) {
        this(context,data);
        this.showDivider = showDivider;

    }

    public ModuleItemAdapter(Activity context, List<CustomItemBean> data) {
        super(data);
        // Only these two layouts are registered, matching the only two values getItemType can
        // return.
        addItemType(TYPE_NEWS, R.layout.item_module_news_1);
        addItemType(TYPE_TOPIC, R.layout.item_module_topic);
        this.context = context;
        this.showDivider = false;
    }

    @Override
    protected int getItemType(int position) {
        // Reads the live data list, so position must be a valid index into mData.
        CustomItemBean item = mData.get(position);
        String source = item.getSource();
        if (STR_TOPIC.equals(source)) {
            return TYPE_TOPIC;
        } else if (STR_NEWS.equals(source)) {
            return TYPE_NEWS;
        } else {
            // Unknown or null sources render with the news layout rather than getting a type of
            // their own.
            return TYPE_NEWS;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomItemBean item) {
        int position = helper.getLayoutPosition();
        int type = getItemType(position);

        // 绑定数据
        if (type == TYPE_NEWS) {
            convertNewsLayout(helper, item);
        } else if (type == TYPE_TOPIC) {
            convertTopicLayout(helper, item);
        }

        // With dividers off, the divider view's visibility is not touched, so the layout's own
        // setting stands.
        if (!showDivider) return;

        // Reset to hidden first because holders are recycled and may still carry a visible divider
        // from an earlier row.
        helper.setVisible(R.id.item_divider_view,false);
        position += 1;
        // The last row never gets a divider because there is no following item to compare with.
        if (position < mData.size()) {
            int newType = getItemType(position);
            boolean isShowDivider = false;
            // Since every item resolves to topic or news, a divider shows whenever either this row
            // or the next is a topic. For example, news→news stays hidden, while news→topic,
            // topic→news and topic→topic all show it.
            if (newType == TYPE_TOPIC) {
                isShowDivider = true;
            } else if (type == TYPE_TOPIC) {
                if (newType == TYPE_NEWS){
                    isShowDivider = true;
                }
            }
            if (isShowDivider) {
                helper.setVisible(R.id.item_divider_view, true);
            }
        }

    }

    private void convertNewsLayout(BaseViewHolder helper, CustomItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDesc());
        helper.setText(R.id.tv_date, item.getTime());
        helper.setText(R.id.tv_num, String.valueOf(item.getViews()) + "浏览量");
        ImageView iv = helper.getView(R.id.iv_img);
        // The image view is hidden for an empty image URL, but the loader below is still called
        // with that value.
        if (TextUtils.isEmpty(item.getImg())){
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.display(mContext, iv, item.getImg(),R.mipmap.placeholder_square);
    }

    private void convertTopicLayout(BaseViewHolder helper, CustomItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_level_limit, item.getDesc());
        helper.setText(R.id.tv_posts, String.valueOf(item.getPosts()));
        RoundCornerImageView iv = helper.getView(R.id.iv_img);
        // Topic icons load through Glide directly, with the square placeholder used both while
        // loading and on failure.
        GlideApp.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.placeholder_square)
                .error(R.mipmap.placeholder_square)
                .into(iv);
    }
}
