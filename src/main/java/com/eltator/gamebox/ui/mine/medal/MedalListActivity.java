/*
 * Shows the user's medals in a paged list and opens a details dialog when a medal is tapped.
 * Paging is handled by BaseLoadMoreActivity: for each page it calls getObservable, which uses
 * currentPage, and it passes the result to loadMoreSuccend. When the dialog reports a wear change,
 * change resets the previously tracked worn item so the list shows the newly worn one.
 */
package com.eltator.gamebox.ui.mine.medal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.MedalDetailsDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreActivity;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.MedalListBean;
import com.eltator.gamebox.ui.game.adapter.MedalAdapter;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MedalListActivity extends BaseLoadMoreActivity implements BaseLoadMoreListener<MedalListBean>, MedalDetailsDialog.OnWearStateChangeListener {


    public static void startMedalListActivity(Context context) {
        Intent intent = new Intent(context, MedalListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loadMoreSuccend(MedalListBean medalListBean, boolean isMore) {

        setData(isMore,medalListBean.getData().getList());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MedalAdapter(R.layout.item_recycler_medal);
    }

    @Override
    public Observable getObservable() {
        Map<String,String> map = new HashMap<>();
        map.put("token", SPUtils.getUserToken(this));
        // currentPage is kept by the base class, so each call requests the page being loaded.
        map.put("page",currentPage+"");
        map.put("page_size",AppConfig.PAGE_SIZE+"");
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        return Api.getDefault().getMedalList(body);
    }

    @Override
    public void init() {
        setTcTopBarTitle("我的勋章");
        setLoadMoreListener(this);
        // The dialog receives the tapped item and its position and reports changes back through
        // change.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedalDetailsDialog medalDetailsDialog = new MedalDetailsDialog(getDataListBean(position),MedalListActivity.this,position);
                medalDetailsDialog.setListener(MedalListActivity.this);
                medalDetailsDialog.show(getSupportFragmentManager(),"medalDialog");
            }
        });
        setEmptyView("你还没有获取勋章", R.mipmap.ic_collection_none);
    }
    /**
     * Index of the item last seen becoming worn through change; it starts at 0 before any change.
     */
    private int position;
    @Override
    public void change(int position) {
        adapter.notifyItemChanged(position);
        if (position != this.position) {
            if (getDataListBean(position).getIs_wear() == 3) {
                if (getDataListBean(this.position).getIs_wear() == 3) {
                    getDataListBean(this.position).setIs_wear(1);
                    adapter.notifyItemChanged(this.position);
                }
                // The tracked index moves whenever another item becomes worn.
                this.position = position;
            }
        }
    }
    /**
     * Casts the adapter's item, so the adapter must hold only ListBean entries and the position
     * must be inside the list.
     */
    public MedalListBean.DataBean.ListBean getDataListBean(int position) {
        return (MedalListBean.DataBean.ListBean) adapter.getItem(position);
    }
}
