/*
 * Shows one category of circles as a pull-to-refresh, paged list where a signed-in user can join
 * or leave each circle. initView sets up the RecyclerView, refresh header, status view and
 * adapter, then requests page 1. The presenter answers through the contract callbacks below, which
 * fill the adapter and record the page number the server reports. The shared page and
 * enableLoadMore fields keep scroll-triggered loads to one request at a time. Join and exit
 * results update the tapped row in place and post JOIN_CHANGE, which this fragment also listens
 * for and answers by reloading page 1.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.ClubClassifyBean;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.socialircle.adapter.CircleClassifyAdapter;
import com.eltator.gamebox.ui.socialircle.contract.CircleClassifyContract;
import com.eltator.gamebox.ui.socialircle.presenter.CircleClassifyPresenter;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.GlobalEmptyStateView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CircleClassifyFragment extends BaseFragment<CircleClassifyPresenter> implements CircleClassifyContract.View {

    /**
     * Public event key posted by joinSuc and exitSuc and handled in initEvent.
     */
    public static final String JOIN_CHANGE = "join_change";

    private static final String TYPE = "type";


    Unbinder unbinder;
    /**
     * Last page number the server reported. The load-more listener pre-increments it to request
     * the next page, and each success reply overwrites it with the page from that reply.
     */
    private int page = 1;
    private String type;
    /**
     * Guards load-more against overlapping requests. It is cleared when a next-page request
     * starts, and set again by a success reply unless that reply was a short, final page.
     */
    boolean enableLoadMore = true;
    @BindView(R.id.circleClassify_recycleView)
    RecyclerView circleClassifyRecycleView;
    @BindView(R.id.ptr_layout)
    ScrollPtrFrameLayout ptrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    private CircleClassifyAdapter circleClassifyAdapter;

    /**
     * The category type travels in the arguments Bundle, which the framework restores when the
     * fragment is recreated, and initView reads it back from there.
     */
    public static CircleClassifyFragment newInstance(String type) {
        CircleClassifyFragment fragment = new CircleClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_classify;
    }

    @Override
    protected void initView() {
        // getArguments() is only filled when the fragment was built through newInstance; the type
        // read here is sent with every list request.
        type = getArguments().getString(TYPE);
        multipleStatusView.showLoading();
        // initRecycleView must run before initAdapter, because it creates the adapter that
        // initAdapter attaches its listeners to.
        initRecycleView();
        initPrt();
        initStaustView();
        initAdapter();
        loadData(1);
        initEvent();
    }

    private void initStaustView() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both retry buttons, so the clicked view's id decides. The
                // error retry always reloads page 1, while the no-network retry reloads only when
                // a connection is back and otherwise opens the system Wi-Fi settings.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    loadData(1);
                } else if (v.getId() == R.id.no_network_retry_view) {
                    if (NetworkUtils.isConnected(getActivity().getApplicationContext())) {
                        multipleStatusView.showLoading();
                        loadData(1);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initPrt() {
        // Finger movement is divided by 2.6 to get the header offset. The header stays visible
        // until refreshComplete is called, and horizontal drags do not start a refresh.
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-to-refresh always restarts from page 1.
                loadData(1);
            }
        });
    }

    private void initRecycleView() {
        circleClassifyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        circleClassifyAdapter = new CircleClassifyAdapter(R.layout.item_circle_classify);
        circleClassifyRecycleView.setAdapter(circleClassifyAdapter);
    }

    private void initAdapter() {
        circleClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClubClassifyBean.DataBean.ListBean listBean = (ClubClassifyBean.DataBean.ListBean) adapter.getData().get(position);
                // A row tap opens the circle's detail screen by its community id.
                CommunityDetailsActivity.start(getContext(), listBean.getCommunity_id());
            }
        });
        circleClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // An empty access token is treated as no signed-in user, so any child-view tap
                // sends the user to login before the row is read.
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(getContext());
                    return;
                }
                ClubClassifyBean.DataBean.ListBean listBean = (ClubClassifyBean.DataBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_join) {
                    // is_subscribe 0 means not joined, so the tap joins; any other value leaves.
                    // The row position is passed along so the success callback can update that
                    // same row.
                    if (listBean.getIs_subscribe() == 0) {
                        mPresenter.joinCommunity(listBean.getCommunity_id(), AppConfig.get().getAccessToken(),position);
                    } else {
                        mPresenter.exitCommunity(listBean.getCommunity_id(), AppConfig.get().getAccessToken(), position);
                    }

                }
            }
        });
        circleClassifyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!enableLoadMore) {
                    return;
                }
                // The flag is cleared before the request goes out, so further scroll events are
                // ignored until a reply arrives. ++page moves the field forward, for example from
                // 1 to 2, before the new value is passed.
                enableLoadMore = false;
                loadData(++page);

            }
        }, circleClassifyRecycleView);
        circleClassifyAdapter.setEnableLoadMore(true);
        circleClassifyAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view shows whenever the adapter holds no items, for example when page 1
        // returns an empty list.
        GlobalEmptyStateView statusView = new GlobalEmptyStateView(getContext());
        statusView.setStatusView(R.drawable.state_content,getString(R.string.circleClassify_empty));
        circleClassifyAdapter.setEmptyView(statusView);
    }

    private void loadData(int page) {
        // Every request sends the current access token and asks for AppConfig.PAGE_SIZE items.
        mPresenter.loadClassifyLists(type, AppConfig.get().getAccessToken(), page, AppConfig.PAGE_SIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this bind runs on the inflated view, so code that
        // uses them must run after it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so a presenter reply that arrives after this
        // point must not touch them.
        unbinder.unbind();
    }

    private void initEvent() {
        // Reloads page 1 on every JOIN_CHANGE event; the string payload is ignored.
        mRxManager.on(JOIN_CHANGE, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                loadData(1);
            }
        });
    }

    //加入改变的状态
    enum JoinChange {
        JOIN,
        EXIT
    }

    //记录加入改变状态
    private JoinChange mJoinType;

    private JoinChange mJoinTypeChange;


    @Override
    public void loadClassifySuc(ClubClassifyBean clubClassifyBean) {
        // Replies that arrive while the fragment is hidden, being removed or detached are dropped
        // before any view is touched.
        if (!isVisible() || isRemoving() || isDetached()) {
            return;
        }
        multipleStatusView.showContent();
        List<ClubClassifyBean.DataBean.ListBean> list = clubClassifyBean.getData().getList();
        page = clubClassifyBean.getData().getInfo().getPage();
        // setNewData replaces the whole list, so this path serves the first page or a refresh.
        circleClassifyAdapter.setNewData(list);
        // A page shorter than PAGE_SIZE is the last one. With a page size of 10, a reply of 7
        // items ends load-more, while 10 items leaves it ready for the next scroll.
        if (list.size() < AppConfig.PAGE_SIZE) {
            circleClassifyAdapter.loadMoreEnd();
        } else {
            circleClassifyAdapter.loadMoreComplete();
        }
        enableLoadMore = true;
        ptrLayout.refreshComplete();
    }

    @Override
    public void loadClassifyMoreSuc(ClubClassifyBean clubClassifyBean) {
        ClubClassifyBean.DataBean.InfoBean info = clubClassifyBean.getData().getInfo();
        List<ClubClassifyBean.DataBean.ListBean> list = clubClassifyBean.getData().getList();
        page = info.getPage();
        // Appends to the list instead of replacing it. A short page both ends load-more in the
        // adapter and leaves enableLoadMore false, so the listener refuses further requests.
        circleClassifyAdapter.addData(list);
        if (list.size() < AppConfig.PAGE_SIZE) {
            circleClassifyAdapter.loadMoreEnd(false);
            enableLoadMore = false;
        } else {
            circleClassifyAdapter.loadMoreComplete();
            enableLoadMore = true;
        }
    }

    @Override
    public void joinSuc(BaseData baseData,int position) {
        // The row is updated in place using the position captured at tap time. The JOIN_CHANGE
        // post then triggers a page-1 reload through this fragment's own initEvent listener.
        ClubClassifyBean.DataBean.ListBean listBean = circleClassifyAdapter.getItem(position);
        listBean.setIs_subscribe(1);
        circleClassifyAdapter.notifyItemChanged(position);
        mRxManager.post(JOIN_CHANGE, "");
    }
    @Override
    public void exitSuc(BaseData baseData,int position) {
        ClubClassifyBean.DataBean.ListBean listBean = circleClassifyAdapter.getItem(position);
        listBean.setIs_subscribe(0);
        circleClassifyAdapter.notifyItemChanged(position);
        mRxManager.post(JOIN_CHANGE, "");
    }

    @Override
    public void loadClassifyFail(String msg) {
        // Shows the error state with its retry button and stops any pull-to-refresh animation
        // still running.
        multipleStatusView.showError();
        ptrLayout.refreshComplete();
        showCustomToast(msg);
    }

    @Override
    public void joinFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void exitFail(String msg) {
        showCustomToast(msg);
    }

    public void statusChange() {
        getActivity().isFinishing();
    }
}
