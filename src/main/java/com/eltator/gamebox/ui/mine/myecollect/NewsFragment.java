/*
 * Lists the current user's collected news in pages, reusing BaseLoadMoreFragment's paging:
 * getObservable builds the request for the current page and loadMoreSuccend hands each result to
 * setData. Tapping an item opens its news detail screen using the item's id and jump value.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreFragment;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.CollectListsBean;
import com.eltator.gamebox.ui.game.InfoDetailActivity;
import com.eltator.gamebox.ui.game.adapter.UserNewsAdapter;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.Observable;

/**
 *
 * @Desction 用户收藏新闻Fragment
 */
public class NewsFragment extends BaseLoadMoreFragment implements BaseLoadMoreListener<CollectListsBean> {

    /**
     * Always gives the fragment an empty argument bundle, so later code can add arguments without
     * a null check.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // A new adapter with the collected-news item layout is built on each call.
        return new UserNewsAdapter(R.layout.item_collect_news);
    }

    @Override
    public Observable getObservable() {
        // The user token, current page and page size are sent; currentPage is advanced by the base
        // class between calls.
        return Api.getDefault().collectLists(SPUtils.getUserToken(mActivity), 1, currentPage, AppConfig.PAGE_SIZE);

    }

    @Override
    public void init() {
        setEmptyView("没有更多收藏了", R.mipmap.ic_collection_none);
        setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is cast to the collection list type, so the adapter's data must hold
                // only that type.
                CollectListsBean.DataBean.ListBean itemData = (CollectListsBean.DataBean.ListBean) baseQuickAdapter.getData().get(position);
                InfoDetailActivity.start(getActivity(), itemData.getId(), itemData.getJump_value());
            }
        });
    }

    @Override
    public void loadMoreSuccend(CollectListsBean collectListsBean, boolean isRefresh) {

        // isRefresh tells setData whether to replace the list or append this page's items.
        setData(isRefresh,collectListsBean.getData().getList());
    }
}
