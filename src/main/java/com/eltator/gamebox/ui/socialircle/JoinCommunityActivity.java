/*
 * Lists the communities the logged-in user has joined, with pull-to-refresh, paging, and a status
 * view for loading, error and content. initData asks the presenter for page 1. Results come back
 * to loadListSuc, which replaces the list, or to loadMoreSuc, which appends to it; failures go to
 * loadFail. The page field counts the pages loaded so far: it is reset to 1 on a first-page
 * result, raised on each appended page, and decides which page the load-more callback requests.
 * Every request goes through loadData, which opens login and finishes this activity when there is
 * no access token.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.JoinCommunityBean;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.socialircle.adapter.JoinCommunityAdapter;
import com.eltator.gamebox.ui.socialircle.contract.JoinCommunityContract;
import com.eltator.gamebox.ui.socialircle.presenter.JoinCommunityPresenter;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class JoinCommunityActivity extends BaseActivity<JoinCommunityPresenter> implements
        JoinCommunityContract.View {
    @BindView(R.id.tcTopBarTitle)
    TextView mToolBarTitle;

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    ScrollPtrFrameLayout mPtrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.status_color)
    LinearLayout mStatusColor;
    private JoinCommunityAdapter mAdapter;
    /**
     * Last page loaded. Only the success callbacks change it, and inside loadData the parameter of
     * the same name hides it.
     */
    int page = 1;

    @Override
    protected void initView() {
        mMultipleStatusView.showLoading();
        mToolBarTitle.setText("我加入的社团");
        initRefreshLayout();
        initAdapter();
        mStatusColor.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JoinCommunityAdapter(R.layout.item_community_recommend);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // Asks for the page after the last one loaded: with page 1 it requests page 2, and with
        // page 3 it requests page 4.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mAdapter.loadMoreEnd();
                if (page == 1) {
                    loadData(2);
                } else {
                    loadData(page + 1);
                }
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's community_id opens the details screen for that community.
                JoinCommunityBean.DataBean.ListBean listBean =
                        (JoinCommunityBean.DataBean.ListBean) adapter.getData().get(position);
                CommunityDetailsActivity.start(JoinCommunityActivity.this, listBean.getCommunity_id());
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    protected void initData() {
        loadData(1);
    }

    private void loadData(int page) {
        // With no access token, go to login and close this screen instead of calling the
        // presenter.
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(this);
            finish();
            return;
        }
        // The request carries the page number, PAGE_SIZE, the token and the user id from the
        // stored user info.
        mPresenter.joinComunityList(page, AppConfig.PAGE_SIZE, AppConfig.get().getAccessToken(),
                AppConfig.get().getUserInfo().getId());
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_join_community;
    }

    @Override
    protected void initListener() {
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry on the error view reloads page 1; the retry on the no-network view
                // opens the system Wi-Fi settings instead.
                if (v.getId() == R.id.error_retry_view) {
                    mMultipleStatusView.showLoading();
                    loadData(1);
                } else if (v.getId() == R.id.no_network_retry_view) {
                    //跳转WIFI
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Higher resistance makes the pull move less than the finger does, and the header stays
        // visible while refreshing.
        mPtrLayout.setResistance(2.6f);
        mPtrLayout.setKeepHeaderWhenRefresh(true);
        mPtrLayout.disableWhenHorizontalMove(true);
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh is skipped while a load-more request is in progress, so a first-page
                // reload and an appended page are never requested together.
                if (!mAdapter.isLoading()) {
                    loadData(1);
                }
            }
        });
    }

    @Override
    public void loadListSuc(JoinCommunityBean community) {
        // A first-page result restarts the page count at 1.
        page = 1;
        mMultipleStatusView.showContent();
        mPtrLayout.refreshComplete();
        List<JoinCommunityBean.DataBean.ListBean> data = community.getData().getList();
        // Replaces the whole list; a short page ends paging.
        mAdapter.setNewData(data);
        // loadMoreEnd(true) also hides the load-more footer; a full first page keeps paging open.
        if (data == null || data.size() < AppConfig.PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadFail(String message) {
        // Any failure, whether on the first page or a later one, shows the message and switches
        // the whole screen to the error view.
        showCustomToast(message);
        mPtrLayout.refreshComplete();
        mMultipleStatusView.showError();
    }

    @Override
    public void loadMoreSuc(JoinCommunityBean community) {
        // One more page is loaded: after page 1, a successful page 2 sets page to 2.
        page++;
        mMultipleStatusView.showContent();
        mPtrLayout.refreshComplete();
        List<JoinCommunityBean.DataBean.ListBean> data = community.getData().getList();
        mAdapter.addData(data);
        // Fewer rows than PAGE_SIZE means the last page was reached. Here the end footer stays
        // visible, unlike after a short first page.
        if (data.size() < AppConfig.PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields to its inflated layout.
        ButterKnife.bind(this);
    }

}
