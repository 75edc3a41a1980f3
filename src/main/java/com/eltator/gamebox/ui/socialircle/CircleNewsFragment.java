/*
 * Lists news articles for one social circle in a paged list driven by BaseLoadMoreFragment2.
 * newInstance stores the circle id in the arguments, and init reads it back and registers this
 * fragment as the load-more listener. getObservable builds each page request from that id plus the
 * base class's currentPage and pageSize. Results come back through loadMoreSuccend, and tapping an
 * article opens its detail screen.
 */
package com.eltator.gamebox.ui.socialircle;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreFragment2;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.CollectListsBean;
import com.eltator.gamebox.ui.game.InfoDetailActivity;
import com.eltator.gamebox.ui.game.adapter.UserNewsAdapter;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.widget.GlobalEmptyStateView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 社交圈 资讯
 */
public class CircleNewsFragment extends BaseLoadMoreFragment2 implements BaseLoadMoreListener<CollectListsBean> {
    private static final String CIRCLE_ID = "circle_id";

    private int circleId;

    public static CircleNewsFragment newInstance(Integer circleId) {
        CircleNewsFragment newsFragment = new CircleNewsFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes circleId, so a null argument throws NullPointerException here.
        bundle.putInt(CIRCLE_ID, circleId);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UserNewsAdapter(R.layout.item_collect_news);
    }

    @Override
    public Observable getObservable() {
        // The body is rebuilt on every call, so each request carries the current page and token,
        // all sent together as one JSON object.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", AppConfig.get().getAccessToken());
        paramsMap.put("id", circleId);
        paramsMap.put("page", currentPage);
        paramsMap.put("page_size", pageSize);
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(paramsMap));
        return Api.getDefault().circleNewsList(requestBody);
    }

    @Override
    public void init() {
        // getObservable sends whatever circleId holds, so a missing argument makes every request
        // use 0.
        circleId = getArguments().getInt(CIRCLE_ID, 0);
        setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListsBean.DataBean.ListBean listBean = (CollectListsBean.DataBean.ListBean) adapter.getData().get(position);
                // The detail screen receives both the article id and its jump value.
                InfoDetailActivity.start(getActivity(),listBean.getId(), listBean.getJump_value());
            }
        });
    }

    @Override
    public void loadMoreSuccend(CollectListsBean o, boolean isRefresh) {
        // An empty first page installs the empty-state view and passes an empty list to setData.
        // Empty later pages still go through setData.
        if (currentPage == 1 && CollectionUtils.isNullOrEmpty(o.getData().getList())) {
            GlobalEmptyStateView statusLayout = new GlobalEmptyStateView(getContext());
            statusLayout.setStatusView(R.drawable.state_content,"暂无资讯内容",200);
            adapter.setEmptyView(statusLayout);
            setData(isRefresh, new ArrayList<>());
        } else {
            setData(isRefresh, o.getData().getList());
        }
    }

}
