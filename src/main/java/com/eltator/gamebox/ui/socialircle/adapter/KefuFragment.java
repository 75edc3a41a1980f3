/*
 * Shows a paged multi-type list of posts in one of two modes, set by which factory method built
 * it: a user's own posts keyed by business code and user id, or a community's posts keyed by
 * community id, type and sort. initView reads every argument key, so keys the chosen factory left
 * unset read as 0 or false, then sets the empty view, item clicks and a refresh subscription.
 * getPresenter gives the base class the community presenter or a new personal-posts presenter, by
 * mode.
 */
package com.eltator.gamebox.ui.socialircle.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.MyInvitationPresenterv2;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.mine.myecollect.BaseMultiTypeFragmentv2;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.ui.socialircle.presenter.KefuPresenter;
import com.eltator.gamebox.utils.DisplayUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * <p>
 * 个人中心发的帖子
 * </p>
 */
public class KefuFragment extends BaseMultiTypeFragmentv2 {
    private static final String BUSINESS = "business";
    //用户id
    private static final String USERID = "userid";
    private static final String IS_VIDEO = "isVideo";

    private static final String COMMUNITY_ID = "community_id";

    private static final String ISCOMMUNITY = "isCommunity";
    private int mBusiness;
    private int mUserId;
    private boolean isVideo;
    private int community_id;
    private int sort;
    private int type;
    private boolean isCommunity;

    /**
     * Set by setUserVisibleHint; gates toRefersh so only the visible page reloads on a sort event.
     */
    private boolean isVisibleToUser;

    private KefuPresenter kefuPresenter;

    public static KefuFragment newInstance(int business, int id, boolean isVideo) {
        KefuFragment fragment = new KefuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUSINESS, business);
        bundle.putInt(USERID, id);
        bundle.putBoolean(IS_VIDEO, isVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Community mode; the personal keys stay unset and read as 0 or false.
     */
    public static KefuFragment newInstance(int type, int community_id, boolean iscommunity, int sort) {
        KefuFragment fragment = new KefuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("sort", sort);
        bundle.putInt(COMMUNITY_ID, community_id);
        bundle.putBoolean(ISCOMMUNITY, iscommunity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mBusiness = getArguments().getInt(BUSINESS);
        mUserId = getArguments().getInt(USERID);
        isVideo = getArguments().getBoolean(IS_VIDEO);

        community_id = getArguments().getInt(COMMUNITY_ID);
        type = getArguments().getInt("type");
        sort = getArguments().getInt("sort");
        isCommunity = getArguments().getBoolean(ISCOMMUNITY);
        if (!isCommunity) {
            // In personal mode the empty image is offset by a third of the screen height converted
            // from pixels to dip; in community mode type 1 gets the general empty text and any
            // other type the featured-content text, with a fixed 200.
            setEmptyViewImg("你没有发帖", true, DisplayUtil.px2dip(getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3));
        } else {
            setEmptyViewImg(type == 1 ? "暂时没有内容" : "还没有精华内容", true, 200);
        }
        super.initView();
        // Type 9 lists hide the featured tag on every item.
        if (type == 9) {
            adapter.setShowBestTag(false);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomItemBean customItemBean = (CustomItemBean) adapter.getItem(position);

                // Business code 4 and every community list open the post detail screen; other
                // personal lists open the video detail screen, both with the item's id.
                if (mBusiness == 4 || isCommunity) {
                    PostDetailActivity.start(getActivity(), customItemBean.getId());
                } else {
                    VideoDetailActivity.start(getActivity(), customItemBean.getId());
                }


            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        kefuPresenter = new KefuPresenter(community_id);

        mRxManager.on("sort_type", new Consumer<Integer>() {
            @Override
            public void accept(Integer sort_type) {

                // toRefersh does not read its argument; it reloads page 1 with the presenter's
                // current settings.
                toRefersh(sort_type);
            }
        });

    }

    @Override
    public <T extends RecommendPresenter> T getPresenter() {
        if (isCommunity) {
            return (T) kefuPresenter;
        }
        // A new presenter is built on every call, from the user id as a string and the business
        // code.
        return (T) new MyInvitationPresenterv2(mUserId + "", mBusiness);

    }

    /**
     * 判断当前Fragment是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    public void toRefersh(int type) {
        if (isVisibleToUser) {
            // Resetting to page 1 before loadNextPageData makes that load fetch the first page
            // again.
            presenter.setCurPage(1);
            loadNextPageData();
        }

    }

    @Override
    public void onGetMsgListSuccess(List<PushMsgBean> msgBeanlist) {

    }

    @Override
    public void onGetMsgListFail(String msg) {

    }

    public boolean isVideo() {
        return isVideo;
    }


}
