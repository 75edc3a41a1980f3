/*
 * Shows a paged list of gift packages for the "id" argument. Tapping a row opens GiftBagActivity.
 * Tapping the textView53 button starts a claim when its label is "领取" and otherwise opens the
 * details. Every tap saves the row's views and its stock and total into fields. A later
 * "get_success_list" event marks that last-tapped row as claimed, with the stock lowered by one. A
 * "refresh_page" event carrying 2 reloads from page 1.
 */
package com.eltator.gamebox.ui.socialircle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.GetGiftBagDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreFragment2;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.GiftListsBean;
import com.eltator.gamebox.ui.game.adapter.GiftBagAdapter;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.widget.GlobalEmptyStateView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 社交圈详情-游戏礼包
 */
public class GiftBagFragmen extends BaseLoadMoreFragment2 implements BaseLoadMoreListener<GiftListsBean> {

    private static final String GET_SUCCESS_LIST = "get_success_list";
    /**
     * Views of the row tapped last, overwritten on each row or button tap and used by the
     * "get_success_list" handler.
     */
    private TextView mRecivecBtn, mProgress_num;
    /**
     * Stock and total of the row tapped last, used to redraw that row's progress text after a
     * claim.
     */
    private int mStock_num, mNumber;

    public static GiftBagFragmen newInstance(Integer id) {
        GiftBagFragmen fragment = new GiftBagFragmen();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new GiftBagAdapter(R.layout.item_gift_bag);
    }

    @Override
    public Observable getObservable() {
        // The argument order is page, page size, gift id and token, and the gift id is read again
        // for every page.
        return Api.getDefault().giftLists(currentPage, pageSize, getArguments().getInt("id"), AppConfig.get().getAccessToken());
    }

    @Override
    public void init() {
        setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GiftListsBean.DataBean.ListBean item = (GiftListsBean.DataBean.ListBean) adapter.getData().get(position);
                // Saving these before opening the details lets a claim made there still update
                // this row.
                mProgress_num = (TextView) adapter.getViewByPosition(position, R.id.progress_num);
                mRecivecBtn = (TextView) adapter.getViewByPosition(position, R.id.textView53);
                mStock_num = item.getStock();
                mNumber = item.getNumber();
                GiftBagActivity.startGiftBagActivity(mActivity, item.getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GiftListsBean.DataBean.ListBean item = (GiftListsBean.DataBean.ListBean) adapter.getData().get(position);
                mProgress_num = (TextView) adapter.getViewByPosition(position, R.id.progress_num);
                mRecivecBtn = (TextView) adapter.getViewByPosition(position, R.id.textView53);
                mStock_num = item.getStock();
                mNumber = item.getNumber();
                switch (view.getId()) {
                    case R.id.textView53:
                        // The label decides the path. "领取" checks login, then stock, then opens
                        // the claim dialog, and any other label opens the details.
                        if ("领取".equals(mRecivecBtn.getText())) {
                            if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                                LoginActivity.start(getActivity());
                            } else if (mStock_num == 0) {
                                showCustomToast("礼包已被领取完");
                            } else {
                                GetGiftBagDialog getGiftBagDialog = new GetGiftBagDialog(getContext(), item,
                                        AppConfig.get().getAccessToken());
                                getGiftBagDialog.show(getChildFragmentManager(), "GetGiftBagDialog");
                            }
                        } else {
                            GiftBagActivity.startGiftBagActivity(mActivity, item.getId());
                        }
                        break;
                }
            }
        });
        mRxManager.on(GET_SUCCESS_LIST, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The row text is rebuilt from the saved values. With stock 5 and total 10, the
                // subtraction runs first, giving "4/10".
                mRecivecBtn.setText("已领取");
                mRecivecBtn.setTextColor(getResources().getColor(R.color.color999999));
                mProgress_num.setText(mStock_num - 1 + "/" + mNumber);
                mProgress_num.setTextColor(getResources().getColor(R.color.color999999));
                mRecivecBtn.setBackgroundResource(R.drawable.shape_allround_f5f5f5);
            }
        });

        mRxManager.on("refresh_page", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Only the value 2 triggers a reload, and other values are ignored.
                if (integer == 2) {
                    currentPage = 1;
                    getData(true);
                }
            }
        });
    }

    @Override
    public void loadMoreSuccend(GiftListsBean o, boolean isReflash) {
        List<GiftListsBean.DataBean.ListBean> list = o.getData().getList();
        // An empty first page installs the empty view and sets the list directly through
        // setNewData, bypassing setData. An empty later page goes through setData like any other
        // page.
        if (currentPage == 1 && CollectionUtils.isNullOrEmpty(list)) {
            GlobalEmptyStateView empty = new GlobalEmptyStateView(getContext());
            // The trailing 200 is passed to setStatusView together with the image and the message.
            empty.setStatusView(R.drawable.state_content, "还没有礼包发放", 200);
            adapter.setEmptyView(empty);
            adapter.setNewData(list);
        } else {
            setData(isReflash, list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these subscriptions stops the claim and refresh handlers from touching this
        // fragment's views after it is destroyed.
        mRxManager.clear();
    }
}
