/*
 * PlatformCategoryPresenter fetches the feed and sends likes, and it answers through the
 * PlatformCategoryView callbacks here, which fill the adapter and the banner. The presenter is
 * built in loadData, initView only wires listeners that reach it through the field, and onDestroy
 * detaches it. The page number lives in the presenter: pull-to-refresh sets it to 1, a success on
 * page 1 replaces the list and banner, and later pages are appended. Whether a failure shows the
 * full error view or only the list footer depends on whether the adapter already holds items.
 */
package com.eltator.gamebox.ui.game;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseLazyFragment;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BannerBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.game.adapter.CustomItemAdapter;
import com.eltator.gamebox.ui.game.presenter.PlatformCategoryPresenter;
import com.eltator.gamebox.ui.game.view.PlatformCategoryView;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.widget.CustomBanner;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.ScrollPtrFrameLayout;
import com.eltator.gamebox.widget.banner.BannerPaddingViewHolder;
import com.eltator.gamebox.widget.banner.MZBannerView;
import com.eltator.gamebox.widget.banner.holder.MZHolderCreator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform's own category: a banner over the paged feed of posts and videos, which can be
 * liked.
 */
public class PlatformCategoryFragment extends BaseLazyFragment implements PlatformCategoryView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @BindView(R.id.ptr_layout)
    ScrollPtrFrameLayout ptrLayout;

    /**
     * Null until loadData runs, which is why onDestroy checks it before detaching.
     */
    PlatformCategoryPresenter presenter;
    CustomItemAdapter adapter;
    /**
     * Holds the banners of the latest page-1 response that had any, and a page click indexes into
     * it by banner position; it stays null until such a response arrives.
     */
    List<BannerBean> bannerList;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_platform_category;
    }

    @Override
    protected void initView() {
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes onGetDataListSuccess replace the list and banner
                // instead of appending to them.
                presenter.setCurPage(1);
                presenter.getItemList();
            }
        });
        banner.setParentView(ptrLayout);
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // As on the game category page: type 3 takes its id from business_id, higher
                // types from jump_value.
                BannerBean bannerBean = bannerList.get(position);
                // The jump fields arrive as strings, so a value that is not a whole number makes
                // Integer.valueOf throw NumberFormatException.
                int businessType = Integer.valueOf(bannerBean.getJump_type());
                // Types below 3 keep id 0; jump_type "2", for example, opens its page with id 0
                // and only jump_value.
                int businessId = 0;
                if (businessType == 3) {
                    businessId = Integer.valueOf(bannerBean.getBusiness_id());
                } else if (businessType > 3) {
                    businessId = Integer.valueOf(bannerBean.getJump_value());
                }
                AppUtils.startPageByType(getActivity(), businessType, businessId, bannerBean.getJump_value());
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error view's retry button reloads, and it asks for the presenter's
                // current page without resetting it.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    presenter.getItemList();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CustomItemAdapter(getActivity(), new ArrayList<CustomItemBean>());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Deferred with post so the fetch or loadMoreEnd runs after RecyclerView's current
                // pass rather than inside the load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isHasMoreData()) {
                            presenter.getItemList();
                        } else {
                            // The argument is true when every item fits in one page, which hides
                            // the end footer; with a page size of 10, 8 items hide it while 25
                            // items show it.
                            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
                        }
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CustomItemBean bean = adapter.getItem(position);
                // Business 1 and 4 open the post page, and every other value opens the video page.
                if (bean.getBusiness() == 1 || bean.getBusiness() == 4) {
                    PostDetailActivity.start(getActivity(), bean.getId());
                } else {
                    VideoDetailActivity.start(getActivity(), bean.getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the like button inside a row is handled here.
                if (view.getId() != R.id.ll_like) {
                    return;
                }
                // No access token means no login, so the user is sent to log in instead of liking.
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(getActivity());
                } else if (adapter.getItem(position).getIs_liked() != 1) {
                    presenter.likeUp(AppConfig.get().getAccessToken(), 1, adapter.getItem(position).getId(), position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter = new PlatformCategoryPresenter();
        presenter.attachView(this);
        multipleStatusView.showLoading();
        presenter.getItemList();
    }

    @Override
    public void onGetDataListSuccess(List<CustomItemBean> dataList, List<BannerBean> bannerList) {
        multipleStatusView.showContent();
        if (presenter.getCurPage() == 1) {
            adapter.setNewData(dataList);
            // A null or empty banner list leaves the banner and bannerList from an earlier
            // response as they were.
            if (!CollectionUtils.isNullOrEmpty(bannerList)) {
                this.bannerList = bannerList;
                // The placeholder background gives way to the real banner once there are pages to
                // show.
                ivBannerBg.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                banner.setPages(bannerList, new MZHolderCreator<BannerPaddingViewHolder>() {
                    @Override
                    public BannerPaddingViewHolder createViewHolder() {
                        return new BannerPaddingViewHolder();
                    }
                });
                banner.start();
            }
        } else {
            adapter.addData(dataList);
            adapter.loadMoreComplete();
        }
        // This is checked after replacing or appending, so a page 1 with no items shows the empty
        // view.
        if (adapter.getData().isEmpty()) {
            multipleStatusView.showEmpty();
        }
        if (!presenter.isHasMoreData()) {
            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
        }
        // Stops the refresh indicator on every success path, whether or not a refresh started it.
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetDataListFail(String message) {
        // Stopped first so a failed refresh never leaves the indicator spinning.
        ptrLayout.refreshComplete();
        // With nothing loaded, the full error view and its retry button appear; otherwise the
        // loaded items stay and only the footer reports the failure.
        if (adapter.getData().isEmpty()) {
            multipleStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLikeSuccess(boolean isLike, int position) {
        CustomItemBean item = adapter.getItem(position);
        // The like is counted locally instead of reloading the list, and isLike is not read.
        item.setLikes(item.getLikes() + 1);
        item.setIs_liked(1);
        // The adapter's rows include its headers while getItem uses data indexes, so with 1
        // header, data item 3 is row 4.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onLikeFail(String message) {
        showCustomToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if loadData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
