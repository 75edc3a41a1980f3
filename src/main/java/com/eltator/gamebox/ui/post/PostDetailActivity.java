/*
 * Shows one post in full (author header, text, images or a single video, an optional vote card,
 * tip avatars and a paged list of comments with nested replies) and lets the user like, follow,
 * share, tip, comment with images and delete their own comments. initData creates
 * PostDetailPresenter and fires the detail, comment-page and tip-option requests. Results come
 * back through the PostDetailView callbacks, which fill the views and keep postDetail, sendList
 * and source for later clicks. Every comment reload calls presenter.setCurPage(1) first, and
 * onGetCommentListSuccess replaces or appends by reading getCurPage. Scrolling drives both comment
 * paging and the cross-fade between the large and small headers, and the photo picker's result is
 * handed back to the open image comment dialog.
 */
package com.eltator.gamebox.ui.post;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.classic.common.MultipleStatusView;
import com.previewlibrary.GPreviewBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.Dialog.ShareCollectDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.ImageBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.PostDetailBean;
import com.eltator.gamebox.bean.RefreshNumBean;
import com.eltator.gamebox.bean.ReplyInfoBean;
import com.eltator.gamebox.bean.SelectPhotoInfo;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.bean.UserAvatarBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.hybird.WebViewActivity;
import com.eltator.gamebox.component.image.ImageBrowserBottomActivity;
import com.eltator.gamebox.component.image.ImageViewInfo;
import com.eltator.gamebox.component.videoplayer.SimpleControlVideo;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.game.adapter.ModuleImageAdapter;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.presenter.PostDetailPresenter;
import com.eltator.gamebox.ui.post.view.PostDetailView;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.NumberUtils;
import com.eltator.gamebox.utils.TCUtils;
import com.eltator.gamebox.widget.BottomSelectDialog;
import com.eltator.gamebox.widget.CommentInputDialog;
import com.eltator.gamebox.widget.CommentInputImageDialog;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.eltator.gamebox.widget.DividerGridItemDecoration;
import com.eltator.gamebox.widget.RecyclerViewForScrollView;
import com.eltator.gamebox.widget.SendIntegralDialogV2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Serves as the presenter's view and as the item listener for the post image grid built in
 * displayImages; the comment list uses its own SimpleClickListener set up in initAdapter instead.
 */
