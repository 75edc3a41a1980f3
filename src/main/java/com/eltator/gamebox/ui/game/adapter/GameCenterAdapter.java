/*
 * Renders a mixed list of community rows and game rows with the BaseRecyclerViewAdapterHelper
 * multi-type adapter. Each item's type picks its layout through addItemType. convert then casts
 * the item to the matching bean class before filling in text, the cover image and click targets.
 * Community rows hide their divider only at position 0, while game rows take divider visibility
 * from the bean's showLine flag.
 */
package com.eltator.gamebox.ui.game.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.GameInfoBean;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.RoundCornerImageView;

import java.util.List;

public class GameCenterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match the types the data items report, since they select both the layout
     * and the cast in convert.
     */
    public static final int TYPECOMMITUNITY = 0;
    public static final int TYPEGEME = 1;

    public GameCenterAdapter(List<MultiItemEntity> data) {
        super(data);
        this.addItemType(TYPEGEME, R.layout.list_game_center_item_typegame);
        this.addItemType(TYPECOMMITUNITY, R.layout.list_game_center_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPECOMMITUNITY:

                // Only the first row hides its divider line; every other community row shows it.
                // Both branches set it, so a recycled view is always reset.
                if (helper.getPosition() == 0) {
                    helper.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                }

                GameInfoBean.DataBean.DataListBean dataListBean = (GameInfoBean.DataBean.DataListBean) item;
                // addOnClickListener registers llCommunity as a child click target, which is
                // reported through the adapter's child click listener.
                helper.setText(R.id.tv_game_name, dataListBean.getCommunity_name()).addOnClickListener(R.id.llCommunity);
                // %d needs an integer type from getSubscribes; for 12 the text reads "12人在讨论".
                helper.setText(R.id.text_circle, String.format("%d人在讨论", dataListBean.getSubscribes()));
                break;
            case TYPEGEME:
                GameInfoBean.DataBean.DataListBean.DataGameListBean gameListBean = (GameInfoBean.DataBean.DataListBean.DataGameListBean) item;
                helper.setText(R.id.tvGameName, gameListBean.getGame_name()).addOnClickListener(R.id.tvGameStart);
                // Loads the cover into the rounded image view, passing placeholder_banner as the
                // placeholder resource.
                ImageLoaderUtil.displayAvatar(mContext, (RoundCornerImageView) helper.getView(R.id.iv_image), gameListBean.getImages(), R.mipmap.placeholder_banner);
                helper.setText(R.id.tvGameType, gameListBean.getGame_type());
                helper.setText(R.id.tvGameLoad, gameListBean.getDownload_android());
                helper.setText(R.id.tvGameSize, gameListBean.getSize_android());
                helper.setText(R.id.tv_user_role, gameListBean.getGame_desc());
                if (!gameListBean.isShowLine()) {
                    helper.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }


}
