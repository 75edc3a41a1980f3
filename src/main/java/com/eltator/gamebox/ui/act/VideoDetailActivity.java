/*
 * Plays one video in a looping player and shows its author, activity, like and comment counts, and
 * a paged list of comments. initView reads the video id from the intent and sets up the hidden
 * comment panel and the list. initData then attaches the presenter and requests the details, the
 * first comment page and the reward options. Results return through the VideoDetailView callbacks,
 * which fill the views and keep videoDetail, sendList and source current. Lifecycle methods pause
 * and resume the shared GSYVideoManager player and release it on destroy, while isBottomShow lets
 * back presses close the comment panel first.
 */
package com.eltator.gamebox.ui.act;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.commonlib.utils.DensityUtil;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.ShareCollectDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.bean.ShootVideoDetail;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.component.videoplayer.DetailControlVideo;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.act.presenter.VideoDetailPresenter;
import com.eltator.gamebox.ui.act.view.VideoDetailView;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.NumberUtils;
import com.eltator.gamebox.widget.CommentInputDialog;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.DividerItemDecoration;
import com.eltator.gamebox.widget.SendIntegralDialogV2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情页
 */
public class VideoDetailActivity extends BaseActivity implements VideoDetailView {
    @BindView(R.id.simplePlayVideo)
    DetailControlVideo simplePlayVideo;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_act_name)
    TextView tvActName;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment_1)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.ll_send_comment)
    View sendCommentLayout;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.view_bg)
    View bgView;

    /**
     * Set when a back press or the top bar's back leaves the page. onPause reads it to decide
     * whether to touch the player.
     */
    private boolean isFinish;
    /**
     * True only when onPause itself paused a playing video; onResume resumes only in that case and
     * clears it, so a video the user paused stays paused.
     */
    private boolean pausedOnPause;
    /**
     * Created and attached in initData and detached in onDestroy; every data request and user
     * action goes through it.
     */
    VideoDetailPresenter presenter;
    /**
     * Its data is replaced when page 1 arrives and appended to for later pages.
     */
    CommonAdapter<CommentBean> adapter;
    /**
     * Stays null until onGetDataListSuccess receives a non-null detail; most click branches return
     * early while it is null.
     */
    ShootVideoDetail videoDetail;

    String comment;
    /**
     * Written by showBottomLayout as soon as an animation starts, not when it ends.
     */
    boolean isBottomShow;

    /**
     * Falls back to 0 when the intent carries no "id" extra.
     */
    int videoId;

    /**
     * Puts the id under the "id" key that initView reads back.
     */
    public static void start(Context context, int videoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", videoId);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        videoId = getIntent().getIntExtra("id", 0);
        AppUtils.initTopLayout(topLayout);

        // The layout manager is set in initRecyclerView before initAdapter attaches the adapter to
        // the same RecyclerView.
        initBottomLayout();
        initRecyclerView();
        initAdapter();
    }

    /**
     * A top margin equal to the device height parks the comment panel just below the screen, which
     * is the hidden end of the range showBottomLayout animates.
     */
    private void initBottomLayout() {
        int screenHeight = DensityUtil.deviceHeight(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sendCommentLayout.getLayoutParams();
        params.topMargin = screenHeight;
        sendCommentLayout.setLayoutParams(params);
    }

    /**
     * Builds options for the given video with touch gestures, auto rotation and full-screen
     * locking off and caching while playing on, then starts playback.
     */
    private void initVideoPlayer(ShootVideoDetail.VideosBean bean) {
        //设置旋转
        simplePlayVideo.setRotateVisible(false);

        simplePlayVideo.hideBottomProgressBar();
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        simplePlayVideo.setFullScreenRes();
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(bean.getUrl())
                .setVideoTitle("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .build(simplePlayVideo);

        // 宽小于高的视频居中裁剪
        int[] wh = AppUtils.getVideoResolution(bean.getResolution());
        // wh holds width then height, so a 720 by 1280 video (720 < 1280) is center-cropped, while
        // landscape and square videos keep the default scale type.
        if (wh[0] < wh[1]) {
            simplePlayVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        simplePlayVideo.setPauseImageResource(R.mipmap.ic_find_videoplay_white_big);
        // The video restarts by itself when it ends, so the page keeps playing until it is paused
        // or left.
        simplePlayVideo.setLooping(true);
        simplePlayVideo.loadCoverImage(bean.getThumb(), R.mipmap.placeholder_banner);

        //开始播放
        simplePlayVideo.startPlayLogic();
    }

    private void initRecyclerView() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on the error retry view reloads; the page asked for is whichever one
                // the presenter currently tracks.
                if (v.getId() == R.id.error_retry_view) {
                    multipleStatusView.showLoading();
                    loadNextPageData();
                }
            }
        });
        // The loading state stays until a comment-list callback switches to content or error.
        multipleStatusView.showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        Drawable dividerDrawable = getResources().getDrawable(R.drawable.item_divider_shape);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, dividerDrawable));
    }

    private void initAdapter() {
        List<CommentBean> list = new ArrayList<>();
        adapter = new CommonAdapter<CommentBean>(R.layout.item_video_comment, list) {
            @Override
            public void convertViewItem(BaseViewHolder holder, CommentBean bean) {
                holder.setText(R.id.tv_name, bean.getNickname())
                        .addOnClickListener(R.id.llComment)
                        .addOnClickListener(R.id.civ_avatar);
                TextView contentView = holder.getView(R.id.tv_comment);
                // A reply is shown as its own text, then "//@" plus the replied user's name, then
                // " :" plus the replied text, each part in its own color.
                if (bean.getReply_id() != 0) {
                    contentView.setText("");
                    SpannableStringBuilder builder = new SpannableStringBuilder("//@" + bean.getReply_nickname());
                    // The span starts at the "@" and runs to the end of the string; for the name
                    // "Ann" the text "//@Ann" has length 6 and the span covers 2 to 3+3=6, so
                    // "@Ann" turns yellow.
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_yellow_4e)),
                            2, !TextUtils.isEmpty(bean.getReply_nickname()) ? (3 + bean.getReply_nickname().length()) : 3,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // An empty reply text is replaced by one space before the name and quote are
                    // appended.
                    contentView.setText(TextUtils.isEmpty(bean.getContent()) ? " " : bean.getContent());
                    contentView.append(builder);

                    SpannableStringBuilder builderSubTips = new SpannableStringBuilder(" :" + bean.getReply_content());
                    // The span covers the whole " :" text; for the quoted text "hi" the string "
                    // :hi" is colored from 0 to 2+2=4.
                    builderSubTips.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.maintitlecolor)),
                            0, !TextUtils.isEmpty(bean.getReply_content()) ? (2 + bean.getReply_content().length()) : 2,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    contentView.append(builderSubTips);
                } else {
                    contentView.setText(bean.getContent());
                }
                ImageView avatarView = holder.getView(R.id.civ_avatar);
                ImageLoaderUtil.displayAvatar(mContext, avatarView, bean.getAvatar());
            }
        };
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        // The end tip is the footer text that appears once no more comments can be loaded.
        loadMoreView.setEndTip(getResources().getString(R.string.msg_end_comment));
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check and the request are posted to run after the current RecyclerView pass,
                // not inside the load-more callback itself.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter.isHasMoreData()) {
                            loadNextPageData();
                        } else {
                            // With no more pages, isNoData is true when at most one page is
                            // loaded, and loadMoreEnd(true) tells the adapter to hide the end
                            // footer in that case.
                            boolean isNoData = adapter.getData().size() <= AppConfig.PAGE_SIZE;
                            adapter.loadMoreEnd(isNoData);
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        //头像，回复
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The comment behind the tapped child view; both branches below read fields from
                // it.
                final CommentBean commentBean = (CommentBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.civ_avatar:
                        MyBusinessCardActivity.startAction(VideoDetailActivity.this, commentBean.getUser_id(), "");
                        break;
                    case R.id.llComment:
                        // Opens the input dialog with "@" plus the commenter's nickname; the send
                        // callback is attached after the dialog is shown.
                        final CommentInputDialog dialog = (CommentInputDialog) CommentInputDialog.newInstance("@" + commentBean.getNickname())
                                .setDimAmount(0.5F)
                                .setShowBottom(true)
                                .show(getSupportFragmentManager());
                        dialog.setListener(new CommentInputDialog.OnSendListener() {
                            @Override
                            public void onSend(String value) {
                                int pId = commentBean.getId();
                                // The replied comment's id is passed as both of the first two
                                // reply arguments, along with the video id and the typed text.
                                presenter.reply(pId, pId, videoId, value);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadNextPageData() {
        // The presenter tracks which page comes next; the activity supplies only the video id.
        presenter.getCommentList(videoId);
    }

    @Override
    public void onBackPressed() {
        LogUtil.d("isBottomShow:" + isBottomShow);
        // Back first closes an open comment panel; only when the panel is hidden does it set
        // isFinish and leave the page.
        if (isBottomShow) {
            showBottomLayout(false);
        } else {
            isFinish = true;
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        LogUtil.d("onPause");
        super.onPause();
        // Acts only when leaving without finishing and a media player exists and is playing; the
        // player view's click handling runs and the manager is paused.
        if (!isFinish && null != GSYVideoManager.instance().getMediaPlayer() && GSYVideoManager.instance().getMediaPlayer().isPlaying()) {
            simplePlayVideo.clickVideo();
            GSYVideoManager.onPause();
            pausedOnPause = true;
        }
    }

    @Override
    protected void onResume() {
        LogUtil.d("onResume");
        super.onResume();
        // Resumes only what onPause paused, and clears the flag first so a later resume does
        // nothing.
        if (pausedOnPause) {
            pausedOnPause = false;
            GSYVideoManager.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if initData never ran, hence the check.
        if (presenter != null) {
            presenter.detachView();
        }

        // The show type and player state are global to GSYVideoManager, so they are reset and all
        // videos released as the page goes away.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        presenter = new VideoDetailPresenter();
        presenter.attachView(this);

        // The progress dialog is dismissed by either detail callback; the comment page and reward
        // options are requested at the same time and do not wait for the details.
        showCustomProgressDialog();
        presenter.getItemDetail(videoId);
        loadNextPageData();
        presenter.getSendIntegralList();

        //用户信息更新后重新获取打赏配置列表
        mRxManager.on("updateUserEvent", new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {
                presenter.getSendIntegralList();
            }
        });
    }

    @OnClick({2131296914, 2131296897, 2131297777, 2131296510, 2131297056, 2131297048, 2131297036, 2131296924,
            2131296917, 2131297059, 2131297788})
    public void onViewClicked(View view) {
        // Every action that needs an account sends the user to LoginActivity when the stored
        // access token is empty.
        switch (view.getId()) {
            case R.id.iv_back_1:
                onBack();
                break;
            case R.id.ivRightTitle:
                if (videoDetail == null) {
                    return;
                }
                ShareBean shareBean = new ShareBean();
                shareBean.setShare_postId(videoDetail.getId());
                shareBean.setShare_url(videoDetail.getShare_url());
                shareBean.setShare_desc(videoDetail.getShare_desc());
                shareBean.setShare_title(videoDetail.getShare_title());
                // The share type is fixed at 2 and the source is the video id; the current
                // collected flag is passed so the dialog can show it.
                shareBean.setType(2);
                shareBean.setSource_id(videoDetail.getId());
                shareBean.setIs_collect(videoDetail.getIs_collected());
                shareBean.setShare_icon(videoDetail.getShare_icon());
                shareBean.setAuth(videoDetail.getAuth());
                shareBean.setStatus(videoDetail.getStatus());
                ShareCollectDialog shareDialog = new ShareCollectDialog(shareBean);
                shareDialog.setCollectListern(new ShareCollectDialog.CollectListern() {
                    @Override
                    public void collectSucc() {
                        // The local flag follows the dialog's collect result, so the next share
                        // dialog opened starts from the right state.
                        videoDetail.setIs_collected(1);
                    }

                    @Override
                    public void collectCancelSucc() {
                        videoDetail.setIs_collected(0);
                    }
                });
                shareDialog.show(getSupportFragmentManager(), "shareCollectDialog");
                break;
            case R.id.tv_act_name:
                if (videoDetail == null) {
                    return;
                }
                ActDetailActivity.start(this, videoDetail.getActivity_id());
                break;
            case R.id.civ_avatar:
                if (videoDetail == null) {
                    return;
                }
                LogUtil.d("MyBusinessCardActivity onClick");
                MyBusinessCardActivity.startAction(this, videoDetail.getUser_id(), "");
                break;
            case R.id.iv_follow:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                } else {
                    if (videoDetail == null) {
                        return;
                    }
                    // Follow toggles on is_subscribe: 0 subscribes, any other value unsubscribes.
                    if (videoDetail.getIs_subscribe() == 0) {
                        presenter.subscribeUser(videoDetail.getUser_id());
                    } else {
                        presenter.cancelSubscribeUser(videoDetail.getUser_id());
                    }
                }
                break;
            case R.id.ll_like:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                } else {
                    if (videoDetail == null) {
                        return;
                    }
                    // A like is one-way: an already liked video returns here and there is no
                    // unlike.
                    if (videoDetail.getIs_liked() == 1) {
                        return;
                    }
                    presenter.likeUp(AppConfig.get().getAccessToken(), 1, videoDetail.getId());
                }
                break;
            case R.id.ll_reward:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                } else {
                    if (videoDetail == null) {
                        return;
                    }
                    // Reward needs both login and loaded details, since the request uses the
                    // author id.
                    displayIntegralDialog();
                }
                break;
            case R.id.ll_comment:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(this);
                } else {
                    // Opens the slide-in comment panel rather than the input dialog.
                    displayCommentDialog();
                }
                break;
            case R.id.tv_comment:
                // No name is passed in, and sending posts a top-level comment on this video.
                CommentInputDialog dialog = (CommentInputDialog) CommentInputDialog.newInstance(null)
                        .setDimAmount(0.5F)
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
                dialog.setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void onSend(String value) {
                        presenter.comment(videoId, value);
                    }
                });
                break;
            case R.id.iv_close:
                showBottomLayout(false);
                break;
            default:
                break;
        }
    }

    /**
     * Same rule as onBackPressed, but leaves with finish() for the top bar's back button.
     */
    private void onBack() {
        LogUtil.d("isBottomShow:" + isBottomShow);
        if (isBottomShow) {
            showBottomLayout(false);
        } else {
            isFinish = true;
            finish();
        }
    }

    /**
     * Animates the panel's top margin over 400 ms, from the device height down to 0 to show it or
     * from 0 back up to hide it; on a 1920 px tall screen, showing runs 1920 to 0.
     */
    private void showBottomLayout(boolean isShow) {
        int screenHeight = DensityUtil.deviceHeight(this);

        int start = 0;
        int end = screenHeight;
        if (isShow) {
            start = screenHeight;
            end = 0;
        }
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.setDuration(400);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // 得到当前的 值
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sendCommentLayout.getLayoutParams();
                params.topMargin = value;
                sendCommentLayout.setLayoutParams(params);
            }
        });
        anim.start();
        // The flag and the dimmed background change at once, while the margin keeps moving for the
        // rest of the animation.
        isBottomShow = isShow;
        if (isShow) {
            bgView.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDataListSuccess(ShootVideoDetail object) {
        // The progress dialog is dismissed even when the result is null, in which case nothing
        // else changes.
        dismissProgressDialog();
        if (object == null) {
            return;
        }
        videoDetail = object;
        List<ShootVideoDetail.VideosBean> videos = videoDetail.getVideos();
        // Only the first video in the list is played; with no videos the player is never
        // configured.
        if (!CollectionUtils.isNullOrEmpty(videos)) {
            initVideoPlayer(videos.get(0));
        }

        // The activity row is only made visible here and is never hidden again by this method.
        if (!TextUtils.isEmpty(videoDetail.getActivity_name())) {
            llText.setVisibility(View.VISIBLE);
            tvActName.setText(videoDetail.getActivity_name());
        }

        ImageLoaderUtil.displayAvatar(this, civAvatar, videoDetail.getAvatar());
        setIsFollowed();
        setIsLiked();

        // A count of zero leaves the comment label as the layout set it; nonzero counts are
        // formatted by NumberUtils.
        if (videoDetail.getComments() != 0) {
            tvComment.setText(NumberUtils.getNumberStr(videoDetail.getComments()));
        }

        if (!TextUtils.isEmpty(object.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(videoDetail.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    private void displayIntegralDialog() {
        // Does nothing until onGetIntegralInfoSuccess has filled sendList; the current source is
        // passed to the dialog with the list.
        if (CollectionUtils.isNullOrEmpty(sendList)) {
            return;
        }
        SendIntegralDialogV2 dialog = (SendIntegralDialogV2) SendIntegralDialogV2.newInstance(source, sendList)
                .setDimAmount(0.5F)
                .setShowBottom(true)
                .show(getSupportFragmentManager());

        dialog.setListener(new SendIntegralDialogV2.OnSendListener() {
            @Override
            public void onSendIntegral(int integral) {
                // The progress dialog shown here is dismissed by onSendIntegralSuccess or
                // onSendIntegralFail.
                showCustomProgressDialog("打赏中...");
                presenter.sendIntegral(videoId, integral, videoDetail.getUser_id());
            }
        });

    }

    private void displayCommentDialog() {
        sendCommentLayout.setVisibility(View.VISIBLE);
        showBottomLayout(true);
    }

    private void setIsFollowed() {
        // The follow button is hidden on the user's own video, but its icon is still set below.
        if (AppConfig.get().isMyself(videoDetail.getUser_id())) {
            ivFollow.setVisibility(View.GONE);
        }
        int icon = videoDetail.getIs_subscribe() == 1 ? R.mipmap.ic_follow_click : R.mipmap.ic_follow_normal;
        ivFollow.setImageResource(icon);
    }

    private void setIsLiked() {
        int icon = videoDetail.getIs_liked() == 1 ? R.mipmap.ic_find_good_yellow : R.mipmap.ic_find_good_white;
        ivLike.setImageResource(icon);
        // A like count of zero leaves the label as it was; nonzero counts are formatted by
        // NumberUtils.
        if (videoDetail.getLikes() != 0) {
            tvLikeNum.setText(NumberUtils.getNumberStr(videoDetail.getLikes()));
        }
    }

    @Override
    public void onGetDataListFail(String msg) {
        dismissProgressDialog();
        showCustomToast(msg);
    }

    @Override
    public void onLikeSuccess(boolean isLiked) {
        // The count is raised locally with no reload, so 9 likes become 10 and the icon turns
        // yellow; a false result changes nothing.
        if (isLiked) {
            int likeNum = videoDetail.getLikes();
            videoDetail.setLikes(likeNum + 1);
            videoDetail.setIs_liked(1);
            setIsLiked();
        }
    }

    @Override
    public void onLikeFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onSubscribeSuccess(boolean isSubscribe) {
        // Stores the new state as 1 or 0 and redraws the follow icon from it.
        videoDetail.setIs_subscribe(isSubscribe ? 1 : 0);
        setIsFollowed();
    }

    @Override
    public void onSubscribeFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onSendIntegralSuccess(int integral) {
        dismissProgressDialog();
        // The balance is reduced locally, so 100 minus a reward of 20 leaves 80 for the next
        // dialog.
        source -= integral;
        showCustomToast("打赏成功");
    }

    @Override
    public void onSendIntegralFail(String msg) {
        dismissProgressDialog();
        showCustomToast(msg);
    }

    /**
     * Reward options and balance, filled by onGetIntegralInfoSuccess and read by
     * displayIntegralDialog; source also drops after each successful reward.
     */
    ArrayList<Integer> sendList;
    int source;

    @Override
    public void onGetIntegralInfoSuccess(List<Integer> object, int source) {
        if (object == null) {
            return;
        }
        // A null list leaves the previous options and balance untouched.
        sendList = new ArrayList<>(object);
        this.source = source;
    }

    @Override
    public void onGetIntegralInfoFail(String msg) {

    }

    @Override
    public void onGetCommentListSuccess(PageInfoBean bean, List<CommentBean> list) {
        multipleStatusView.showContent();

        if (bean != null) {
            tvCommentNum.setText(NumberUtils.getNumberStr(bean.getTotalCount()) + "条评论");
        }

        // Page 1 replaces the list, which also happens after posting since onCommentSuccess resets
        // the page; later pages append and end the load-more state.
        int curPage = presenter.getCurPage();
        if (curPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        if (!presenter.isHasMoreData()) {
            // Here the end footer is hidden only when the list is empty, unlike the load-more
            // path, which hides it for up to one page.
            boolean isNoData = adapter.getData().size() < 1;
            adapter.loadMoreEnd(isNoData);
        }
    }

    @Override
    public void onGetCommentListFail(String msg) {
        multipleStatusView.showContent();
        // With nothing loaded the page shows its error view with retry; otherwise the footer shows
        // a load-more failure.
        if (adapter.getData().size() == 0) {
            multipleStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onCommentSuccess() {
        showCustomToast("评论成功");
        // Reloads from page 1 so the new comment appears in a fresh list and the total count is
        // updated.
        presenter.setCurPage(1);
        presenter.getCommentList(videoId);
    }

    @Override
    public void onCommentFail(String msg) {
        showCustomToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the player's changeAudioVolume, and returning true keeps them from the
        // default key handling; other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                simplePlayVideo.changeAudioVolume(true);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                simplePlayVideo.changeAudioVolume(false);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
