/*
 * Shows the signed-in user's gift packs as a paged list built on BaseLoadMoreActivity. Each page
 * is requested with the access token, the current page number and a fixed page size. Each response
 * is handed back to the base class through loadMoreSuccend. Tapping a row opens the gift bag
 * detail for that pack, and tapping its check button opens a dialog showing the pack's key.
 */
package com.eltator.gamebox.ui.mine.mygiftbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.CheckGiftDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreActivity;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.GiftMyListBean;
import com.eltator.gamebox.ui.game.adapter.MineGiftPackAdapter;
import com.eltator.gamebox.ui.socialircle.GiftBagActivity;

import io.reactivex.Observable;

/**
 * 我的礼包
 */

public class MineGiftPackActivity extends BaseLoadMoreActivity implements BaseLoadMoreListener<GiftMyListBean> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;


    @Override
    public BaseQuickAdapter getAdapter() {
        // Each list row is inflated from item_recycler_mine_giftpack by MineGiftPackAdapter.
        return new MineGiftPackAdapter(R.layout.item_recycler_mine_giftpack);
    }

    @Override
    public Observable getObservable() {
        // Reads currentPage each time it is called, so the base class must update the page number
        // before asking for the next page. The raw Observable type leaves the response unchecked
        // until loadMoreSuccend receives a GiftMyListBean.
        return Api.getDefault().giftMyList(AppConfig.get().getAccessToken(),currentPage,AppConfig.PAGE_SIZE);
    }

    @Override
    public void init() {
        setEmptyView("还没有领取过礼包",R.drawable.state_content);
        tcTopBarTitle.setText("我的礼包");
        // Registers this activity as the load-more listener, so page results come back to
        // loadMoreSuccend.
        setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row straight from the adapter's data list by position, so the position
                // must still be in range when the click arrives.
                GiftMyListBean.DataBean.ListBean resu = (GiftMyListBean.DataBean.ListBean) adapter.getData().get(position);
                GiftBagActivity.startGiftBagActivity(MineGiftPackActivity.this, resu.getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GiftMyListBean.DataBean.ListBean resu = (GiftMyListBean.DataBean.ListBean) adapter.getData().get(position);
                // Only the tv_check child is handled. Clicks on any other child view registered by
                // the adapter are ignored.
                switch (view.getId()){
                    case R.id.tv_check:
                        //查看，弹出弹窗
                        new CheckGiftDialog(MineGiftPackActivity.this,resu.getKey()).show(getSupportFragmentManager(),"我的礼包");
                        break;
                }

            }
        });

    }

    @Override
    public void loadMoreSuccend(GiftMyListBean data, boolean must) {
        // Passes the base class's must flag through unchanged with the page's list. A response
        // whose data part is null would throw here.
        setData(must,data.getData().getList());
    }
}
