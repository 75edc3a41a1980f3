/*
 * Lists system notifications one page at a time. It plugs into BaseLoadMoreFragment by supplying
 * the adapter, the request for the current page, and a success callback. That callback passes each
 * page's list to setData with the refresh flag. currentPage and the paging logic are inherited
 * rather than declared here. Tapping a child view of an item routes by that item's jump type and
 * jump value.
 */
package com.eltator.gamebox.ui.mine.information;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreFragment;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.SystemMsgBean;
import com.eltator.gamebox.ui.game.adapter.NotificationAdapter;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.SkipUtil;

import io.reactivex.Observable;

/**
 * 系统通知
 */
public class NotificationFragment extends BaseLoadMoreFragment implements BaseLoadMoreListener<SystemMsgBean> {

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new NotificationAdapter(R.layout.item_notification);
    }

    @Override
    public Observable getObservable() {
        // Builds a new request on every call, reading currentPage and the stored user token at
        // that moment.
        return Api.getDefault().systemMsg(SPUtils.getUserToken(mActivity),currentPage,AppConfig.PAGE_SIZE);
    }

    @Override
    public void init() {
        // Registers this fragment as the receiver of loaded responses, which arrive in
        // loadMoreSuccend.
        setLoadMoreListener(this);
        // 点击通知按跳转类型跳转
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SystemMsgBean.DataBean.ListBean  bean = (SystemMsgBean.DataBean.ListBean) adapter.getData().get(position);
                // jump_type is held as a string and parsed here, so a non-numeric value throws
                // NumberFormatException inside the click handler. The last argument is a title
                // string passed along to SkipUtil.
                SkipUtil.typeSkip(getActivity(),Integer.parseInt(bean.getJump_type()),bean.getJump_value(),"通知详情");
            }
        });
        // Shown in place of the list when it has no items.
        setEmptyView("没有通知", R.drawable.state_content);
    }

    @Override
    public void loadMoreSuccend(SystemMsgBean response, boolean isReflush) {
        // The page list goes to setData along with the flag that says whether to replace the list
        // or append to it.
        setData(isReflush, response.getData().getList());
    }
}
