/*
 * Shows either a user's posts or a community's posts filtered by type and sort, depending on which
 * factory built it, and lets a post be deleted through a confirmation dialog. initView reads all
 * argument keys, with unset ones coming back as 0 or false. It then configures the empty view from
 * the listed user and the entry point, lets the base class build the list and wires item taps.
 * Deletion takes two steps. deleteMinePost opens the dialog with the item's position. deletePost,
 * this fragment's dialog-listener method, then sends the delete request and removes that row on
 * success.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.Dialog.PostDeleteDialog;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.CommunityDetailsPresenterv2;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.MyInvitationPresenterv2;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;
import com.eltator.gamebox.ui.mine.myecollect.BaseMultiTypeFragmentv3;
import com.eltator.gamebox.ui.post.PostDetailActivity;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.SkipUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyInvitationFragmentv3 extends BaseMultiTypeFragmentv3 implements PostDeleteDialog.onDeletePostListener {
    private static final String BUSINESS = "business";
    private static final String USERID = "userid";
    private static final String IS_VIDEO = "isVideo";
    private static final String IS_USER_PROFILE = "isUserProfile";
    private int mBusiness;
    private int mUserId;
    private boolean isVideo;
    private boolean isVisibleToUser;

    /**
     * This is the user-mode factory. isUserProfile only changes the empty-view padding in
     * initView.
     */
    public static MyInvitationFragmentv3 newInstance(int business, int userId, boolean isVideo,boolean isUserProfile) {
        MyInvitationFragmentv3 fragment = new MyInvitationFragmentv3();
        Bundle bundle = new Bundle();
        bundle.putInt(BUSINESS, business);
        bundle.putInt(USERID, userId);
        bundle.putBoolean(IS_VIDEO, isVideo);
        bundle.putBoolean(IS_USER_PROFILE,isUserProfile);//是否是从用户主页进行跳转的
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
        // Community-mode instances never set this key, so it reads false for them.
        boolean isUserProfileGo = getArguments().getBoolean(IS_USER_PROFILE);

        // For example, a 1920 px screen gives thirdHeight 640. User mode passes the px2dip result
        // (or 100 from a profile), and community mode passes the px2dip result as well.
        int thirdHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight()/3;
        int iPadding=DisplayUtil.px2dip(thirdHeight);

        if (!isCommunity) {
            int i = isUserProfileGo ? 100 : iPadding;
            // The empty text depends on SkipUtil.isMySelt(mUserId): one text when that returns
            // true and another otherwise. A profile entry forces a padding of 100.
            setEmptyViewImg(SkipUtil.isMySelt(mUserId)?"你没有发帖":"这家伙很懒，什么帖子都没有发" , true,i);
        } else {
            // Community mode picks its empty text by whether type is 1.
            setEmptyViewImg(type == 1 ? "暂时没有内容" : "还没有精华内容", true, iPadding);
        }

        super.initView();
        // The adapter receives the listed user's id after super.initView(), so adapter must
        // already exist at this point. In community mode this id is 0.
        adapter.setUserId(mUserId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                CustomItemBean item = (CustomItemBean) ada.getItem(position);
                // A business value of 4, or any community list, opens post details; other user
                // lists open video details for the tapped item's id.
                if (mBusiness == 4 || isCommunity) {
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

        // This presenter is created after super.initView() in both modes. In user mode it gets a
        // community_id, type and sort of 0, so toRefersh can still call setSort.
        communityDetailsPresenterv2 = new CommunityDetailsPresenterv2(community_id, type, sort);
    }

    private int community_id;
    private int type;
    private int sort;
    private CommunityDetailsPresenterv2 communityDetailsPresenterv2;
    private static final String COMMUNITY_ID = "community_id";
    private static final String ISCOMMUNITY = "isCommunity";

    private boolean isCommunity;


    /**
     * 在社区里面的，分类和排序的帖子
     */
    public static MyInvitationFragmentv3 newInstance(int type, int community_id, boolean isCommunity, int sort) {
        MyInvitationFragmentv3 fragment = new MyInvitationFragmentv3();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("sort", sort);
        bundle.putInt(COMMUNITY_ID, community_id);
        bundle.putBoolean(ISCOMMUNITY, isCommunity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public <T extends RecommendPresenter> T getPresenter() {
        // Community mode returns the single instance built in initView. User mode builds a new
        // presenter on every call, passing the user id as a string.
        return (T) (isCommunity ? communityDetailsPresenterv2 : new MyInvitationPresenterv2(mUserId + "", mBusiness));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }


    /**
     * Only the visible tab applies the new sort, resetting to page 1 before it loads. This class
     * does not subscribe to sort events itself.
     */
    public void toRefersh(int sort) {
        if (isVisibleToUser) {
            communityDetailsPresenterv2.setSort(sort);
            presenter.setCurPage(1);
            loadNextPageData();
        }
    }

    public boolean isVideo() {
        return isVideo;
    }

    @Override
    public void deletePost(int postion) {
        showCustomProgressDialog("正在删除...");
        // The request body is the JSON of the user token, the post id as a string and a status of
        // 2.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtils.getUserToken(getActivity()));
        map.put("id", adapter.getItem(postion).getId() + "");
        map.put("status", 2);
        RequestBody requestBody = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().deletePost(requestBody).
                compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new ApiSubscriber() {
                    @Override
                    protected void onFail(ApiException e) {
                        // Both callbacks dismiss the progress dialog. On failure nothing else
                        // changes, and the row stays in the list.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean obj) {
                        dismissProgressDialog();
                        showCustomToast("删除成功");
                        // Only the local row is removed; the list is not reloaded from the server.
                        adapter.remove(postion);
                    }
                });
    }

    @Override
    public void deleteMinePost(int position) {
        // The base behaviour runs first, then the confirmation dialog is shown with this fragment
        // registered as its listener. The dialog's deletePost callback therefore lands in this
        // class with the same position.
        super.deleteMinePost(position);
        PostDeleteDialog postDeleteDialog=new PostDeleteDialog(position);
        postDeleteDialog.setOnDeletePostListener(this);
        postDeleteDialog.show(getActivity().getSupportFragmentManager(),"deletePost");
    }

    @Override
    public void onGetMsgListFail(String msg) {

    }

    @Override
    public void onGetMsgListSuccess(List<PushMsgBean> list) {

    }
}