public class PostDetailActivity extends BaseActivity implements PostDetailView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    /**
     * Top-level comments; each bound row builds its own CommentReplyAdapter for the nested
     * replies, and positions in this adapter are what the like, reply and delete callbacks carry
     * back.
     */
    CommonAdapter<CommentBean> commentAdapter;
    /**
     * Rebuilt on every displayImages call, so it always matches the latest detail response.
     */
    ModuleImageAdapter moduleImageAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private int postId;
    @BindView(R.id.avatar_recycler_view)
    RecyclerView avatarRecyclerView;
    CommonAdapter<UserAvatarBean> avatarAdapter;
    @BindView(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;
    @BindView(R.id.iv_medal_icon)
    ImageView ivMedalView;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_focus_status)
    TextView tvFocusStatus;
    @BindView(R.id.split_divider_view)
    View splitDividerView;
    @BindView(R.id.tv_plat_level)
    TextView tvPlatLevel;
    PostDetailPresenter presenter;
    @BindView(R.id.scroll_view)
    RecyclerViewForScrollView scrollView;
    @BindView(R.id.loHeaderBig)
    View loHeaderBig;
    @BindView(R.id.loHeaderSmall)
    View loHeaderSmall;
    @BindView(R.id.ll_user_info)
    View ll_user_info;
    /**
     * Set the first time a post with videos arrives; once non-null, later detail refreshes return
     * before touching the player again, so playback is not reset by a refresh.
     */
    List<CustomItemBean.VideosBean> videos;
    @BindView(R.id.simple_video)
    SimpleControlVideo simpleVideo;
    @BindView(R.id.fl_video_layout)
    FrameLayout flVideoLayout;
    @BindView(R.id.tvBigName)
    TextView tvBigName;
    @BindView(R.id.tv_vote_title)
    TextView tv_vote_title;
    @BindView(R.id.tv_vote_content)
    TextView tv_vote_content;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_vote_img)
    ImageView iv_vote_img;
    @BindView(R.id.iv_vote_bg)
    ImageView iv_vote_bg;
    @BindView(R.id.fl_vote_layout)
    View  fl_vote_layout;
    @BindView(R.id.fl_top_bar)
    FrameLayout flTopBar;
    @BindView(R.id.tv_integral_tip)
    TextView tvIntegralTip;
    @BindView(R.id.rl_comment_header)
    View commentHeaderView;
    @BindView(R.id.title_split)
    View titleSplit;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tvCircleName)
    TextView tvCommunityName;
    @BindView(R.id.tvTalk)
    TextView tvTalk;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R.id.rgOrder)
    RadioGroup rgOrder;
    /**
     * Latest post from onGetDataListSuccess, null until the first response, which is why most
     * click handlers bail out on null. Like, comment, subscribe and collect counters are updated
     * in place after each action instead of refetching.
     */
    private PostDetailBean postDetail;
    /**
     * Inflated once in initRefreshLayout and handed to commentAdapter as its empty view when the
     * first page comes back with nothing.
     */
    View emptyView;
    public static int SORT_HOT = 1;
    public static int SORT_TIME = 2;
    /**
     * Order passed to every getCommentList call; only rgOrder changes it, and a change restarts
     * paging at page 1.
     */
    int sort = SORT_TIME;
    /**
     * False while a page request is in flight so the bottom-of-scroll check does not fire
     * duplicate requests; both comment-list callbacks set it back to true.
     */
    private boolean enableLoadMore = true;
    /**
     * Tip amounts offered by SendIntegralDialogV2; stays null until onGetIntegralInfoSuccess, and
     * displayIntegralDialog does nothing while it is null or empty.
     */
    ArrayList<Integer> sendList;
    /**
     * The user's integral total from onGetIntegralInfoSuccess, reduced locally after each
     * successful tip, e.g. 100 minus a tip of 20 leaves 80.
     */
    int source;
    private int replyId;
    /**
     * Request code that ties the Matisse picker result back to onActivityResult.
     */
    private int REQUEST_CODE_CHOOSE = 1;
    /**
     * Dialog for top-level comments; onActivityResult, startSelectPhoto and onCommentSuccess reach
     * it through this field, so it must be assigned before the picker is opened.
     */
    CommentInputImageDialog commentInputImageDialog;

    /**
     * Opens the post without the comment flag.
     */
    public static void start(Context context, int postId) {
        start(context, postId, false);
    }

    public static void start(Context context, int postId, boolean isComment) {
        // The post id travels as the int extra "id", which initView reads first.
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", postId);
        intent.putExtra("isComment", isComment);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such
        // as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Maps a photo's content Uri to the file path recorded when it was captured in the picker, so
     * later picker results that include that photo can get the real path back.
     */
    private HashMap<Uri, String> capturePathMap = new HashMap<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void initView() {
        // The id is resolved in three steps, each only while it is still 0: the int extra "id",
        // then a string "jump_value" in the extras, then a "jump_value" query parameter on the
        // launching Uri. Integer.valueOf throws NumberFormatException if a jump_value is not a
        // decimal integer.
        postId = getIntent().getIntExtra("id", 0);
        if (postId == 0 && getIntent().getExtras() != null && getIntent().getExtras().containsKey("jump_value")) {
            postId = Integer.valueOf(getIntent().getExtras().getString("jump_value"));
        }
        if (postId == 0 && getIntent().getData() != null && getIntent().getData().getQueryParameter("jump_value") != null) {
            postId = Integer.valueOf(getIntent().getData().getQueryParameter("jump_value"));
        }
        // All three setups must run before initData, because the presenter callbacks write
        // straight into these adapters and into ptrLayout.
        initRefreshLayout();
        initRecyclerView();
        initAdapter();

        // Long-pressing the post body copies its trimmed text to the clipboard; returning true
        // consumes the press so no click follows it.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String content = tvContent.getText().toString().trim();
                AppUtils.copy2Clipboard(mContext, content);
                showCustomToast("已复制内容");
                return true;
            }
        });
    }

    private void initRefreshLayout() {
        // 阻尼系数
        ptrLayout.setResistance(2.6f);
        //刷新时保持头部
        ptrLayout.setKeepHeaderWhenRefresh(true);
        //横向滑动时禁用下拉
        ptrLayout.disableWhenHorizontalMove(true);
        // Pull-to-refresh resets paging to page 1 and reloads both the post and the first comment
        // page; onGetCommentListSuccess and onGetCommentListFail end the refresh animation.
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.setCurPage(1);
                presenter.getPostDetail(postId);
                loadNextPageData();
            }
        });
        // Inflated with a null parent because it is only attached later, as the adapter's empty
        // view.
        emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.empty_view_tv);
        textView.setText("赶快过来抢沙发");
    }

    private void initRecyclerView() {
        // Horizontal strip of avatars of users who tipped the post; any tap opens the full tip
        // history for this post.
        avatarRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<UserAvatarBean> avatarList = new ArrayList<>();
        avatarAdapter = new CommonAdapter<UserAvatarBean>(R.layout.item_avatar, avatarList) {
            @Override
            public void convertViewItem(BaseViewHolder helper, UserAvatarBean item) {
                ImageView ivHead = helper.getView(R.id.civ_avatar);
                ImageLoaderUtil.displayAvatar(mContext, ivHead, item.getAvatar());
            }
        };
        avatarRecyclerView.setAdapter(avatarAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Comments use a plain vertical list; the scrolling container is scrollView, not this
        // RecyclerView.
        commentRecyclerView.setLayoutManager(layoutManager);

        avatarRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SendHistoryActivity.start(mContext, postId);
            }
        });
    }


    private void initAdapter() {
        List<CommentBean> adapterList = new ArrayList<>();
        // Binds one top-level comment row: author, time, like state, level, images, nested
        // replies, title, medal, VIP badge and pin marker, then registers which child views report
        // clicks and long clicks.
        commentAdapter = new CommonAdapter<CommentBean>(R.layout.item_comment_info, adapterList) {
            @Override
            public void convertViewItem(final BaseViewHolder helper, CommentBean item) {
                ImageView ivHead = helper.getView(R.id.civ_avatar);
                ImageLoaderUtil.displayAvatar(mContext, ivHead, item.getAvatar());
                helper.setText(R.id.tv_name, item.getNickname());
                TextView tvContent = helper.getView(R.id.tv_content);
                helper.setText(R.id.tv_time, item.getTime());
                // A liked comment shows the red icon and red count; likes of 0 show an empty count
                // instead of "0".
                helper.setImageResource(R.id.iv_like, item.getIs_liked() == 1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_good_default);
                helper.setText(R.id.tv_like_num, item.getLikes() == 0 ? "" : NumberUtils.getNumberStr(item.getLikes()));
                helper.setTextColor(R.id.tv_like_num, mContext.getResources().getColor(item.getIs_liked() == 1 ? R.color.red_sharp : R.color.time_gray_text));
                helper.setText(R.id.tv_plat_level, "Lv" + item.getLevel());
                View deleteView = helper.getView(R.id.fl_delete);

                // 评论图片
                initCommentImageDatas(helper, item);

                // 楼中楼
                RecyclerView recyclerView = helper.getView(R.id.reply_recycler_view);
                // A new layout manager and reply adapter are created on every bind, so a recycled
                // row never keeps the previous comment's replies.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                if (CollectionUtils.isNullOrEmpty(item.getChild_reply())) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                CommentReplyAdapter replyAdapter = new CommentReplyAdapter(R.layout.item_reply_content, item.getChild_reply());

                // Reply callbacks receive the parent row position set below, which indexes back
                // into commentAdapter.
                replyAdapter.setListener(new CommentReplyAdapter.OnCommentItemListener() {
                    @Override
                    public void onUserNameClick(int parentPosition, boolean isAuthor, ReplyInfoBean bean) {
                        // isAuthor picks which name in the reply was tapped: the replier (user_id)
                        // or the person being replied to (reply_user_id).
                        int userId = isAuthor ? bean.getUser_id() : bean.getReply_user_id();
                        String nickName = isAuthor ? bean.getNickname() : bean.getReply_nickname();
                        MyBusinessCardActivity.startAction(mContext, userId, nickName);
                    }

                    @Override
                    public void onCommentClick(int parentPosition, int childPosition, ReplyInfoBean bean) {
                        // Replying needs a logged-in user; otherwise the login screen opens and
                        // nothing else happens.
                        if (AppConfig.get().getUserInfo()==null) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        int commentId = bean.getId();
                        // Tapping one's own reply opens the copy and delete menu; tapping someone
                        // else's opens a text-only reply box whose parent id and reply id are both
                        // that reply's id.
                        boolean mine = AppConfig.get().isMyself(bean.getUser_id());
                        boolean isPass = bean.getActions() == 1;
                        if (mine) {
                            displayActionDialog(isPass, parentPosition, childPosition, commentId, bean.getNickname(), bean.getContent());
                        } else {
                            displayCommentDialog(commentId, commentId, "回复" + bean.getNickname(), true, parentPosition);
                        }
                    }

                    // Long press opens the copy menu for any reply, without the login check used
                    // for taps; the delete entry appears only when actions equals 1.
                    @Override
                    public void onCommentLongClick(int parentPosition, int childPosition, ReplyInfoBean bean) {
                        boolean isPass = bean.getActions() == 1;
                        displayActionDialog(isPass, parentPosition, childPosition, bean.getId(), bean.getNickname(), bean.getContent());
                    }
                });
                // Layout position is captured at bind time and handed to the reply adapter, so
                // reply callbacks report the row index used by deletes and reply updates.
                replyAdapter.setParentPosition(helper.getLayoutPosition());
                recyclerView.setAdapter(replyAdapter);
                // With more than 3 replies the fl_delete container is shown and the footer reads
                // the total count, e.g. replys of 7 formats msg_reply_num_1 with 7; otherwise the
                // footer shows the plain reply label.
                if (item.getChild_reply() != null && item.getReplys() > 3) {
                    deleteView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reply_num, getString(R.string.msg_reply_num_1, item.getReplys()));
                } else {
                    deleteView.setVisibility(View.GONE);
                    helper.setText(R.id.tv_reply_num, getString(R.string.msg_reply));
                }
                TextView tvUserTitle = helper.getView(R.id.tv_user_title);
                if (!TextUtils.isEmpty(item.getUser_title())) {
                    tvUserTitle.setText(item.getUser_title());
                    tvUserTitle.setVisibility(View.VISIBLE);
                } else {
                    tvUserTitle.setVisibility(View.GONE);
                }
                ImageView ivMedal = helper.getView(R.id.iv_medal_icon);
                if (!TextUtils.isEmpty(item.getMedal_icon())) {
                    ivMedal.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayAvatar(mContext, ivMedal, item.getMedal_icon(), R.mipmap.placeholder_horizontal);
                } else {
                    ivMedal.setVisibility(View.GONE);
                }
                // getVipIcon returns -1 when there is no badge; the drawable is cleared in that
                // case so a recycled row does not keep another user's badge.
                int vipIcon = AppConfig.get().getVipIcon(mContext, item.getVip(), item.getVip_type());
                ImageView ivVip = helper.getView(R.id.iv_vip_icon);
                if (vipIcon != -1) {
                    ivVip.setImageResource(vipIcon);
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setImageDrawable(null);
                    ivVip.setVisibility(View.GONE);
                }
                tvContent.setText(item.getContent());

                // The pin marker iv_top shows when bit value 4 of status is set, e.g. status 5
                // (binary 101) shows it and status 3 does not.
                helper.setVisible(R.id.iv_top, (item.getStatus() & 0x00000004) != 0);
                // Child ids registered here are what the SimpleClickListener below switches on;
                // any id not registered never reaches it.
                helper.addOnClickListener(R.id.fl_avatar);
                helper.addOnClickListener(R.id.ll_like);
                helper.addOnClickListener(R.id.tv_content);
                helper.addOnClickListener(R.id.ll_head);
                helper.addOnClickListener(R.id.tv_reply_num);
                helper.addOnLongClickListener(R.id.tv_content);
                helper.addOnLongClickListener(R.id.ll_head);
            }
        };
        // The footer shows msg_end_comment once loadMoreEnd is called; actual paging is driven by
        // the scroll listener below, so this adapter callback is left empty.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTip(getResources().getString(R.string.msg_end_comment));
        commentAdapter.setLoadMoreView(customLoadMoreView);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });

        scrollView.setOnScrollChangeListener(new RecyclerViewForScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(RecyclerViewForScrollView scrollView, int x, int y, int oldx, int oldy) {

                // This holds only when y equals the child's full height minus the viewport height,
                // that is, at the exact bottom. enableLoadMore stops repeated requests while one
                // page is loading. onGetCommentListSuccess and onGetCommentListFail set it back to
                // true.
                if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                    LogUtil.d("onScrollChanged:" + enableLoadMore);
                    if (enableLoadMore) {
                        onLoadMoreRequested();
                    }
                }

                //滑动监听
                float scrolled = Float.valueOf(Math.abs(y));
                float bigHeaderAlpha = scrolled / Float.valueOf(ll_user_info.getHeight());
                loHeaderBig.setAlpha(bigHeaderAlpha);
                loHeaderSmall.setAlpha(1 - bigHeaderAlpha);

            }
        });

        // Handles clicks on the child views registered in convertViewItem; position indexes
        // commentAdapter directly.
        commentRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                    case R.id.ll_head:
                        // Comment text and header taps require a logged-in user; your own comment
                        // opens the copy and delete menu with childPosition -1 (a top-level
                        // comment), others open a text-only reply box.
                        if (AppConfig.get().getUserInfo() == null) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        int commentId = commentAdapter.getItem(position).getId();

                        boolean mine = AppConfig.get().isMyself(commentAdapter.getItem(position).getUser_id());
                        boolean isPass = commentAdapter.getItem(position).getActions() == 1;
                        if (mine) {
                            displayActionDialog(isPass, position, -1, commentId, commentAdapter.getItem(position).getNickname(), commentAdapter.getItem(position).getContent());
                        } else {
                            displayCommentDialog(commentId, commentId, "回复" + commentAdapter.getItem(position).getNickname(), true, position);
                        }
                        break;
                    case R.id.fl_avatar:
                        MyBusinessCardActivity.startAction(mContext, commentAdapter.getItem(position).getUser_id(), "");
                        break;
                    // Comment likes need an access token and are one-way: an already liked comment
                    // returns without a request, and type 2 plus the row position let
                    // onLikeSuccess update that row.
                    case R.id.ll_like:
                        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        if (commentAdapter.getItem(position).getIs_liked() == 1) {
                            return;
                        }
                        presenter.likeUp(AppConfig.get().getAccessToken(), 2, commentAdapter.getItem(position).getId(), position);
                        break;
                    // The reply count footer opens the full reply thread for this comment.
                    case R.id.tv_reply_num:
                        int commentId1 = commentAdapter.getItem(position).getId();
                        CommentReplyDetailActivityV2.start(mContext, commentId1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press on the text or header opens the copy menu for any comment, without a
                // login check.
                if (view.getId() == R.id.tv_content || view.getId() == R.id.ll_head) {
                    CommentBean bean = commentAdapter.getItem(position);
                    boolean isPass = bean.getActions() == 1;
                    int commentId = commentAdapter.getItem(position).getId();
                    displayActionDialog(isPass, position, -1, commentId, bean.getNickname(), bean.getContent());
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        commentRecyclerView.setAdapter(commentAdapter);
    }

    /**
     * Shows a comment's images in a 3-column grid and opens the image browser on tap; rows without
     * images hide the grid.
     */
    private void initCommentImageDatas(BaseViewHolder helper, CommentBean item) {
        RecyclerView rvImage = helper.getView(R.id.rvImage);
        if (item.getImages() == null || item.getImages().isEmpty()) {
            rvImage.setVisibility(View.GONE);
        } else {
            rvImage.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager1 = new

                    GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false);
            // Recycled rows keep their decorations, so the divider is added only once per
            // RecyclerView to avoid stacking spacing.
            if (rvImage.getItemDecorationCount() == 0) {
                rvImage.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.white_divider_5_bg));
            }
            rvImage.setLayoutManager(layoutManager1);
            List<String> imageUrls = new ArrayList<>();
            for (ImageBean imageBean : item.getImages()) {
                imageUrls.add(imageBean.getUrl());
            }
            // Square cell size is a third of the screen width after reserving 92dp, e.g. 1080px
            // wide at density 3 gives (1080 - 276) / 3 = 268px.
            int width = (DensityUtil.deviceWidth(this) - DensityUtil.dip2px(this, 92)) / 3;
            CommonAdapter<String> imageAdapter = new CommonAdapter<String>(R.layout.item_postdetial_commentimage, imageUrls) {
                @Override
                public void convertViewItem(BaseViewHolder helper, String item) {
                    ImageView imageView = helper.getView(R.id.ivPost);
                    RelativeLayout.LayoutParams locationLayoutParams = new RelativeLayout.LayoutParams(width, width);
                    imageView.setLayoutParams(locationLayoutParams);
                    helper.setVisible(R.id.ivGifFlag, AppUtils.isGifUrl(item));
                    ImageLoaderUtil.display(mContext, imageView, item, R.mipmap.placeholder_square);
                    helper.addOnClickListener(R.id.ivPost);
                }
            };

            imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Builds the browser list from non-empty urls, taking each thumbnail's
                    // on-screen rectangle from the grid's child at the same index so the viewer
                    // can animate from it; items with no child view are left out.
                    List<String> images = imageAdapter.getData();
                    RecyclerView.LayoutManager manager = rvImage.getLayoutManager();
                    List<ImageViewInfo> infos = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        String url = images.get(i);
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }
                        ImageViewInfo info = new ImageViewInfo(url);
                        View itemView = manager.getChildAt(i);
                        if (itemView != null) {
                            View appCompatImageView = itemView.findViewById(R.id.ivPost);
                            Rect bounds = new Rect();
                            if (appCompatImageView != null) {
                                appCompatImageView.getGlobalVisibleRect(bounds);
                            }
                            info.setBounds(bounds);
                            info.setThumbUrl(url);
                            infos.add(info);
                        }
                    }
                    // The tapped position is used as the start index as is, since this grid has no
                    // blank filler cells.
                    GPreviewBuilder.from(PostDetailActivity.this)
                            .to(ImageBrowserBottomActivity.class)
                            .setData(infos)
                            .setCurrentIndex(position)
                            .setDrag(false)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            rvImage.setAdapter(imageAdapter);
        }
    }

    /**
     * Blocks further triggers, then checks on the next UI frame whether the presenter reports more
     * pages: if not, the footer switches to its end state (passing whether the list is empty),
     * otherwise the next page is requested.
     */
    private void onLoadMoreRequested() {
        enableLoadMore = false;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!presenter.isHasMoreData()) {
                    boolean isEmpty = commentAdapter.getData().size() < 1;
                    commentAdapter.loadMoreEnd(isEmpty);
                } else {
                    loadNextPageData();
                }
            }
        });
    }

    /**
     * Uses the presenter's current page, so callers that want a fresh list must call setCurPage(1)
     * first.
     */
    private void loadNextPageData() {
        presenter.getCommentList(postId, sort);
    }

    @Override
    protected void initData() {
        // The presenter must be created and attached before the three requests, since their
        // callbacks write into this view.
        presenter = new PostDetailPresenter();
        presenter.attachView(this);
        // The loading view stays until onGetDataListSuccess shows content or onGetDataListFail
        // shows the deleted or error state.
        multipleStatusView.showLoading();
        presenter.getPostDetail(postId);
        presenter.getCommentList(postId, sort);
        presenter.getSendIntegralList();

    }

    @Override
    protected void initListener() {

        // On a user update (for example after logging in) the tip options and the post are
        // refetched so per-user fields such as liked, subscribed and balance refresh.
        mRxManager.on("updateUserEvent", new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {
                presenter.getSendIntegralList();
                presenter.getPostDetail(postId);
            }
        });

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's retry repeats the initial three requests; the no-network view
                // opens Wi-Fi settings instead.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    presenter.getPostDetail(postId);
                    presenter.getCommentList(postId, sort);
                    presenter.getSendIntegralList();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        // Switching between hot and time order restarts from page 1 with the new sort;
        // onGetCommentListSuccess then replaces the list rather than appending.
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHot:
                        sort = SORT_HOT;
                        break;
                    case R.id.rbTime:
                        sort = SORT_TIME;
                        break;
                }
                presenter.setCurPage(1);
                loadNextPageData();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so late network callbacks do not reach this destroyed activity;
        // the video player's global display type and instances are reset because the player
        // library keeps them across screens.
        if (presenter != null)
            presenter.detachView();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoPlayer.releaseAllVideos();
    }

    /**
     * Post-level actions. Each action that needs postDetail returns until the first detail
     * response has arrived, and comment, like, tip and follow also send the user to login when
     * there is no access token.
     */
    @OnClick({R.id.ivRightTitle, R.id.ll_send_integral, R.id.ll_user_info, R.id.tv_focus_status, R.id.ll_comment, R.id.ll_like, R.id.ll_integral_info, R.id.iv_back_1, R.id.toCommunity,R.id.iv_more_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRightTitle:
            case R.id.iv_more_1:
                if (postDetail == null) {
                    return;
                }
                // Share payload of type 2 for this post; mine is true when the viewer wrote the
                // post, and the collect and status listeners keep postDetail in sync with what the
                // dialog changes.
                ShareBean shareBean = new ShareBean();
                shareBean.setShare_postId(postDetail.getId());
                shareBean.setShare_url(postDetail.getShare_url());
                shareBean.setShare_desc(postDetail.getShare_desc());
                shareBean.setShare_title(postDetail.getShare_title());
                shareBean.setType(2);
                shareBean.setSource_id(postDetail.getId());
                shareBean.setIs_collect(postDetail.getIs_collected());
                shareBean.setShare_icon(postDetail.getShare_icon());
                shareBean.setAuth(postDetail.getAuth());
                shareBean.setStatus(postDetail.getStatus());
                shareBean.setReplace(true);
                shareBean.setMine(AppConfig.get().isMyself(postDetail.getUser_id()));
                ShareCollectDialog cdialog = new ShareCollectDialog(shareBean);
                cdialog.setCollectListern(new ShareCollectDialog.CollectListern() {
                    @Override
                    public void collectSucc() {
                        postDetail.setIs_collected(1);
                    }

                    @Override
                    public void collectCancelSucc() {
                        postDetail.setIs_collected(0);
                    }
                });
                cdialog.setOnStatusChangeListener(new ShareCollectDialog.OnStatusChangeListener() {
                    @Override
                    public void onStatusChanged(int status) {
                        postDetail.setStatus(status);
                    }
                });
                cdialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.toCommunity:
                if (postDetail == null) {
                    return;
                }
                CommunityDetailsActivity.start(this, postDetail.getSource_id());
                break;
            case R.id.iv_back_1:
                finish();
                break;
            case R.id.ll_integral_info:
                // Tip history opens only when at least one tipper avatar was loaded.
                if (avatarAdapter.getData().size() == 0) {
                    return;
                }
                SendHistoryActivity.start(this, postId);
                break;
            case R.id.ll_comment:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                if (postDetail == null) {
                    return;
                }
                // Top-level comments use the image-capable dialog with parent id 0, reply id 0 and
                // position 0.
                displayCommentImageDialog(0, 0, "写评论", false, 0);
                break;
            case R.id.ll_like:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                if (postDetail == null) {
                    return;
                }
                // A post like is one-way; already liked returns, and -1 as the position marks the
                // post rather than a comment for onLikeSuccess.
                if (postDetail.getIs_liked() == 1) {
                    return;
                }
                presenter.likeUp(AppConfig.get().getAccessToken(), 1, postDetail.getId(), -1);
                break;
            case R.id.ll_send_integral:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                if (postDetail == null) {
                    return;
                }
                displayIntegralDialog();
                break;
            case R.id.ll_user_info:
                if (postDetail == null) {
                    return;
                }
                MyBusinessCardActivity.startAction(this, postDetail.getUser_id(), "");
                break;
            case R.id.tv_focus_status:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                    return;
                }
                if (postDetail == null) {
                    return;
                }
                // Toggles following based on the last known subscribe flag; onSubscribeSuccess
                // flips the flag and the button.
                if (postDetail.getIs_subscribe() == 0) {
                    presenter.subscribeUser(postDetail.getUser_id());
                } else {
                    presenter.cancelSubscribeUser(postDetail.getUser_id());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Text-only reply dialog for replies; onSend passes parent id, reply id, the sub-comment flag
     * and the row position so onCommentSuccess can replace that row.
     */
    private void displayCommentDialog(final int parentId, final int replyId, String hintString, final boolean isSubComment, int position) {
        this.replyId = replyId;
        CommentInputDialog dialog = (CommentInputDialog) CommentInputDialog.newInstance(hintString)
                .setDimAmount(0.5f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
        dialog.setListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void onSend(String text) {
                presenter.comment(parentId, postId, replyId, text, isSubComment, position);
            }
        });
    }


    /**
     * Opens the image-capable comment dialog and keeps it in commentInputImageDialog; onSend sends
     * the text with the dialog's currently selected image paths, and the image button opens the
     * picker for up to 3 images.
     */
    private void displayCommentImageDialog(final int parentId, final int replyId, String hintString, final boolean isSubComment, int position) {
        this.replyId = replyId;
        commentInputImageDialog = (CommentInputImageDialog) CommentInputImageDialog.newInstance(hintString).setDimAmount(0.5f).setShowBottom(true);
        commentInputImageDialog.setListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void onSend(String text) {
                presenter.sendImagComment(parentId, postId, replyId, text, isSubComment, commentInputImageDialog.getSelectPath(), position);
            }
        });
        commentInputImageDialog.setListener(new CommentInputImageDialog.OnSelectImageListener() {

            @Override
            public void onSelectImage() {
                startSelectPhoto(MimeType.ofImage(), true, 3);
            }
        });
        commentInputImageDialog.show(getSupportFragmentManager());
    }

    /**
     * 启动选择照片界面
     */
    private void startSelectPhoto(Set<MimeType> imageFlag, boolean isSupportGif, int maxPost) {
        // Nothing opens for a limit of 0 or less. The current selection is preloaded so the picker
        // returns the complete set, which onActivityResult then puts back into the dialog.
        if (maxPost > 0) {
            Matisse.from(PostDetailActivity.this)
                    .choose(imageFlag, true)
                    .showSingleMediaType(true)
                    .countable(isSupportGif)
                    .minVideoDuration(5000)
                    .selectedList(commentInputImageDialog.getSelectUris())
                    .capture(isSupportGif)
                    .captureStrategy(
                            new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                    .maxSelectable(maxPost)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    /**
     * After confirmation the delete request is sent and the list is updated locally at once,
     * without waiting for onDeleteCommentSuccess.
     */
    private void displayDeleteCommentDialog(int commentId, int parentPosition, int childPosition) {
        BaseDialog baseDialog = new BaseDialog("确定删除此条评论？", null, "确定", "取消");
        baseDialog.show(getSupportFragmentManager(), null);
        baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
            @Override
            public void PositiveOnClick() {
                baseDialog.dismiss();
                presenter.deleteComment(commentId, parentPosition, childPosition);
                // childPosition -1 means a top-level comment: the post's comment count drops by
                // one and the row is removed. Otherwise the reply is removed from the parent's
                // child list when the index is in range and the parent's reply count drops by one.
                if (childPosition == -1) {
                    postDetail.setComments(postDetail.getComments() - 1);
                    setCommentNum();
                    // 一级评论删除
                    commentAdapter.remove(parentPosition);
                } else { //二级评论删除
                    List<ReplyInfoBean> replyList = commentAdapter.getItem(parentPosition).getChild_reply();
                    if (replyList.size() > childPosition) {
                        replyList.remove(childPosition);
                    }
                    int reply = commentAdapter.getItem(parentPosition).getReplys();
                    commentAdapter.getItem(parentPosition).setReplys(reply - 1);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requires sendList from onGetIntegralInfoSuccess; source is passed along as the user's
     * balance for the dialog to work with.
     */
    private void displayIntegralDialog() {
        if (CollectionUtils.isNullOrEmpty(sendList)) {
            return;
        }
        SendIntegralDialogV2 dialog = (SendIntegralDialogV2) SendIntegralDialogV2.newInstance(source, sendList)
                .setDimAmount(0.5f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
        dialog.setListener(new SendIntegralDialogV2.OnSendListener() {
            @Override
            public void onSendIntegral(int currency) {
                // The progress dialog stays up until onSendIntegralSuccess or onSendIntegralFail
                // dismisses it.
                showCustomProgressDialog("打赏中...");
                presenter.sendIntegral(postId, currency, postDetail.getUser_id());
            }
        });
    }


    /**
     * The follow button is hidden for the author's own post, and then styled as followed or not
     * from is_subscribe.
     */
    private void setIsFollowed() {
        if (AppConfig.get().isMyself(postDetail.getUser_id())) {
            tvFocusStatus.setVisibility(View.GONE);
        }
        if (postDetail.getIs_subscribe() == 1) {
            tvFocusStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.focus_radius_shape_pressed));
            tvFocusStatus.setTextColor(getResources().getColor(R.color.gray_text));
            tvFocusStatus.setText("已关注");
        } else {
            tvFocusStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.focus_radius_shape_normal));
            tvFocusStatus.setTextColor(getResources().getColor(R.color.black_text));
            tvFocusStatus.setText("关注");
        }
    }


    /**
     * Liked posts show "已赞" plus the formatted count in red; otherwise "赞" alone when likes is 0,
     * or "赞" plus the count, in black.
     */
    private void setIsLiked() {
        String likeNumStr = NumberUtils.getNumberStr(postDetail.getLikes());
        if (postDetail.getIs_liked() == 1) {
            tvLikeNum.setText("已赞" + likeNumStr);
            tvLikeNum.setTextColor(getResources().getColor(R.color.red_sharp));
        } else {
            tvLikeNum.setText(postDetail.getLikes() == 0 ? "赞" : "赞" + likeNumStr);
            tvLikeNum.setTextColor(getResources().getColor(R.color.black_text));
        }
        ivLike.setImageResource(postDetail.getIs_liked() == 1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_black_good);
    }

    /**
     * Menu entries map by index: 0 copies the text and 1 asks to delete, and entry 1 exists only
     * when isPass is true, so the delete path cannot be reached for items without that permission.
     */
    public void displayActionDialog(boolean isPass, int pos, int childPosition, int commentId, String nickName, String content) {
        ArrayList<String> labelsList = new ArrayList<>();
        labelsList.add("复制文字");
        if (isPass) labelsList.add("删除评论");
        BottomSelectDialog dialog = (BottomSelectDialog) BottomSelectDialog.newInstance(labelsList)
                .setDimAmount(0.5f)
                .setShowBottom(true);
        dialog.setOnItemSelectListener(new BottomSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                if (position == 0) {
                    AppUtils.copy2Clipboard(mContext, content);
                    showCustomToast("已复制" + nickName + "的评论");
                } else if (position == 1) {
                    displayDeleteCommentDialog(commentId, pos, childPosition);
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (GSYVideoManager.instance().getMediaPlayer() != null && GSYVideoManager.instance().getMediaPlayer().isPlaying()) {
            simpleVideo.clickVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onGetDataListSuccess(List<UserAvatarBean> data, final PostDetailBean postDetail) {
        // Content is shown even when postDetail is null, in which case the fields keep their
        // previous values.
        multipleStatusView.showContent();
        llContent.setVisibility(View.VISIBLE);
        if (postDetail == null) {
            return;
        }
        // Stored before the helpers run, because setIsFollowed, setIsLiked and setCommentNum read
        // the field rather than the parameter.
        this.postDetail = postDetail;


        convertCommonLayout(postDetail);
        displayText(postDetail);
        setIsFollowed();
        setIsLiked();

        // Without tippers both the avatar strip and the total line are hidden; otherwise the line
        // shows the number of tippers and the total tipped.
        if (CollectionUtils.isNullOrEmpty(data)) {
            avatarRecyclerView.setVisibility(View.GONE);
            tvAllIntegral.setVisibility(View.GONE);
        } else {
            avatarAdapter.setNewData(data);
            tvAllIntegral.setText(String.format(getString(R.string.msg_send_integral), "" + postDetail.getPlay_peoples(), postDetail.getPlay_scores()));
            avatarRecyclerView.setVisibility(View.VISIBLE);
            tvAllIntegral.setVisibility(View.VISIBLE);
        }
        List<CustomItemBean.VideosBean> list = postDetail.getVideos();
        if (!CollectionUtils.isNullOrEmpty(list)) {
            // Returns before the layout toggles, so a refresh after a video was shown keeps the
            // existing player untouched.
            if (videos != null) return;
            videos = list;
            // Video posts hide the toolbar and divider and show the player; other posts show the
            // toolbar and the image grid.
            toolbar.setVisibility(View.GONE);
            splitDividerView.setVisibility(View.GONE);
            flVideoLayout.setVisibility(View.VISIBLE);
            displayVideo(postDetail);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            splitDividerView.setVisibility(View.VISIBLE);
            flVideoLayout.setVisibility(View.GONE);
            displayImages(postDetail);
        }
    }

    /**
     * Fills the author header, vote card, title, time, level, title tag, medal, like state,
     * comment count and VIP badge from one response.
     */
    private void convertCommonLayout(final PostDetailBean data) {
        if (!TextUtils.isEmpty(data.getNickname())) {
            tvName.setText(data.getNickname());
            tvBigName.setText(data.getNickname());
        }
        // The vote card is shown only when a vote title exists; tapping it needs a logged-in user
        // and opens jump_value in the in-app web view.
        if (!TextUtils.isEmpty(data.getVote_title())) {
            fl_vote_layout.setVisibility(View.VISIBLE);
            tv_vote_title.setText(data.getVote_title());
            tv_vote_content.setText(data.getVote_intro());
            iv_vote_bg.setBackgroundResource(R.drawable.shape_votebg_defalut);
            ImageLoaderUtil.display(mContext, iv_vote_img, data.getVote_icon(), R.mipmap.placeholder_square);
            fl_vote_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.get().getUserInfo() == null) {
                        LoginActivity.start(mContext);
                        return;
                    }
                    WebViewActivity.toUrl(PostDetailActivity.this, data.getJump_value());
                }
            });
        } else {
            fl_vote_layout.setVisibility(View.GONE);
        }

        tvTitle.setText(data.getTitle());
        tvTime.setText(data.getTime());
        tvPlatLevel.setText("LV" + data.getLevel());
        if (!TextUtils.isEmpty(data.getUser_title())) {
            tvUserTitle.setText(data.getUser_title());
            tvUserTitle.setVisibility(View.VISIBLE);
        } else {
            tvUserTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getMedal_icon())) {
            ivMedalView.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayAvatar(mContext, ivMedalView, data.getMedal_icon(), R.mipmap.placeholder_horizontal);
        } else {
            ivMedalView.setVisibility(View.GONE);
        }
        // Same like label and icon rule as setIsLiked, applied to the data passed in.
        String likeNumStr = NumberUtils.getNumberStr(data.getLikes());
        if (data.getIs_liked() == 1) {
            tvLikeNum.setText("已赞" + likeNumStr);
            tvLikeNum.setTextColor(getResources().getColor(R.color.red_sharp));
        } else {
            tvLikeNum.setText(data.getLikes() == 0 ? "赞" : "赞" + likeNumStr);
            tvLikeNum.setTextColor(getResources().getColor(R.color.black_text));
        }
        ivLike.setImageResource(data.getIs_liked() == 1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_black_good);

        setCommentNum();
        setLikeNum();
        ImageLoaderUtil.displayAvatar(mContext, civAvatar, data.getAvatar());
        int vipIcon = AppConfig.get().getVipIcon(mContext, data.getVip(), data.getVip_type());
        if (vipIcon != -1) {
            ivVipIcon.setImageResource(vipIcon);
        }
        ivVipIcon.setVisibility(vipIcon != -1 ? View.VISIBLE : View.GONE);
    }

    private void setLikeNum() {
    }

    /**
     * Reads the stored postDetail; 0 comments shows "评论" alone, otherwise "评论" plus the formatted
     * count.
     */
    private void setCommentNum() {
        tvCommentNum.setText(postDetail.getComments() == 0 ? "评论" : "评论" + NumberUtils.getNumberStr(postDetail.getComments()));
    }

    private void displayText(PostDetailBean data) {
        if (TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        tvContent.setText(data.getContent());
        // The divider between title and body shows only when both are non-empty.
        if (TextUtils.isEmpty(data.getTitle()) || TextUtils.isEmpty(data.getContent())) {
            titleSplit.setVisibility(View.GONE);
        } else {
            titleSplit.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.getSource_name())) {
            tvCommunityName.setText(data.getSource_name());
        }

        // Fills the circle_talk string with the club's subscriber count.
        tvTalk.setText(getString(R.string.circle_talk, String.valueOf(data.getClub_subscribes())));
    }

    /**
     * 显示图片帖子
     */

    private void displayImages(PostDetailBean data) {
        // Leaves the grid untouched when the post has no images.
        if (CollectionUtils.isNullOrEmpty(data.getImages())) {
            return;
        }

        int size = data.getImages().size();
        // Nested scrolling is off so the outer scroll view handles the gesture; focus is moved
        // here with focusable-in-touch-mode off.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // A single image gets a one-column grid with the item_image_1 layout; any other count uses
        // three columns.
        int span;
        if (size == 1) {
            span = 1;
        } else {
            span = 3;
        }
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, span, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager1);
        int itemLayoutId = R.layout.item_image_1;
        List<CustomItemBean.ImagesBean> imageUrls = new ArrayList<>(data.getImages());
        if (size != 1) { // 不是一张图
            itemLayoutId = R.layout.item_image;
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext, R.drawable.white_divider_5_bg));
            }
            // Blank cells keep the grid balanced: 2 images get a blank third cell, and 4 images
            // get a blank inserted at index 2, giving rows of two images, e.g. [a, b, blank] then
            // [c, d]. onItemChildClick undoes this shift.
            if (size == 2) {
                imageUrls.add(new CustomItemBean.ImagesBean());
            } else if (size == 4) {
                imageUrls.add(2, new CustomItemBean.ImagesBean());
            }
        }
        // span is passed so the adapter can size cells to the column count; the RecyclerView
        // reference lets onItemChildClick find on-screen thumbnails.
        moduleImageAdapter = new ModuleImageAdapter(this, itemLayoutId, imageUrls, span);
        moduleImageAdapter.setOnItemClickListener(this);
        moduleImageAdapter.setOnItemChildClickListener(this);
        moduleImageAdapter.setSuperRecyclerView(recyclerView);
        recyclerView.setAdapter(moduleImageAdapter);
    }

    /**
     * 播放视频
     */
    private void displayVideo(PostDetailBean data) {
        if (CollectionUtils.isNullOrEmpty(data.getVideos())) {
            return;
        }
        // Only the first video is played.
        CustomItemBean.VideosBean videosBean = data.getVideos().get(0);
        if (videosBean == null) {
            return;
        }

        // Fullscreen is locked to landscape when the reported width exceeds the height.
        final int[] windowSize = AppUtils.getVideoResolution(videosBean.getResolution());
        boolean isLandscape = windowSize[0] > windowSize[1];

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        simpleVideo.setFullScreenRes();
        // Lazy setup keeps the player from preparing the stream until playback starts, and the
        // cover image and duration label below stand in until then.
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(videosBean.getUrl())
                .setSetUpLazy(true)
                .setVideoTitle("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)//播放时是否旋转屏幕
                .setLockLand(isLandscape)
                .setPlayTag("CustomItemAdapter")
                .setShowFullAnimation(false)//是否使用全屏动画效果
                .setNeedLockFull(true)
                .build(simpleVideo);

        // Values under 1000 are scaled by 1000 before formatting, e.g. 90 becomes 90000 while 5000
        // is left as is.
        long videoTime = videosBean.getTime();
        if (videoTime < 1000) {
            videoTime = videoTime * 1000;
        }
        simpleVideo.setVideoTime(TCUtils.duration(videoTime));
        simpleVideo.setVideoTimeVisible(true);
        simpleVideo.setTransformBg(videosBean.getThumb());
        simpleVideo.loadCoverImage(videosBean.getThumb(), R.mipmap.placeholder_banner);
        simpleVideo.setPauseImageVisible();
        simpleVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleVideo.startWindowFullscreen(mContext, true, true);
            }
        });
        // The player's share button builds the same share payload as the toolbar share, without
        // the mine flag or the status listener.
        simpleVideo.setShareImageOnClickListener(new SimpleControlVideo.shareImageOnClickListener() {
            @Override
            public void share() {
                showCustomToast("分享");
                if (postDetail == null) {
                    return;
                }
                ShareBean shareBean = new ShareBean();
                shareBean.setShare_postId(postDetail.getId());
                shareBean.setShare_url(postDetail.getShare_url());
                shareBean.setShare_desc(postDetail.getShare_desc());
                shareBean.setShare_title(postDetail.getShare_title());
                shareBean.setType(2);
                shareBean.setSource_id(postDetail.getId());
                shareBean.setIs_collect(postDetail.getIs_collected());
                shareBean.setShare_icon(postDetail.getShare_icon());
                shareBean.setAuth(postDetail.getAuth());
                shareBean.setStatus(postDetail.getStatus());
                shareBean.setReplace(true);
                ShareCollectDialog cdialog = new ShareCollectDialog(shareBean);
                cdialog.setCollectListern(new ShareCollectDialog.CollectListern() {
                    @Override
                    public void collectSucc() {
                        postDetail.setIs_collected(1);
                    }

                    @Override
                    public void collectCancelSucc() {
                        postDetail.setIs_collected(0);
                    }
                });
                cdialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Opens the image browser for the post image grid. Blank filler cells are skipped, and each
     * thumbnail's rectangle comes from the visible child at the same index.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.d("onItemChildClick position:" + position);
        List<CustomItemBean.ImagesBean> images = adapter.getData();
        if (CollectionUtils.isNullOrEmpty(images)) {
            return;
        }
        ModuleImageAdapter adapter1 = (ModuleImageAdapter) adapter;
        RecyclerView.LayoutManager manager = adapter1.getSuperRecyclerView().getLayoutManager();
        List<ImageViewInfo> infos = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String url = images.get(i).getUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageViewInfo info = new ImageViewInfo(url);
            View itemView = manager.getChildAt(i);
            if (itemView != null) {
                View appCompatImageView = itemView.findViewById(R.id.iv_image);
                Rect bounds = new Rect();
                if (appCompatImageView != null) {
                    appCompatImageView.getGlobalVisibleRect(bounds);
                }
                int defBottom = 0;
                bounds.top += defBottom;
                bounds.bottom += defBottom;
                info.setBounds(bounds);
                info.setThumbUrl(adapter1.getThumbUrl(images.get(i)));
                infos.add(info);
            }
        }
        int index = position;
        // With 5 cells and a blank at index 2 (the 4-image layout), taps at or past the blank
        // shift back by one, e.g. position 3 becomes index 2, which is the third real image in
        // infos; 5 real images have no blank and need no shift.
        if (images.size() == 3) {

        } else if (images.size() == 5) {
            String url = images.get(2).getUrl();
            if (TextUtils.isEmpty(url) && position >= 2) {//空了一个格子，第三个位置的图片是空的
                index = position - 1;// 解决空格子坑位（针对一行4个格子）
            }
        }
        GPreviewBuilder.from(this)
                .to(ImageBrowserBottomActivity.class)
                .setData(infos)
                .setCurrentIndex(index)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.d("onItemClick position:" + position);
    }

    @Override
    public void onGetDataListFail(String msg) {
        dismissProgressDialog();
        showCustomToast(msg);
        // A message containing "删除" shows a post-deleted empty state and disables pull-to-refresh;
        // any other failure shows the retryable error view.
        if (msg.contains("删除")) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            View emptyView = getLayoutInflater().inflate(R.layout.custom_empty_view, null);
            TextView textView = emptyView.findViewById(R.id.empty_view_tv);
            textView.setText("帖子已被删除");
            multipleStatusView.showEmpty(emptyView, layoutParams);
            ptrLayout.setEnabled(false);
        } else {
            multipleStatusView.showError();
        }
    }

    @Override
    public void onLikeSuccess(boolean isPost, int commentPosition) {
        // Only acts when isPost is true; commentPosition then picks the target, with -1 as the
        // post (as the post like button sends) and any other value as the comment row at that
        // position.
        if (isPost) {
            if (commentPosition != -1) {
                postDetail.setComment_like(postDetail.getComment_like() + 1);
                setLikeNum();
                commentAdapter.getItem(commentPosition).setIs_liked(1);
                commentAdapter.getItem(commentPosition).setLikes(commentAdapter.getItem(commentPosition).getLikes() + 1);
                commentAdapter.notifyDataSetChanged();
            } else {
                int likes = postDetail.getLikes();
                postDetail.setLikes(likes + 1);
                postDetail.setIs_liked(1);
                setIsLiked();
                // Other screens listening for refreshNumEvent are told this post's like count went
                // up.
                mRxManager.post("refreshNumEvent", new RefreshNumBean(postId, true));
            }
        }
    }

    @Override
    public void onLikeFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onSubscribeSuccess(boolean isSuccess) {
        // isSuccess carries the new state: true after following, false after unfollowing.
        postDetail.setIs_subscribe(isSuccess ? 1 : 0);
        if (isSuccess) {
            showCustomToast("关注成功");
        } else {
            showCustomToast("取消关注");
        }
        setIsFollowed();
    }

    @Override
    public void onSubscribeFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onSendIntegralSuccess(int currency) {
        dismissProgressDialog();
        // The local balance drops by the tipped amount, and the post is refetched so the tip total
        // and avatars update.
        source = source - currency;
        showCustomToast("打赏成功");
        presenter.setCurPage(1);
        presenter.getPostDetail(postId);
    }

    @Override
    public void onSendIntegralFail(String msg) {
        dismissProgressDialog();
        showCustomToast(msg);
    }


    @Override
    public void onGetCommentListSuccess(PageInfoBean pageInfo, List<CommentBean> data) {
        // The empty view is attached only when both the response and the current list are empty.
        if (CollectionUtils.isNullOrEmpty(data) && commentAdapter.getData().size() == 0) {
            commentAdapter.setEmptyView(emptyView);
        }
        // Page 1 replaces the list, which covers refresh and sort changes; later pages append and
        // close the loading footer.
        if (presenter.getCurPage() == 1) {
            commentAdapter.setNewData(data);
        } else {
            commentAdapter.addData(data);
            commentAdapter.loadMoreComplete();
        }
        enableLoadMore = true;
        // When the presenter reports no more pages the footer switches to its end tip, or stays
        // hidden if the list is empty.
        if (!presenter.isHasMoreData()) {
            boolean isEmpty = commentAdapter.getData().size() < 1 ? true : false;
            commentAdapter.loadMoreEnd(isEmpty);
        }
        ptrLayout.refreshComplete();
    }

    @Override
    public void onGetCommentListFail(String msg) {
        LogUtil.d("onGetCommentListFail:" + msg);
        // The footer's failed state is shown only when there is already a list to show it under.
        if (commentAdapter.getData().size() != 0) {
            commentAdapter.loadMoreFail();
        }
        enableLoadMore = true;
        ptrLayout.refreshComplete();
    }

    @Override
    public void onCommentSuccess(int postId, boolean isReply, int commentPosition, CommentBean commentBean) {
        dismissProgressDialog();
        showCustomToast("评论成功");
        // Clears the image dialog's input after success so the next comment starts empty.
        if (commentInputImageDialog != null) {
            commentInputImageDialog.clear();
        }
        postDetail.setComments(postDetail.getComments() + 1);
        setCommentNum();

        // A reply replaces the parent row at commentPosition with the returned bean, while a new
        // top-level comment is inserted first.
        if (isReply) {
            commentAdapter.setData(commentPosition, commentBean);
        } else {
            commentAdapter.addData(0, commentBean);
            recyclerView.scrollTo(0, 0);
        }
        // 通知列表，帖子的评论数+1
        RefreshNumBean refreshNumBean = new RefreshNumBean(this.postId, false);
        refreshNumBean.setComment(true);
        mRxManager.post("refreshNumEvent", refreshNumBean);
        // After the first comment on an empty list, the footer is switched to its end state since
        // there is nothing more to page.
        if (commentAdapter.getData().size() == 1) {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCommentFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onGetIntegralInfoFail(String msg) {
    }

    @Override
    public void onGetIntegralInfoSuccess(List<Integer> list, int totalIntegral) {
        // A null list leaves any earlier tip options and balance in place.
        if (list == null) {
            return;
        }
        sendList = new ArrayList<>(list);
        source = totalIntegral;
    }

    @Override
    public void onDeleteCommentSuccess(int parentPosition, int childPosition, CommentBean commentBean) {
        LogUtil.d("删除成功");
        // Top-level deletes were already applied in displayDeleteCommentDialog, so nothing more is
        // done for them here.
        if (childPosition == -1) {
            return;
        }
        // For replies, when the parent still has 3 or more, its reply count and visible child list
        // are replaced with the server's copy, so the shown replies are refilled after the local
        // removal.
        if (commentBean != null && commentAdapter.getItem(parentPosition).getReplys() >= 3) {
            commentAdapter.getItem(parentPosition).setReplys(commentBean.getReplys());
            commentAdapter.getItem(parentPosition).setChild_reply(commentBean.getChild_reply());
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteCommentFail(String msg) {
        LogUtil.d("删除失败:" + msg);
    }

    @Override
    public void onSendImageProgress(final int percent) {
        // Progress may arrive off the main thread, so the dialog update is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int temp = percent;
                // 100 is shown as 99, so the dialog never reads complete before onCommentSuccess
                // or onSendPostFail dismisses it.
                if (temp == 100) {
                    temp = 99;
                }
                showCustomProgressDialog("发表中(" + temp + "%)");
            }
        });
    }

    @Override
    public void onSendPostFail(String msg) {
        dismissProgressDialog();
        showCustomToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the dialog's images unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // For a capture the first result is the new photo; its Uri and file path are
            // remembered.
            boolean isCapture = data.getBooleanExtra("extra_is_capture", false);
            List<String> pathResults = Matisse.obtainPathResult(data);
            List<Uri> results = Matisse.obtainResult(data);
            if (isCapture) {
                String capturePath = pathResults.get(0);
                Uri uri = results.get(0);
                capturePathMap.put(uri, capturePath);
            } else {
                // 用拍照时记录的路径替换
                for (int i = 0; i < results.size(); i++) {
                    String localPath = capturePathMap.get(results.get(i));
                    if (localPath != null) {
                        pathResults.set(i, localPath);
                    }
                }
                commentInputImageDialog.clearImageData();
            }
            // Uri and path lists are zipped by index into SelectPhotoInfo objects, so they must be
            // the same length and order.
            ArrayList<SelectPhotoInfo> list = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                SelectPhotoInfo selectPhotoInfo = new SelectPhotoInfo();
                selectPhotoInfo.setUri(results.get(i));
                selectPhotoInfo.setPath(pathResults.get(i));
                list.add(selectPhotoInfo);
            }
            commentInputImageDialog.setData(list);
        }
    }
}
