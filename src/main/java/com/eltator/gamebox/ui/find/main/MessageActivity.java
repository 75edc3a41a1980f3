/*
 * Shows a paged list of the user's latest messages on top of a load-more base activity. getAdapter
 * supplies the list adapter and getObservable builds the request for the current page. Each parsed
 * response arrives in loadMoreSuccend, which hands its item list to setData. Tapping an item
 * routes by the item's jump type and value, and the right title button opens the message history
 * screen.
 */
package com.eltator.gamebox.ui.find.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreActivity;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.MsgListsBean;
import com.eltator.gamebox.ui.find.main.adapter.MessageAdapterv2;
import com.eltator.gamebox.ui.mine.information.MineMessagesActivity;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.SkipUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MessageActivity extends BaseLoadMoreActivity implements BaseLoadMoreListener<MsgListsBean>, View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    /**
     * Backing list handed to the adapter built in getAdapter, so the adapter and this field share
     * the same list instance.
     */
    private List<MsgListsBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageAdapterv2(dataList);
    }

    @Override
    public Observable getObservable() {
        // The request body is a JSON object of page, page size and access token. currentPage comes
        // from the base class, so each call requests whichever page that field holds at that
        // moment.
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("page_size", AppConfig.PAGE_SIZE);
        map.put("token", AppConfig.get().getAccessToken());
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        return Api.getDefault().userNewList(body);
    }

    @Override
    public void init() {
        // Registers this activity as the load-more listener so that page responses reach
        // loadMoreSuccend.
        setLoadMoreListener(this);
        tcTopBarTitle.setText("最新消息");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("消息记录");
        // adapter is the base-class field, so this line needs it to be created before init runs.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data at the tapped position. The last
                // argument to typeSkip is passed as an empty string.
                MsgListsBean.DataBean.ListBean itemBean = (MsgListsBean.DataBean.ListBean) adapter.getData().get(position);
                SkipUtil.typeSkip(MessageActivity.this, itemBean.getJump_type(), itemBean.getJump_value(), "");
            }
        });
        setEmptyView("没有任何新消息", R.mipmap.ic_comment_none);
    }

    @Override
    public void loadMoreSuccend(MsgListsBean data, boolean isFrist) {
        // isFrist tells setData whether this is the first page, and the response's list is passed
        // as is.
        setData(isFrist, data.getData().getList());
    }

    @OnClick({R.id.tvRightTitle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRightTitle:
                startActivity(new Intent(this, MineMessagesActivity.class));
                break;
        }
    }
}
