/*
 * Shows one page of a club's posts as a paged list and lets the user like or dislike a post in
 * place. newInstance stores the post type and club id as arguments. init reads them back,
 * registers the fragment as its own load-more listener, wires the like buttons and subscribes to
 * sort-type events. The base class pages through getObservable and hands each page to
 * loadMoreSuccend, which shows an empty-state view when a page has no posts and then passes the
 * list to setData.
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

public class SocietyCircleDetailsFragment extends BaseLoadMoreFragment2 implements BaseLoadMoreListener<ClubPostListBean> {

    /**
     * Argument key for the club id; the type uses the literal key "type".
     */
    private static final String COMMUNITY_ID = "community_id";
    /**
     * Event key whose Integer payload becomes the new sort type for every subscribed instance.
     */
    private static final String SORT_TYPE = "sort_type";

    private int community_id;

    /**
     * Post type sent with the list request, for example 1 for the All tab and 9 for the Featured
     * tab; it is -1 if no type was supplied.
     */
    private int type;
    private int sortType = 1;
    public static SocietyCircleDetailsFragment newInstance(Integer type,Integer id) {
        SocietyCircleDetailsFragment fragment = new SocietyCircleDetailsFragment();
        Bundle args = new Bundle();
        // A null type leaves the key out, so init falls back to -1.
        if(type!=null) {
            args.putInt("type", type);
        }
        args.putInt(COMMUNITY_ID,id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call builds a new adapter with the post row layout.
        return new SocietyCircleDatailsAdapter(R.layout.item_recycler_post_circle);
    }

    @Override
    protected void loadData() {}

    @Override
    public Observable getObservable() {
        // Requests 20 posts per page for the base class's current page, with the fourth argument
        // the current sort type, 1 until changed.
        return  Api.getDefault().clubPostList(AppConfig.get().getAccessToken(),community_id,type,sortType,currentPage,pageSize);
    }

    public void setSortType(int sortType){
        // Changing the sort restarts at page 1 and reloads with true passed to getData.
        this.sortType = sortType;
        currentPage = 1;
        getData(true);
    }

    @Override
    public void init() {

        // Registers this fragment as both the source of requests (getObservable) and the receiver
        // of results (loadMoreSuccend).
        setLoadMoreListener(this);

        community_id=getArguments().getInt(COMMUNITY_ID);
        type=getArguments().getInt("type",-1);




        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, so the clicked row maps to its post.
                ClubPostListBean.DataBean.ListBean listBean= (ClubPostListBean.DataBean.ListBean) adapter.getData().get(position);


                switch (view.getId()){
                    case R.id.item_recycler_unNormal_like:
                        // A post that is already liked (flag 1) is not sent again, and the user
                        // sees a toast instead; the dislike branch does the same with its own
                        // flag.
                        if (listBean.getIs_liked() == 1) {
                            ToastUitl.showShort("禁止重复操作");
                        } else {
                            userLike("like", Api.getDefault().giveLikes(SPUtils.getUserToken(getActivity()), 1, listBean.getId()), listBean, position);
                        }
                        break;
                    case R.id.item_recycler_unNormal_unLike:
                        if (listBean.getIs_unliked() == 1) {
                            ToastUitl.showShort("禁止重复操作");
                        } else {
                            userLike("unlike", Api.getDefault().giveStep(SPUtils.getUserToken(getActivity()), 1, listBean.getId()), listBean, position);
                        }
                        break;
                }
            }
        });
        // Sort changes arrive through mRxManager under SORT_TYPE, so one post re-sorts every list
        // page that is listening.
        mRxManager.on(SORT_TYPE, new Consumer<Integer>() {
            @Override
            public void accept(Integer sortType) throws Exception {
                setSortType(sortType);
            }
        });
    }

    @Override
    public void loadMoreSuccend(ClubPostListBean result,boolean isRefresh) {
        // An empty page installs an empty-state view: type 1 says there are no posts, and any
        // other type says there are no featured posts.
        if(result.getData().getList().size()==0){
            GlobalEmptyStateView view=new GlobalEmptyStateView(getContext());
            if(type==1) {
                view.setStatusView(R.mipmap.ic_circle_none, "暂无帖子");
            }else {
                view.setStatusView(R.mipmap.ic_circle_none, "暂无精华帖子");
            }

            adapter.setEmptyView(view);
        }

        // setData runs for empty pages too, with isRefresh passed through from the base class.
        setData(isRefresh,result.getData().getList());

    }


    /***
     * 点赞或踩，成功后刷新对应条目
     */
    public void userLike(final String type, Observable observable, final ClubPostListBean.DataBean.ListBean listBean, final int position) {
        // Here type is the String parameter, not the int field; it chooses how the success result
        // is applied to the local post.
        observable.compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new RxGetdataSubscriber<LikeBean>() {
                    @Override
                    protected void _onNext(LikeBean result) {
                        // The "like" path changes the local count and flag, for example 4
                        // likes become 5; "unlike" sets its flag. The row is redrawn either way.
                        if (type.equals("like")) {
                            listBean.setLikes(listBean.getLikes() + 1);
                            listBean.setIs_liked(1);
                        } else if (type.equals("unlike")) {
                            listBean.setIs_unliked(1);
                        }

                        // Only the changed row is redrawn, at the position captured when it was
                        // clicked.
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    protected void _onError(String s) {
                        // The subscriber's error message is shown as it is, and the post is left
                        // unchanged.
                        ToastUitl.showShort(s);
                    }
                });
    }



}
