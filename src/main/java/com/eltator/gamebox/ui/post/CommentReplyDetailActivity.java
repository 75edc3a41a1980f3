/*
 * Shows one reply with its child comments as a paged list, and lets the user like, reply to,
 * delete and copy those comments or open their authors' cards. The activity reads parentId,
 * businessType and isLast from its launching intent, builds the pull-to-refresh layout and the
 * adapter, then asks CommentReplyDetailPresenter for the list. The public onXxx result methods
 * fill the header from ReplyDetailBean and the rows from CommentBean. A refresh resets the
 * presenter to page 1, and reaching the bottom of the outer scroll view fetches the next page,
 * gated by enableLoadMore. When isLast is false the screen listens for a finishEvent, which a
 * last-level screen's close button posts before finishing itself.
 */
package com.eltator.gamebox.ui.post;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.ReplyDetailBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.presenter.CommentReplyDetailPresenter;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.NumberUtils;
import com.eltator.gamebox.widget.CommentInputDialog;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子回复详情页
 */
public class CommentReplyDetailActivity extends BaseActivity {

    /**
     * Created in initData; the refresh handler and click listeners read this field only when they
     * fire, not when they are registered.
     */
    CommentReplyDetailPresenter presenter;
    //回复详情
    ReplyDetailBean replyDetail;
    //评论列表
    CommonAdapter<CommentBean> commentAdapter;

    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.iv_medal_icon)
    ImageView ivMedalView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;
    @BindView(R.id.tv_plat_level)
    TextView tvPlatLevel;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.scrollView)
    RecyclerViewForScrollView scrollView;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R.id.tv_comment)


    TextView tvComment;
    private int parentId; //回复id
    private int businessType; //业务类型
    private boolean isLast; //是否是最后一层回复
    /**
     * Set true after each list response, on success or failure, and set false as soon as a
     * load-more starts, so the bottom-of-scroll listener asks for at most one page at a time.
     */
    private boolean enableLoadMore;
    private int replyId; //回复的评论id

    /**
     * Stores parentId under the key "id"; initView reads the same three keys back, so the key
     * strings must match on both sides.
     */
    public static void start(Context context, int parentId, int businessType, boolean isLast) {
        Intent starter = new Intent(context, CommentReplyDetailActivity.class);
        starter.putExtra("id", parentId);
        starter.putExtra("businessType", businessType);
        starter.putExtra("isLast", isLast);
        context.startActivity(starter);
    }

    /**
     * Uses business type 2, the same value initView falls back to when the extra is absent.
     */
    public static void start(Context context, int parentId, boolean isLast) {
        start(context, parentId, 2, isLast);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // A missing id yields 0 and a missing isLast yields false, which keeps the close button
        // hidden and the finishEvent subscription active.
        parentId = getIntent().getIntExtra("id", 0);
        businessType = getIntent().getIntExtra("businessType", 2);
        isLast = getIntent().getBooleanExtra("isLast", false);
        if (isLast) {
            ivClose.setVisibility(View.VISIBLE);
        }
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
    }

    @Override
    protected void initData() {
        presenter = new CommentReplyDetailPresenter();
        if (!isLast) {
            // Only non-last levels subscribe, so when a last-level screen's close button posts
            // finishEvent, these earlier screens finish along with it.
            mRxManager.on("finishEvent", new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    finish();
                }
            });
        }
        // The first request runs with whatever page the new presenter starts on; the header and
        // rows are both filled from its response.
        loadNextPageData();
    }

    //初始化下拉刷新
    private void initRefreshLayout() {
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 makes onGetCommentListSuccess replace the rows instead of
                // appending them.
                presenter.setCurPage(1);
                loadNextPageData();
            }
        });
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //初始化适配器
    private void initAdapter() {
        final List<CommentBean> commentBeans = new ArrayList<>();
        commentAdapter = new CommonAdapter<CommentBean>(R.layout.item_comment_info, commentBeans) {
            @Override
            public void convertViewItem(BaseViewHolder holder, CommentBean item) {
                holder.setText(R.id.tv_name, item.getNickname());
                TextView glidBar = holder.getView(R.id.tv_content);
                holder.setText(R.id.tv_time, item.getTime());
                holder.setImageResource(R.id.iv_like, item.getIs_liked() == 1 ?
                        R.mipmap.ic_good_click_orange :
                        R.mipmap.ic_good_default);
                holder.setText(R.id.tv_like_num, NumberUtils.getNumberStr(item.getLikes()));
                // Liked rows use the accent colour for the count, others the grey time colour,
                // matching the icon chosen just above.
                holder.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(item.getIs_liked()
                        == 1 ? R.color.maincolorAccent : R.color.time_gray_text));
                holder.setText(R.id.tv_plat_level, "Lv" + item.getLevel());
                TextView userTitleTv = holder.getView(R.id.tv_user_title);
                if (!TextUtils.isEmpty(item.getUser_title())) {
                    userTitleTv.setText(item.getUser_title());
                    userTitleTv.setVisibility(View.VISIBLE);
                } else {
                    userTitleTv.setVisibility(View.GONE);
                }
                //勋章
                ImageView ivMedalView = holder.getView(R.id.iv_medal_icon);
                if (!TextUtils.isEmpty(item.getMedal_icon())) {
                    ivMedalView.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayAvatar(mContext, ivMedalView, item.getMedal_icon(), R.mipmap.placeholder_horizontal);
                } else {
                    ivMedalView.setVisibility(View.GONE);
                }
                //VIP等级
                int vipIconRes = AppConfig.get().getVipIcon(mContext, item.getVip(), item.getVip_type());
                ImageView ivVipIcon = holder.getView(R.id.iv_vip_icon);
                if (vipIconRes != -1) {
                    ivVipIcon.setImageResource(vipIconRes);
                    ivVipIcon.setVisibility(View.VISIBLE);
                } else {
                    ivVipIcon.setImageDrawable(null);
                    ivVipIcon.setVisibility(View.GONE);
                }
                // On a non-last level each row shows its own content plus a reply counter that
                // opens the next level; with zero replies the counter shows the plain reply label
                // instead of a number.
                if (!isLast) {
                    glidBar.setText(item.getContent());
                    holder.setVisible(R.id.tv_reply_num, true);
                    if (item.getReplys() == 0) {
                        holder.setText(R.id.tv_reply_num, getString(R.string.msg_reply));
                    } else {
                        holder.setText(R.id.tv_reply_num, getString(R.string.msg_reply_num, item.getReplys()));
                    }
                    holder.addOnClickListener(R.id.tv_reply_num);
                } else {
                    // On the last level, a row whose reply_id differs from the header reply's id
                    // answers another row, so its text becomes its content followed by
                    // "//@nickname :quoted content". This reads replyDetail, which
                    // onGetCommentListSuccess stores before it sets the rows.
                    if (item.getReply_id() != replyDetail.getId()) {
                        //这个是部分回复
                        glidBar.setText("");
                        String replyName = "//@" + item.getReply_nickname();
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(replyName);
                        // The span runs from index 2 to the string's end, covering "@nickname":
                        // for "Ann", "//@Ann" has length 6, so indices 2 to 6 are coloured; an
                        // empty nickname gives "//@" and colours only "@".
                        spannableStringBuilder2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.assistcolor)),
                                2, TextUtils.isEmpty(item.getReply_nickname()) ? 3 : 3 + item.getReply_nickname().length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // Empty content is replaced by a single space, so the quoted part is
                        // appended to non-empty text.
                        glidBar.setText(TextUtils.isEmpty(item.getContent()) ? " " : item.getContent());
                        glidBar.append(spannableStringBuilder2);
                        String replyStr = " :" + item.getReply_content();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(replyStr);
                        // The span covers the whole quote: content "hi" gives " :hi" of length 4,
                        // coloured from 0 to 4; empty content colours just " :".
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.maintitlecolor)),
                                0, TextUtils.isEmpty(item.getReply_content()) ? 2 : 2 + item.getReply_content().length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        glidBar.append(spannableStringBuilder);
                        holder.setVisible(R.id.tv_reply_num, false);
                    } else {
                        glidBar.setText(item.getContent());
                    }
                }
                //置顶
                holder.setVisible(R.id.iv_top, item.getIs_god() == 1);
                ImageView civAvatar = holder.getView(R.id.civ_avatar);
                ImageLoaderUtil.displayAvatar(mContext, civAvatar, item.getAvatar());
                //判断是否是自己的评论
                View deleteTv = holder.getView(R.id.tv_delete);
                // The delete control appears only on the current user's own comments.
                boolean isMy = AppConfig.get().isMyself(item.getUser_id());
                deleteTv.setVisibility(isMy ? View.VISIBLE : View.GONE);

                holder.addOnClickListener(R.id.ll_user_info);
                holder.addOnClickListener(R.id.ll_like);
                holder.addOnClickListener(R.id.tv_delete);
                holder.addOnLongClickListener(R.id.tv_content);
            }
        };
        // The end tip shown when no pages remain is the end-of-comments string.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTip(getResources().getString(R.string.msg_end_comment));
        commentAdapter.setLoadMoreView(customLoadMoreView);
        // This adapter callback is left empty; the scroll listener below drives paging, because
        // the list sits inside an outer scroll view.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        });
        scrollView.setOnScrollChangeListener(new RecyclerViewForScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(RecyclerViewForScrollView scrollView, int x, int y, int oldx, int oldy) {
                //滚动到底部时加载更多
                if (y == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                    LogUtil.d("onScrollChanged:" + enableLoadMore);
                    if (enableLoadMore) onLoadMoreRequested();
                }
            }
        });
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_like: //点赞
                        // Liking needs an access token; without one the login screen opens
                        // instead.
                        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        // An already liked comment is ignored, so there is no unlike path here.
                        if (commentAdapter.getItem(position).getIs_liked() == 1) {
                            return;
                        }
                        // Type 2 and the row position go to the presenter so that onLikeSuccess
                        // can update this exact row.
                        presenter.likeUp(AppConfig.get().getAccessToken(), 2,
                                commentAdapter.getItem(position).getId(), position);

                        break;
                    case R.id.tv_reply_num: //进入下一级回复
                        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        int itemId = commentAdapter.getItem(position).getId();
                        // With no replies a comment dialog opens here: on the last level the
                        // header reply is the parent and the row becomes replyId, otherwise the
                        // row is both. With replies, a new last-level page opens for that row.
                        if (commentAdapter.getItem(position).getReplys() == 0) {
                            int id = isLast ? replyDetail.getId() : itemId;
                            displayCommentDialog(id, itemId, "@" + commentAdapter.getItem(position)
                                    .getNickname(), true);
                        } else {
                            start(mContext, itemId, businessType, true);
                        }
                        break;
                    case R.id.ll_user_info: //个人详情
                        MyBusinessCardActivity.startAction(mContext, commentAdapter.getItem(position).getUser_id(), "");
                        break;
                    case R.id.tv_delete: //删除评论
                        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        displayDeleteCommentDialog(position);
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_content) {
                    // Copies the raw content only, not the quoted "//@" part a last-level row may
                    // display.
                    AppUtils.copy2Clipboard(mContext, commentAdapter.getItem(position).getContent());
                    showCustomToast("已复制" + commentAdapter.getItem(position).getNickname() + "的评论");
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(mContext);
                    return;
                }
                //在点击Item评论时 为了区分parent字段   传入点击item的id值
                int itemId = commentAdapter.getItem(position).getId();
                // Same parent rule as the reply counter: on the last level, replies stay under the
                // header reply and record the tapped row as replyId.
                int id = isLast ? replyDetail.getId() : itemId;
                displayCommentDialog(id, itemId, "@" + commentAdapter.getItem(position).getNickname(), true);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(commentAdapter);
    }

    //加载下一页数据
    private void loadNextPageData() {
        presenter.getCommentList(parentId);
    }

    //加载更多
    private void onLoadMoreRequested() {
        // Cleared before posting, so further scroll events at the bottom do nothing until a
        // response sets it again.
        enableLoadMore = false;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // When the presenter reports no more pages, the adapter shows its end state; true
                // for an empty list hides the end tip instead of showing it under nothing.
                if (!presenter.isHasMoreData()) {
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
            // Detaches the presenter so late responses do not reach this finished screen.
            presenter.detachView();
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_like, R.id.ll_user_info, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Posting before finishing lets every non-last level subscribed in initData close
                // too.
                mRxManager.post("finishEvent", new Object());
                finish();
                break;
            case R.id.ll_like://点赞
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                // Liking, commenting and opening the author are ignored until the header reply has
                // loaded.
                if (replyDetail == null) return;
                if (replyDetail.getIs_liked() == 1) {
                    return;
                }
                // Position -1 marks the header, so onLikeSuccess updates replyDetail instead of a
                // row.
                presenter.likeUp(AppConfig.get().getAccessToken(), 2,
                        replyDetail.getId(), -1);
                break;
            case R.id.tv_comment:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                if (replyDetail == null) return;

                // Commenting on the page's own reply passes parentId as both parent and reply id
                // with isReply false, so onCommentSuccess reloads without opening another level.
                displayCommentDialog(parentId, parentId, "写评论", false);
                break;
            case R.id.ll_user_info: //跳转个人主页
                if (replyDetail == null) return;
                MyBusinessCardActivity.startAction(mContext, replyDetail.getUser_id(), "");
                break;
        }
    }

    /**
     * 展示评论对话框
     */
    private void displayCommentDialog(final int parentId, final int replyId, String hint,
                                      final boolean isReply) {
        // The hint text becomes the dialog's placeholder, such as "@nickname" for replies or the
        // write-comment prompt for the header.
        CommentInputDialog dialog = (CommentInputDialog) CommentInputDialog.newInstance(hint)
                .setDimAmount(0.5f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());

        dialog.setListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                // replyDetail is read when the user sends, not when the dialog opens; its business
                // id and this activity's businessType travel with the dialog's parent and reply
                // ids.
                presenter.comment(parentId, replyDetail.getBusiness_id(), businessType, replyId, content, isReply);
            }
        });

    }

    //获取评论列表
    public void onGetCommentListSuccess(ReplyDetailBean replyDetail, List<CommentBean> data) {
        dismissProgressDialog();
        // Stored even when null, while the header views are only updated for a non-null value.
        this.replyDetail = replyDetail;
        scrollView.setVisibility(View.VISIBLE);
        if (replyDetail != null) {
            convertCommonLayout(replyDetail);
        }

        // Page 1 replaces the list, as after a refresh or a new comment; later pages append and
        // end the load-more spinner.
        if (presenter.getCurPage() == 1) {
            commentAdapter.setNewData(data);
        } else {
            commentAdapter.addData(data);
            commentAdapter.loadMoreComplete();
        }
        // Re-enabled on every success so the next bottom-of-scroll can ask for another page.
        enableLoadMore = true;
        if (!presenter.isHasMoreData()) {
            // An empty list hides the end tip; a non-empty one shows it below the last row.
            commentAdapter.loadMoreEnd(commentAdapter.getData().size() < 1);
        }
        // Ends the pull-to-refresh animation whether this response came from a refresh or a
        // load-more.
        ptrLayout.refreshComplete();
    }

    private void convertCommonLayout(ReplyDetailBean data) {
        // An empty nickname leaves the previous name in place rather than blanking it.
        if (!TextUtils.isEmpty(data.getNickname())) {
            tvName.setText(data.getNickname());
        }
        tvTime.setText(data.getTime());
        tvPlatLevel.setText("LV" + data.getLevel());
        ivLike.setImageResource(data.getIs_liked() == 1 ? R.mipmap.ic_good_click_orange :
                R.mipmap.ic_good_default);
        tvLikeNum.setTextColor(mContext.getResources().getColor(data.getIs_liked() ==
                1 ? R.color.maincolorAccent : R.color.time_gray_text));
        if (!TextUtils.isEmpty(data.getUser_title())) {
            tvUserTitle.setText(data.getUser_title());
            tvUserTitle.setVisibility(View.VISIBLE);
        } else {
            tvUserTitle.setVisibility(View.GONE);
        }
        //勋章
        if (!TextUtils.isEmpty(data.getMedal_icon())) {
            ivMedalView.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayAvatar(mContext, ivMedalView, data.getMedal_icon(), R.mipmap.placeholder_horizontal);
        } else {
            ivMedalView.setVisibility(View.GONE);
        }
        tvContent.setText(data.getContent());
        // The header shows the raw like count, whereas rows format theirs with NumberUtils.
        tvLikeNum.setText(String.valueOf(data.getLikes()));
        ImageLoaderUtil.displayAvatar(mContext, civAvatar, data.getAvatar());
        //VIP等级
        int vipIconRes = AppConfig.get().getVipIcon(mContext, data.getVip(), data.getVip_type());
        // The image is only replaced when an icon applies; visibility alone hides it otherwise.
        if (vipIconRes != -1) {
            ivVipIcon.setImageResource(vipIconRes);
        }
        ivVipIcon.setVisibility(vipIconRes != -1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_comment_reply_detail;
    }
    //展示删除评论对话框

    private void displayDeleteCommentDialog(final int position) {
        // Deletion waits for confirmation in this dialog.
        final BaseDialog baseDialog = new BaseDialog("确定删除此条评论？", null, "确定", "取消");
        baseDialog.show(getSupportFragmentManager(), null);
        baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
            @Override
            public void PositiveOnClick() {
                baseDialog.dismiss();
                // The row is read when the user confirms, and the same position goes to the
                // presenter so onDeleteCommentSuccess removes that index.
                int itemId = commentAdapter.getItem(position).getId();
                presenter.deleteComment(itemId, position);
            }
        });
    }

    //加载评论列表失败
    public void onGetCommentListFail(String message) {
        dismissProgressDialog();
        this.showToast(message);
        ptrLayout.refreshComplete();
        // Re-enabled after a failure as well, so scrolling to the bottom again retries the load.
        enableLoadMore = true;
    }

    //点赞成功
    public void onLikeSuccess(boolean isComment, int position) {
        // Only comment likes are handled; when isComment is false the screen is left unchanged.
        if (isComment) {
            if (position != -1) {
                //评论点赞成功
                // The row is updated locally, setting liked and adding one to likes, without
                // reloading the list.
                commentAdapter.getItem(position).setIs_liked(1);
                commentAdapter.getItem(position).setLikes(commentAdapter.getItem(position).getLikes() + 1);
                commentAdapter.notifyDataSetChanged();
            } else {
                // Position -1 means the header reply: its count and flag are updated in place and
                // the like control restyled, without a reload.
                replyDetail.setLikes(replyDetail.getLikes() + 1);
                replyDetail.setIs_liked(1);
                tvLikeNum.setText(String.valueOf(replyDetail.getLikes()));
                setIsLiked();
            }
        }
    }

    //点赞失败
    public void onLikeFail(String message) {
        showCustomToast(message);
    }

    //删除评论成功
    public void onDeleteCommentSuccess(int position) {
        showCustomToast("删除成功");
        //删除评论
        commentAdapter.remove(position);
    }

    //删除评论失败
    public void onDeleteCommentFail(String msg) {
        showCustomToast(msg);
    }

    //评论成功
    public void onCommentSuccess(int id, boolean isReply) {
        showCustomToast("评论成功");
        //重新请求数据
        presenter.setCurPage(1);
        // Reloading page 1 replaces the rows, so the new comment appears without a manual refresh.
        presenter.getCommentList(parentId);
        //不是最后一层回复，评论后直接调整到最新一层
        if (!isLast && isReply) {
            start(mContext, id, businessType, true);
        }
    }

    //评论失败
    public void onCommentFail(String message) {
        showCustomToast(message);
    }


    /**
     * Restyles the header like control from replyDetail.is_liked, using ic_big_red_good and
     * red_sharp for the liked state rather than the icon and colour convertCommonLayout sets.
     */
    private void setIsLiked() {
        int likeIcon = replyDetail.getIs_liked() == 0 ?
                R.mipmap.ic_good_default :
                R.mipmap.ic_big_red_good;
        ivLike.setImageResource(likeIcon);
        tvLikeNum.setTextColor(mContext.getResources().getColor(replyDetail.getIs_liked() ==
                1 ? R.color.red_sharp : R.color.time_gray_text));
    }

}
