/*
 * Shows the comment list for one info item, as a hot section and a paged "all" section, and lets a
 * signed-in user post, reply to and like comments. initView reads the item id and builds the
 * views, then initData creates the presenter and asks for the first page. The presenter answers
 * through the InfoCommentView callbacks, which fill or extend the two CommentAdapter lists and
 * settle the refresh, load-more and status views. Posting, replying and liking first check for an
 * access token and open LoginActivity if it is missing. After a comment is posted, the list is
 * reloaded from page 1.
 */
package com.eltator.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.game.presenter.InfoCommentPresenter;
import com.eltator.gamebox.ui.game.view.InfoCommentView;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.ui.post.CommentReplyDetailActivityV2;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.NumberUtils;
import com.eltator.gamebox.widget.CenterAlignImageSpan;
import com.eltator.gamebox.widget.CommentInputDialog;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class InfoCommentActivity extends BaseActivity
        implements InfoCommentView {
    /**
     * Id of the item whose comments are listed, read from the "id" extra. It defaults to 0 when
     * the extra is absent, and it is sent with every list fetch and every posted comment.
     */
    private int infoId;

    /**
     * Opens this screen for the given item. The id goes under the "id" key, which is the key
     * initView reads back.
     */
    public static void start(Context context, int infoId) {
        Intent starter = new Intent(context, InfoCommentActivity.class);
        starter.putExtra("id", infoId);
        context.startActivity(starter);
    }

    @BindView(R.id.hot_recycler_view)
    RecyclerView hotRecyclerView;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.all_recycler_view)
    RecyclerView allRecyclerView;
    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ll_hot_layout)
    LinearLayout llHotLayout;
    @BindView(R.id.ll_all_layout)
    LinearLayout llAllLayout;

    InfoCommentPresenter presenter;
    CommentAdapter hotAdapter;
    CommentAdapter allAdapter;

    @Override
    protected void initView() {
        // Sets the top bar title, which reads "comment list".
        tcTopBarTitle.setText("评论列表");
        infoId = getIntent().getIntExtra("id", 0);
        initRefreshLayout();
        initRecyclerView();
        initAdapter();
        multipleStatusView.showLoading();
    }

    /**
     * Pull-to-refresh resets the presenter to page 1 and fetches again. onGetCommentListSuccess
     * replaces both lists when the presenter reports page 1 and appends otherwise. The presenter
     * is only created in initData, so a refresh depends on initData having run.
     */
    private void initRefreshLayout() {
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.setCurPage(1);
                loadNextPageData();
            }
        });
    }

    private void initRecyclerView() {
        allRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initAdapter() {
        // Both adapters start on the same empty list. The first successful page replaces each
        // adapter's list through setNewData.
        List<CommentBean> infoList = new ArrayList<>();
        hotAdapter = new CommentAdapter(R.layout.item_comment_info, infoList);
        allAdapter = new CommentAdapter(R.layout.item_comment_info, infoList);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        String endText = getResources().getString(R.string.msg_end_comment);
        loadMoreView.setEndTip(endText);
        allAdapter.setLoadMoreView(loadMoreView);
        // Only the "all" list pages. The hot list has no load-more listener and is filled only on
        // page 1.
        allAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Defers the check to a later message-loop pass rather than running it inside the
                // adapter's own load-more callback.
                allRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            // With no more pages, the end state is shown. It is passed as hidden
                            // (loadMoreEnd(true)) when the list holds at most one page of
                            // AppConfig.PAGE_SIZE items, so a short list shows no end tip.
                            boolean isEnd = allAdapter.getData().size() <= AppConfig.PAGE_SIZE;
                            allAdapter.loadMoreEnd(isEnd);
                        } else {
                            loadNextPageData();
                        }
                    }
                });
            }
        });
        hotRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         View view, int position) {
                onCommentItemChildClick(hotAdapter, view, position, true);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                                    View view, int position) {
                onCommentItemClick(hotAdapter, position);
            }

            // Row long-clicks do nothing. Only the long-click on the content text copies a
            // comment.
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter,
                                        View view, int position) {

            }

            // Fires for tv_content, the one child that CommentAdapter registers for long-clicks.
            // It copies the comment text and shows a "copied X's comment" toast.
            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter,
                                             View view, int position) {
                AppUtils.copy2Clipboard(mContext, hotAdapter.getItem(position).getContent());
                showCustomToast("已复制" + hotAdapter.getItem(position).getNickname() + "的评论");
            }
        });
        hotRecyclerView.setAdapter(hotAdapter);
        allRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         View view, int position) {
                onCommentItemChildClick(allAdapter, view, position, false);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                                    View view, int position) {
                onCommentItemClick(allAdapter, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter,
                                        View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter,
                                             View view, int position) {
                AppUtils.copy2Clipboard(mContext, allAdapter.getItem(position).getContent());
                showCustomToast("已复制" + allAdapter.getItem(position).getNickname() + "的评论");
            }
        });
        allRecyclerView.setAdapter(allAdapter);
    }

    private void onCommentItemChildClick(CommentAdapter adapter, View view, int position, boolean isHot) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                MyBusinessCardActivity.startAction(mContext, adapter.getItem(position).getUser_id(), "");
                break;
            case R.id.tv_reply_num:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(mContext);
                    return;
                }
                int commentId = adapter.getItem(position).getId();
                if (adapter.getItem(position).getReplys() == 0) {
                    displayCommentDialog(commentId, commentId,
                            "@" + adapter.getItem(position).getNickname(), true);
                } else {
                    CommentReplyDetailActivityV2.start(mContext, commentId, 1);
                }
                break;
            case R.id.ll_like:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(mContext);
                    return;
                }
                if (adapter.getItem(position).getIs_liked() == 1) {
                    return;
                }
                presenter.likeUp(AppConfig.get().getAccessToken(), 2,
                        adapter.getItem(position).getId(), position, isHot);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping a row replies to that comment. The comment id is used as both the parent id and the
     * reply id.
     */
    private void onCommentItemClick(CommentAdapter commentAdapter, int position) {
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(mContext);
            return;
        }
        int commentId = commentAdapter.getItem(position).getId();
        displayCommentDialog(commentId, commentId,
                "@" + commentAdapter.getItem(position).getNickname(), true);
    }

    /**
     * Shows the bottom input dialog with the hint text. On send, it posts the content for this
     * item through the presenter. Top-level comments pass 0 for both ids with isReply false;
     * replies pass the comment id for both with isReply true.
     */
    private void displayCommentDialog(final int parentId, final int replyId,
                                      String hintText, final boolean isReply) {
        ((CommentInputDialog) CommentInputDialog.newInstance(hintText)
                .setDimAmount(0.5f)
                .setShowBottom(true)
                .show(getSupportFragmentManager()))
                .setListener(new CommentInputDialog.OnSendListener() {
                    @Override
                    public void onSend(String content) {
                        presenter.comment(parentId, infoId,
                                replyId, content, isReply);
                    }
                });
    }

    private void loadNextPageData() {
        presenter.getCommentList(infoId);
    }

    /**
     * The presenter is created here, not in initView. Any refresh or load-more callback before
     * this point would hit a null presenter.
     */
    @Override
    protected void initData() {
        presenter = new InfoCommentPresenter();
        presenter.attachView(this);
        loadNextPageData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that is destroyed before initData has created the
        // presenter.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_info_comment;
    }

    /**
     * The bottom "write comment" button. It requires login and then opens a top-level comment
     * dialog.
     */
    @OnClick(R.id.tv_comment)
    public void onViewClicked() {
        if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(this);
            return;
        }
        displayCommentDialog(0, 0, "写评论", false);
    }

    /**
     * position -1 is treated as "no row to update". A failed result (false) also leaves the list
     * unchanged.
     */
    @Override
    public void onLikeSuccess(boolean result, int position, boolean isHot) {
        if (result && position != -1) {
            CommentAdapter adapter = isHot ? hotAdapter : allAdapter;
            onLikeUp(adapter, position);
        }
    }

    /**
     * Marks the row as liked and adds one to its like count locally, with no reload. For example,
     * a count of 9 becomes 10, and the row redraws with the red icon and colour.
     */
    private void onLikeUp(CommentAdapter adapter, int position) {
        adapter.getItem(position).setIs_liked(1);
        adapter.getItem(position).setLikes(adapter.getItem(position).getLikes() + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeFail(String msg) {
        showCustomToast(msg);
    }

    /**
     * On page 1, the hot section is hidden when there are no hot comments. The empty state shows
     * only if the all list is also empty and the adapter held nothing before this call, since the
     * check runs before setNewData. Later pages are appended, and the pending load-more is
     * completed.
     */
    @Override
    public void onGetCommentListSuccess(PageInfoBean page,
                                        List<CommentBean> hotList,
                                        List<CommentBean> allList) {
        multipleStatusView.showContent();
        if (presenter.getCurPage() == 1) {
            if (CollectionUtils.isNullOrEmpty(hotList)) {
                llHotLayout.setVisibility(View.GONE);
                if (CollectionUtils.isNullOrEmpty(allList)
                        && allAdapter.getData().size() == 0) {
                    multipleStatusView.showEmpty();
                }
            } else {
                llHotLayout.setVisibility(View.VISIBLE);
            }
            allAdapter.setNewData(allList);
            hotAdapter.setNewData(hotList);
        } else {
            allAdapter.addData(allList);
            allAdapter.loadMoreComplete();
        }
        // When the presenter reports no further pages, the end state is set. The end view is
        // hidden only when the all list is empty after this update.
        if (!presenter.isHasMoreData()) {
            boolean isEnd = allAdapter.getData().size() < 1;
            allAdapter.loadMoreEnd(isEnd);
        }
        ptrLayout.refreshComplete();
    }

    /**
     * A failed load only marks load-more as failed when rows are already shown. A failed first
     * load leaves the content view showing with no rows.
     */
    @Override
    public void onGetCommentListFail(String msg) {
        multipleStatusView.showContent();
        LogUtil.d("onGetCommentListFail:" + msg);
        if (allAdapter.getData().size() != 0) {
            allAdapter.loadMoreFail();
        }
        ptrLayout.refreshComplete();
    }

    /**
     * After a post, the list reloads from page 1 so the new comment appears. The reply detail
     * screen opens only when the presenter reports openReply.
     */
    @Override
    public void onCommentSuccess(int commentId, boolean openReply) {
        showCustomToast("评论成功");
        presenter.setCurPage(1);
        presenter.getCommentList(infoId);
        if (openReply) {
            CommentReplyDetailActivityV2.start(mContext, commentId, 1);
        }
    }

    @Override
    public void onCommentFail(String msg) {
        showCustomToast(msg);
    }

    /**
     * Binds one CommentBean to item_comment_info. The hot and all lists each use their own
     * instance.
     */
    private class CommentAdapter extends CommonAdapter<CommentBean> {

        public CommentAdapter(int layoutResId, List<CommentBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convertViewItem(BaseViewHolder helper, CommentBean item) {
            helper.setText(R.id.tv_name, item.getNickname());
            final TextView tvContent = helper.getView(R.id.tv_content);

            helper.setText(R.id.tv_time, item.getTime());
            helper.setImageResource(R.id.iv_like,
                    item.getIs_liked() == 1 ? R.mipmap.ic_big_red_good : R.mipmap.ic_good_default);
            helper.setText(R.id.tv_like_num, NumberUtils.getNumberStr(item.getLikes()));
            helper.setTextColor(R.id.tv_like_num,
                    mContext.getResources().getColor(item.getIs_liked() == 1 ?
                            R.color.red_sharp : R.color.time_gray_text));
            helper.setText(R.id.tv_plat_level, "Lv" + item.getLevel());
            if (item.getReplys() == 0) {
                helper.setText(R.id.tv_reply_num, getString(R.string.msg_reply));
            } else {
                helper.setText(R.id.tv_reply_num, getString(R.string.msg_reply_num, item.getReplys()));
            }

            TextView tvUserTitle = helper.getView(R.id.tv_user_title);
            // The title and medal views are hidden when their field is empty. Rows are recycled,
            // so the view must be reset either way, or it would keep an earlier row's value.
            if (!TextUtils.isEmpty(item.getUser_title())) {
                tvUserTitle.setText(item.getUser_title());
                tvUserTitle.setVisibility(View.VISIBLE);
            } else {
                tvUserTitle.setVisibility(View.GONE);
            }

            ImageView ivMedalIcon = helper.getView(R.id.iv_medal_icon);
            if (!TextUtils.isEmpty(item.getMedal_icon())) {
                ivMedalIcon.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayAvatar(mContext,
                        ivMedalIcon, item.getMedal_icon(), R.mipmap.placeholder_horizontal);
            } else {
                ivMedalIcon.setVisibility(View.GONE);
            }
            // The top marker is visible only when is_god equals 1.
            helper.setVisible(R.id.iv_top, item.getIs_god() == 1);
            tvContent.setText(item.getContent());
            ImageView avatar = helper.getView(R.id.civ_avatar);
            ImageLoaderUtil.displayAvatar(mContext, avatar, item.getAvatar());
            // These registrations decide which child clicks reach onItemChildClick and
            // onItemChildLongClick in the activity's SimpleClickListener.
            helper.addOnClickListener(R.id.ll_user_info);
            helper.addOnClickListener(R.id.tv_reply_num);
            helper.addOnClickListener(R.id.ll_like);
            helper.addOnLongClickListener(R.id.tv_content);
        }

        /**
         * Appends the drawable as an inline image at its intrinsic size. It does this by spanning
         * the four placeholder characters of "pics" with a centre-aligned image span.
         */
        private void addTagSpan(TextView textView, int tagIcon) {
            Drawable drawable = mContext.getResources().getDrawable(tagIcon);
            drawable.setBounds(0, 0,
                    drawable.getIntrinsicWidth() + 0,
                    drawable.getIntrinsicHeight() + 0);
            SpannableString content = new SpannableString("pics");
            content.setSpan(new CenterAlignImageSpan(drawable), 0,
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(content);
        }
    }
}
