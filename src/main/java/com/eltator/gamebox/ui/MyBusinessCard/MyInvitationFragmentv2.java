/*
 * Lists posts in one of two modes, chosen by which factory built the fragment: a user's posts
 * (business id, user id, video flag) or a community's posts filtered by type and sort. initView
 * reads every argument key, so keys the chosen factory never set come back as 0 or false. It then
 * sets up the empty view, lets the base class build the list and wires item taps. getPresenter
 * picks the community presenter or a per-user presenter from those fields. A sort_type event
 * resets the visible tab to page 1 and loads.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.CommunityDetailsPresenterv2;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.MyInvitationPresenterv2;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.mine.myecollect.BaseMultiTypeFragmentv2;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.DisplayUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyInvitationFragmentv2 extends BaseMultiTypeFragmentv2 {
    private static final String BUSINESS = "business";
    private static final String USERID = "userid";
    private static final String IS_VIDEO = "isVideo";

    private int mBusiness;
    private int mUserId;
    private boolean isVideo;
    private boolean isVisibleToUser;



    /**
     * This is the user-mode factory. It leaves the community keys unset, so isCommunity reads
     * false and type, sort and community_id read 0.
     */
    public static MyInvitationFragmentv2 newInstance(int business, int userId, boolean isVideo) {
        MyInvitationFragmentv2 fragment = new MyInvitationFragmentv2();
        Bundle bundle = new Bundle();
        bundle.putInt(BUSINESS, business);
        bundle.putInt(USERID, userId);
        bundle.putBoolean(IS_VIDEO, isVideo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onGetMsgListSuccess(List<PushMsgBean> list) {

    }

    @Override
    public void onGetMsgListFail(String msg) {

    }



    @Override
    protected void initView() {
        // Every argument is read before super.initView(), so the fields that getPresenter consults
        // are already set when the base class runs.
        mBusiness = getArguments().getInt(BUSINESS);
        mUserId = getArguments().getInt(USERID);
        isVideo = getArguments().getBoolean(IS_VIDEO);
        community_id=getArguments().getInt(COMMUNITY_ID);
        type=getArguments().getInt("type");
        sort=getArguments().getInt("sort");
        Logger.v(community_id+","+type+","+sort);
        isCommunity=getArguments().getBoolean(ISCOMMUNITY);
        if (!isCommunity){
            // User mode pads the empty view by a third of the screen height converted with px2dip.
            // Community mode uses a fixed 200 and picks its text by whether type is 1.
            setEmptyViewImg( "你没有发帖", true, DisplayUtil.px2dip(getActivity().getWindowManager().getDefaultDisplay().getHeight()/3));
        }else{
            setEmptyViewImg(type==1?"暂时没有内容":"还没有精华内容", true, 200);
        }

        super.initView();
        // Type 9 hides the best tag on list items.
        if (type==9){
            adapter.setShowBestTag(false);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                CustomItemBean item = (CustomItemBean) ada.getItem(position);
                // A business value of 4, or any community list, opens post details; every other
                // user list opens video details. Either way the tapped item's id is passed.
                if (mBusiness == 4 || isCommunity ) {
                    PostDetailActivity.start(getActivity(), item.getId());
                } else {
                    VideoDetailActivity.start(getActivity(), item.getId());
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Returning false leaves long presses unhandled.
                return false;
            }


        });

        // This presenter is built in both modes, so toRefersh can call setSort even in user mode.
        // In user mode it receives a community_id, type and sort of 0.
        communityDetailsPresenterv2=new CommunityDetailsPresenterv2(community_id,type,sort);
        // Each sort_type event carries the new sort value, which is handed to toRefersh.
        mRxManager.on("sort_type", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                toRefersh(integer);
            }
        });
    }

    private int community_id;
    private int type;
    private int sort;
    private CommunityDetailsPresenterv2 communityDetailsPresenterv2;
    private static final String COMMUNITY_ID = "community_id";
    private static final String ISCOMMUNITY = "isCommunity";

    private boolean isCommunity;


    /**
     * This is the community-mode factory. business and userid stay unset, so mBusiness and mUserId
     * read 0 and isVideo reads false.
     */
    public static MyInvitationFragmentv2 newInstance(int type, int community_id,boolean isCommunity,int sort) {
        MyInvitationFragmentv2 fragment = new MyInvitationFragmentv2();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("sort",sort);
        bundle.putInt(COMMUNITY_ID, community_id);
        bundle.putBoolean(ISCOMMUNITY,isCommunity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public <T extends RecommendPresenter> T getPresenter() {
        // The result is an unchecked cast to the caller's presenter type. Community mode returns
        // the single instance made in initView; user mode builds a new presenter on every call,
        // passing the user id as a string.
        return (T) (isCommunity?communityDetailsPresenterv2:new MyInvitationPresenterv2(mUserId + "", mBusiness));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is kept so that toRefersh acts only on the tab currently shown.
        this.isVisibleToUser = isVisibleToUser;
    }


    /**
     * For example, a sort event of 2 on the visible tab sets sort 2 on the community presenter,
     * resets the current page to 1 and then calls loadNextPageData. Hidden tabs ignore the event
     * and keep their old sort.
     */
    public  void toRefersh(int sort){
        if(isVisibleToUser){
            communityDetailsPresenterv2.setSort(sort);
            presenter.setCurPage(1);
            loadNextPageData();
        }
    }

    public boolean isVideo() {
        return isVideo;
    }
}
