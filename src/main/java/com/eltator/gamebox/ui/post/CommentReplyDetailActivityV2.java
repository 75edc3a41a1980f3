/*
 * Shows one comment reply with its author header, attached images and a paged list of sub-replies,
 * and lets the user like it, reply, copy or delete entries. The static start methods pass the
 * reply id and a business type as extras; initView reads them and builds the pull-to-refresh
 * layout, list and adapter; initData then creates the presenter and requests the first page, so
 * the presenter exists before any refresh or load-more can fire. Results come back through the
 * CommentReplyDetailView callbacks, which fill the header once and replace or append list pages
 * based on the presenter's current page.
 */
package com.eltator.gamebox.ui.post;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.previewlibrary.GPreviewBuilder;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.ImageBean;
import com.eltator.gamebox.bean.ReplyDetailBean;
import com.eltator.gamebox.bean.ReplyInfoBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.image.ImageBrowserActivity;
import com.eltator.gamebox.component.image.ImageViewInfo;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.presenter.CommentReplyDetailPresenter;
import com.eltator.gamebox.ui.post.view.CommentReplyDetailView;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.widget.BottomSelectDialog;
import com.eltator.gamebox.widget.CommentInputDialog;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.DividerGridItemDecoration;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyDetailActivityV2 extends BaseActivity implements CommentReplyDetailView {
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_medal_icon)
    ImageView ivMedalView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_plat_level)
    TextView tvPlatLevel;
    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tvPostTitle)
    TextView tvPostTitle;
    @BindView(R.id.ll_comment)
    View llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.split_divider_view)
    View splitDividerView;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.scrollView)
    RecyclerViewForScrollView scrollView;
    /**
     * Sent with every comment request; read from the "businessType" extra, defaulting to 2 when
     * absent.
     */
    private int businessType;
    /**
     * Id of the reply being shown, from the "id" extra; it is also the parent for top-level
     * replies sent from the input bar.
     */
    private int parentId;
    private int replyId;
    CommentReplyDetailPresenter presenter;
    CommentReplyAdapter commentAdapter;
    /**
     * Gate for scroll-triggered paging: cleared when a page is requested and set again by both the
     * success and failure callbacks, so only one request runs at a time.
     */
    private boolean enableLoadMore;
    /**
     * Reply state used by like, comment and profile actions; it is assigned on the first
     * successful load, and its like count is then changed locally rather than reloaded.
     */
    ReplyDetailBean replyDetail;
    private int postId;

    /**
     * Opens the screen with business type 2.
     */
    public static void start(Context context, int parentId ){
        start(context,parentId,2);
    }

    public static void start(Context context, int parentId ,int type){
        Intent intent =new Intent(context, CommentReplyDetailActivityV2.class);
        intent.putExtra("id",parentId);
        intent.putExtra("businessType",type);

        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_comment_reply_detail_v2;
    }

    @Override
    protected void initView() {
        parentId = getIntent().getIntExtra("id", 0);
        businessType = getIntent().getIntExtra("businessType",2);
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
        multipleStatusView.showLoading();
    }
    /**
     * Marks that the header has been drawn; convertCommonLayout returns early once this is set, so
     * later reloads leave the header as first shown.
     */
    ReplyDetailBean replyDetailBean;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        presenter = new CommentReplyDetailPresenter();
        presenter.attachView(this);
        loadNextPageData();

    }

    private void initRefreshLayout() {
        // Disabling pulls on horizontal drags keeps sideways gestures from starting a refresh.
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets paging to page 1 before loading, so onGetCommentListSuccess
                // replaces the list instead of appending.
                presenter.setCurPage(1);
                loadNextPageData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }
    private void initAdapter() {
        List<ReplyInfoBean> items = new ArrayList<>();
        commentAdapter = new CommentReplyAdapter(R.layout.item_reply_content, items);
        // Row callbacks: a name tap opens the profile of either the reply's author or the person
        // replied to, a tap on the user's own row opens copy/delete actions, and a tap on another
        // user's row opens the reply input.
        commentAdapter.setListener(new CommentReplyAdapter.OnCommentItemListener() {
            
            @Override
            public void onUserNameClick(int position, boolean isAuthor, ReplyInfoBean replyInfo) {
                int userId;
                String userName;
                if (isAuthor) {
                    userId = replyInfo.getUser_id();
                    userName = replyInfo.getNickname();
                } else {
                    userId = replyInfo.getReply_user_id();
                    userName = replyInfo.getReply_nickname();
                }
                MyBusinessCardActivity.startAction(mContext, userId, userName);
            }

            @Override
            public void onCommentClick(int position,int parentPosition, ReplyInfoBean replyInfo) {

                int id = replyInfo.getId();
                boolean isMe = AppConfig.get().isMyself(replyInfo.getUser_id());
                boolean allowDelete = false;
                // Delete is offered only when the server marks the row's actions as 1.
                if (replyInfo.getActions() == 1) {
                    allowDelete = true;
                }
                if (isMe) {
                    displayActionDialog(allowDelete, position,parentPosition, replyInfo.getNickname(), replyInfo.getContent());
                } else {
                    // The row's own id is passed as both parent and reply target, and isReply is
                    // true, unlike the input bar, which replies to parentId with isReply false.
                    displayCommentDialog(id,id, "回复" + replyInfo.getNickname(),true);
                }
            }

            @Override
            public void onCommentLongClick(int position, int parentPosition, ReplyInfoBean replyInfo) {

                boolean allowDelete = false;
                if (replyInfo.getActions() == 1) {
                    allowDelete = true;
                }
                displayActionDialog(allowDelete,position, parentPosition, replyInfo.getNickname(),  replyInfo.getContent());

            }
        });
        commentAdapter.setParentPosition(-1);
        CustomLoadMoreView moreView = new CustomLoadMoreView();
        String msgEnd = getResources().getString(R.string.msg_end_comment);
        moreView.setEndTip(msgEnd);
        commentAdapter.setLoadMoreView(moreView);
        // The adapter's own load-more trigger does nothing; paging here is driven by the scroll
        // view listener below.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });
        scrollView.setOnScrollChangeListener(new RecyclerViewForScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(RecyclerViewForScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Scrolled to the bottom of the scroll view's content
                View view = scrollView.getChildAt(0);
                // Fires only when the scroll offset is exactly at the bottom: with 3000px of
                // content in an 1800px viewport, y must equal 1200.
                if (y == view.getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                    LogUtil.d("onScrollChanged:" + enableLoadMore);
                    if (enableLoadMore) {
                        onLoadMoreRequested();
                    }
                }
            }
        });

        recyclerView.setAdapter(commentAdapter);
    }
    private void loadNextPageData() {
        presenter.getCommentList(parentId);
    }
    /**
     * Clearing the flag first stops repeated bottom-reached scroll events from queuing duplicate
     * requests; the work is posted to the list's queue so it runs after the current scroll pass.
     */
    private void onLoadMoreRequested() {
        enableLoadMore = false;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!presenter.isHasMoreData()) {
                    // loadMoreEnd(true) hides the footer, so an empty list shows no end tip, while
                    // a list with rows shows the end-of-comments message.
                    boolean enable = commentAdapter.getData().size() < 1;
                    commentAdapter.loadMoreEnd(enable);
                    return;
                }
                loadNextPageData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.ll_like,R.id.iv_close,R.id.ll_user_info,R.id.tv_comment,R.id.loPostTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Posts a "finishEvent" on the activity's RxManager bus so any subscriber can
                // react before this screen closes.
                mRxManager.post("finishEvent",new Object());
                finish();
                break;
            case R.id.loPostTitle:
                PostDetailActivity.start(this,postId);
                break;

            case R.id.ll_like:
                // Liking needs a login token; without one the login screen opens instead.
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                if (replyDetail == null) {
                    return;
                }
                // An already-liked reply is left alone; this screen has no unlike path.
                if (replyDetail.getIs_liked() == 1) {
                    return;
                }
                presenter.likeUp(AppConfig.get().getAccessToken(), 2, replyDetail.getId(), -1);

                break;
            case R.id.ll_user_info:
                MyBusinessCardActivity.startAction(mContext, replyDetail.getUser_id(), "");
                break;
            case R.id.tv_comment:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                if (replyDetail == null) {
                    return;
                }
                // Replies from the input bar target parentId itself, with the author's nickname in
                // the hint.
                displayCommentDialog(parentId,parentId,getCommentTip(),false);
                break;
        }
    }

    private String getCommentTip() {
        return  replyDetail == null ? "回复" : "回复" + replyDetail.getNickname();

    }

    /**
     * Parameters are captured by the send listener, so they must stay effectively final; onSend
     * reads replyDetail's business id, which the input-bar caller checks for null first.
     */
    private void displayCommentDialog(int parentId, int replyId, String commentTip,boolean isReply) {
        CommentInputDialog dialog = CommentInputDialog.newInstance(commentTip);
        dialog.setDimAmount(0.5f).setShowBottom(true).show(getSupportFragmentManager());
        dialog.setListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                presenter.comment(parentId, replyDetail.getBusiness_id(), businessType, replyId, content, isReply);
            }
        });

    }

    @Override
    public void onGetCommentListSuccess(ReplyDetailBean info, List<ReplyInfoBean> list) {
        dismissProgressDialog();
        multipleStatusView.showContent();
        splitDividerView.setVisibility(View.VISIBLE);

        // Runs only on the first load, as long as the reply state is unset; later pages and
        // reloads do not change the input bar or its hint.
        if (replyDetail == null){
            replyDetail = info;
            UserInfoBean userInfo = AppConfig.get().getUserInfo();
            // The reply input bar appears only for a logged-in user who is not the reply's author.
            if (userInfo != null && replyDetail.getUser_id() != userInfo.getUser_id()) {
                llComment.setVisibility(View.VISIBLE);
            }
            tvComment.setHint(getCommentTip());
        }

        scrollView.setVisibility(View.VISIBLE);
        if (info!=null){

            convertCommonLayout(info);
        }
        // Page 1 replaces the adapter data, as after a refresh or a new comment; any other page
        // appends and closes the footer's loading state.
        if (presenter.getCurPage() == 1) {
            commentAdapter.setNewData(list);
        } else {
            commentAdapter.addData(list);
            commentAdapter.loadMoreComplete();
        }
        enableLoadMore = true;
        // When the presenter reports no more pages, the footer is hidden.
        if (!presenter.isHasMoreData()) {
            commentAdapter.loadMoreEnd(true);
        }
        ptrLayout.refreshComplete();
    }
    private void convertCommonLayout(ReplyDetailBean item) {
        if (replyDetailBean!=null) {
            return;
        }
        replyDetailBean =item;

        if (!TextUtils.isEmpty(item.getNickname())) {
            tvName.setText(item.getNickname());
        }
        tvTime.setText(item.getTime());
        postId=item.getSource_id();
        tvPostTitle.setText(item.getSource_name());
        tvPlatLevel.setText("LV"+item.getLevel());

        ivLike.setImageResource(item.getIs_liked() == 1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_good_default);
        tvLikeNum.setTextColor(mContext.getResources().getColor(item.getIs_liked() == 1 ? R.color.red_sharp : R.color.time_gray_text));
        int status = item.getStatus();
        // Bit value 4 of status turns on the pinned marker: status 6 gives 6 & 4 = 4, so it is
        // visible, while status 3 gives 0, so it is hidden.
        boolean isTop = (status & 4) != 0;
        ivTop.setVisibility(isTop ? View.VISIBLE : View.GONE);

        String medalIcon = item.getMedal_icon();
        if (!TextUtils.isEmpty(medalIcon)) {
            ivMedalView.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayAvatar(mContext, ivMedalView, medalIcon, R.mipmap.placeholder_horizontal);
        } else {
            ivMedalView.setVisibility(View.GONE);
        }

        tvContent.setText(item.getContent());
        tvLikeNum.setText(String.valueOf(item.getLikes()));
        ImageLoaderUtil.displayAvatar(mContext, civAvatar, item.getAvatar());
        // getVipIcon returns -1 when no badge applies, which hides the VIP icon rather than
        // leaving an older image in it.
        int vipRes = AppConfig.get().getVipIcon(mContext, item.getVip(), item.getVip_type());
        if (vipRes!=-1){
            ivVipIcon.setImageResource(vipRes);
        }
        ivVipIcon.setVisibility(vipRes==-1?View.GONE:View.VISIBLE);
        initCommentImageDatas(item);
    }
    /**
     * The row is removed locally right after the delete request, without waiting for
     * onDeleteCommentSuccess; the id is read before remove because removal shifts the later rows.
     */
    private void displayDeleteCommentDialog(final int position) {
        String content = "确定删除此条评论？";
        final BaseDialog deleteDialog = new BaseDialog(content, null, "确定", "取消");
        deleteDialog.show(getSupportFragmentManager(),null);
        deleteDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
            @Override
            public void PositiveOnClick() {
                deleteDialog.dismiss();
                int id = commentAdapter.getItem(position).getId();
                presenter.deleteComment(id, position);
                commentAdapter.remove(position);
            }
        });
    }

    @Override
    public void onGetCommentListFail(String msg) {
        dismissProgressDialog();
        showToast(msg);
        ptrLayout.refreshComplete();
        // Paging is re-enabled so a later scroll to the bottom can retry.
        enableLoadMore = true;
        // A failure message containing the deletion word replaces the page with a custom empty
        // view saying the comment was deleted, and pull-to-refresh is switched off; other failures
        // show the generic error view.
        if (msg.contains("删除")) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            View view=getLayoutInflater().inflate(R.layout.custom_empty_view,null);
            TextView empty_view_tv = view.findViewById(R.id.empty_view_tv);
            empty_view_tv.setText("评论已被删除");
            multipleStatusView.showEmpty(view,param);

            ptrLayout.setEnabled(false);
        } else {
            multipleStatusView.showError();
        }
        // With no rows loaded, pull-to-refresh is switched off even for the error case.
        if (commentAdapter.getData().size() == 0) {
            ptrLayout.setEnabled(false);

        }
    }

    @Override
    public void onLikeSuccess(boolean isLike, int position) {
        // Only a positive like changes state: the count goes up by one locally, for example 7 to
        // 8, and the icon and color switch to the liked style.
        if (isLike) {
            int like = replyDetail.getLikes();
            replyDetail.setLikes(like + 1);
            replyDetail.setIs_liked(1);

            tvLikeNum.setText(String.valueOf(replyDetail.getLikes()));
            setIsLiked();
        }
    }
    /**
     * Index 0 is always copy, and index 1 exists only when deletion is allowed, so which == 1 can
     * only occur when isGiveDelete is true; the delete step uses currentIndex, which callers fill
     * from the adapter's parentPosition, not position.
     */
    public void displayActionDialog(boolean isGiveDelete, final int position,  int currentIndex, final String userName, final String commentContent) {
        ArrayList<String> items = new ArrayList<>();
        items.add("复制文字");
        if (isGiveDelete) {
            items.add("删除评论");
        }
        BottomSelectDialog dialog = BottomSelectDialog.newInstance(items);
        dialog.setDimAmount(0.5f).setShowBottom(true);
        dialog.setOnItemSelectListener(new BottomSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(int which) {
                if (which == 0) {
                    AppUtils.copy2Clipboard(mContext, commentContent);
                    showCustomToast("已复制" + userName + "的评论");
                } else if(which==1){
                    displayDeleteCommentDialog(currentIndex);
                }
            }
        });
        dialog.show(getSupportFragmentManager());

    }


    @Override
    public void onLikeFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onDeleteCommentSuccess(int id) {
        LogUtil.d("删除成功");
    }

    @Override
    public void onDeleteCommentFail(String msg) {
        LogUtil.d("删除失败:"+msg);
    }

    @Override
    public void onCommentSuccess(int replyId, boolean isFengHuo) {
        showCustomToast("评论成功");

        // After a successful comment, paging is reset and page 1 is fetched again, so the new
        // reply shows up in the replaced list.
        presenter.setCurPage(1);
        presenter.getCommentList(parentId);
    }

    @Override
    public void onCommentFail(String msg) {
        showCustomToast(msg);
    }

    /**
     * Reapplies the like icon and count color from replyDetail's liked flag, matching what
     * convertCommonLayout draws on first load.
     */
    private void setIsLiked() {
        int icon = replyDetail.getIs_liked() == 0 ? R.mipmap.ic_good_default : R.mipmap.ic_big_red_good;
        ivLike.setImageResource(icon);
        tvLikeNum.setTextColor(mContext.getResources().getColor(replyDetail.getIs_liked() == 1 ? R.color.red_sharp : R.color.time_gray_text));
    }

    private void initCommentImageDatas(ReplyDetailBean replyDetailBean) {
        // A null or empty image list hides the grid and skips adapter setup.
        if (replyDetailBean.getImages() == null || replyDetailBean.getImages().isEmpty()) {
            rvImage.setVisibility(View.GONE);
            return;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        // The divider is added only once, so rebuilding the grid does not stack decorations.
        if (rvImage.getItemDecorationCount()==0){

            rvImage.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.white_divider_5_bg));
        }
        rvImage.setLayoutManager(gridLayoutManager);



        // Each cell is a third of the screen width after 92dp of margin: on a 1080px-wide screen
        // where 92dp is 276px, (1080 - 276) / 3 = 268px squares.
        final int width = (DensityUtil.deviceWidth(this) - DensityUtil.dip2px(this, 92))/3;

        ArrayList<String> images = new ArrayList<>();
        for (ImageBean bean : replyDetailBean.getImages()) {
            images.add(bean.getUrl());
        }
        CommonAdapter<String> imageAdapter = new CommonAdapter<String>(R.layout.item_postdetial_commentimage, images) {
            @Override
            public void convertViewItem(final BaseViewHolder holder, final String imageUrl) {
                ImageView ivPost = holder.getView(R.id.ivPost);


                ivPost.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                // The GIF marker shows only when AppUtils.isGifUrl matches the URL.
                holder.setVisible(R.id.ivGifFlag, AppUtils.isGifUrl(imageUrl));

                ImageLoaderUtil.display(mContext, ivPost, imageUrl, R.mipmap.placeholder_square);
                // Registering the image as a child view routes its taps to the item-child listener
                // below.
                holder.addOnClickListener(R.id.ivPost);
            }
        };
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds preview entries with each thumbnail's on-screen bounds for the opening
                // transition; empty URLs and cells that are not currently attached children of the
                // layout manager get no entry.
                List<String> list = imageAdapter.getData();
                RecyclerView.LayoutManager layoutManager = rvImage.getLayoutManager();
                ArrayList<ImageViewInfo> imageInfo = new ArrayList<>();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String url = list.get(i);
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    ImageViewInfo viewInfo;

                        viewInfo = new ImageViewInfo(url);

                    View view1 = layoutManager.getChildAt(i);
                    if (view1 != null) {
                        View thumbView = view1.findViewById(R.id.ivPost);
                        Rect bounds = new Rect();
                        if (thumbView != null) {
                            ((ImageView) thumbView).getGlobalVisibleRect(bounds);
                        }
                        viewInfo.setBounds(bounds);
                        viewInfo.setThumbUrl(url);
                        imageInfo.add(viewInfo);
                    }
                }
                // Opens the image browser at the tapped position with dot indicators, dragging
                // disabled and the extra menu hidden.
                GPreviewBuilder.from(CommentReplyDetailActivityV2.this)
                        .to(ImageBrowserActivity.class)
                        .setData(imageInfo)
                        .setCurrentIndex(position)
                        .setDrag(false)
                        .setMoreItemGone(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        rvImage.setAdapter(imageAdapter);
    }
}
