/*
 * Shows one community's posts as a paged list, passing the community id, the post type and the
 * current sort type with every page request. The base fragment calls getObservable for each page
 * and hands each response to loadMoreSuccend, which installs an empty view when the page has no
 * posts and then passes the list on to setData. A new sort type arrives as a "sort_type" event on
 * mRxManager and restarts the list from page 1. Like and dislike taps on a row each send their own
 * request, and a success refreshes only that row.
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
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.ClubPostListBean;
import com.eltator.gamebox.bean.LikeBean;
import com.eltator.gamebox.ui.game.adapter.SocietyCircleDatailsAdapter;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.GlobalEmptyStateView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 社交圈详情-帖子-精华帖子列表
 */
public class EssencePostFragment extends BaseLoadMoreFragment2 implements BaseLoadMoreListener<ClubPostListBean> {
    /**
     * Bundle key for the community id. The post type is stored under the literal key "type"
     * instead.
     */
    private static final String COMMUNITY_ID = "community_id";
    /**
     * An event name, not a bundle key: init subscribes to it on mRxManager to receive new sort
     * types.
     */
    private static final String SORT_TYPE = "sort_type";
    private int community_id;
    /**
     * Holds -1 when newInstance got a null type. Type 1 also picks the "暂无帖子" empty message over
     * "暂无精华帖子".
     */
    private int type;
    /**
     * Sent with every page request. setSortType replaces it.
     */
    private int sortType = 1;

    /**
     * @param type         1 全部帖子，其他或不传为精华帖子
     * @param community_id 社区ID
     */
    public static EssencePostFragment newInstance(Integer type, Integer community_id) {
        // A null type leaves the "type" key out, so init reads the default -1. community_id is
        // unboxed into putInt, so a null id throws a NullPointerException.
        EssencePostFragment fragment = new EssencePostFragment();
        Bundle bundle = new Bundle();
        if (type != null) {
            bundle.putInt("type", type);
        }
        bundle.putInt(COMMUNITY_ID, community_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SocietyCircleDatailsAdapter(R.layout.item_recycler_post_circle);

    }

    @Override
    public Observable getObservable() {
        // The fourth argument is the current sort type, 1 until changed. Each page holds 20 posts,
        // and the request follows currentPage.
        return Api.getDefault().clubPostList(AppConfig.get().getAccessToken(), community_id, type, sortType, currentPage, pageSize);
    }

    /**
     * Resets currentPage to 1 before reloading, so the new order starts from the first page
     * instead of continuing from the current one.
     */
    public void setSortType(int type) {
        sortType = type;
        currentPage = 1;
        getData(true);
    }

    @Override
    public void init() {
        setLoadMoreListener(this);
        community_id = getArguments().getInt(COMMUNITY_ID);
        // The -1 default covers fragments created with a null type.
        type = getArguments().getInt("type", -1);
        //点击点赞  点赞数加一
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only ListBean rows, which loadMoreSuccend
                // supplies.
                final ClubPostListBean.DataBean.ListBean item = (ClubPostListBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_recycler_unNormal_like:
                        // An is_liked of 1 means the user already liked the post, so a second like
                        // is refused here with a toast and never reaches the server. Dislike has
                        // no such check.
                        if (item.getIs_liked() == 1) {
                            ToastUitl.showShort("禁止重复操作");
                            return;
                        }
                        // The like uses the token from SPUtils, while the list request uses
                        // AppConfig's access token.
                        Observable observable = Api.getDefault().giveLikes(SPUtils.getUserToken(getActivity()),
                                1, item.getId());
                        // The "like" tag is the only value for which userLike changes the row's
                        // data.
                        userLike("like", observable, item, position);
                        break;
                    case R.id.item_recycler_unNormal_unLike:
                        //点击点踩
                        Observable observable2 = Api.getDefault().giveStep(SPUtils.getUserToken(getActivity()),
                                1, item.getId());
                        userLike("unlike", observable2, item, position);
                        break;
                }
            }
        });
        // Each Integer posted under "sort_type" triggers a full reload with that sort type.
        mRxManager.on(SORT_TYPE, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                setSortType(integer);
            }
        });
    }

    /**
     * Empty, because loading goes through getObservable and the load-more listener.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void loadMoreSuccend(ClubPostListBean o, boolean isReflash) {
        // This checks every page, not only the first, and it only sets the empty view. setData
        // below still receives the empty list.
        if (o.getData().getList().size() == 0) {
            GlobalEmptyStateView empty = new GlobalEmptyStateView(getContext());

            if (type == 1) {
                empty.setStatusView(R.mipmap.ic_circle_none, "暂无帖子");
            } else {
                empty.setStatusView(R.mipmap.ic_circle_none, "暂无精华帖子");
            }
            adapter.setEmptyView(empty);
        }
        setData(isReflash, o.getData().getList());
    }
    /**
     * 用户点踩
     * 用户点赞
     *
     * @param type
     * @param observable
     * @param item
     * @param position
     */
    public void userLike(final String type, Observable observable, final ClubPostListBean.DataBean.ListBean item, final int position) {
        // The request runs on an IO thread, and its result arrives on the main thread so the
        // adapter can be touched. With "like", a count of 12 becomes 13 and is_liked becomes 1.
        // With "unlike", the row is redrawn unchanged. The position is the one captured at tap
        // time.
        observable.compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe(new RxGetdataSubscriber<LikeBean>() {

            @Override
            protected void _onNext(LikeBean info) {
                if (type.equals("like")) {
                    item.setLikes(item.getLikes() + 1);
                    item.setIs_liked(1);
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
        });

    }

}
