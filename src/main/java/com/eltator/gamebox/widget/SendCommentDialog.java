/*
 * Shows the comments of one video in a dialog, paged through VideoCommentPresenter, and lets the
 * user open a comment input dialog. convertView binds the views, sets up the list and status view,
 * then creates the presenter and requests the first page. The presenter answers through the
 * VideoCommentView callbacks: page 1 replaces the adapter data and later pages are appended. The
 * load-more footer is closed once the presenter reports no more data. onDestory detaches the
 * presenter.
 */
package com.eltator.gamebox.widget;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.ui.act.presenter.VideoCommentPresenter;
import com.eltator.gamebox.ui.act.view.VideoCommentView;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SendCommentDialog extends BaseNiceDialog implements VideoCommentView {
    RecyclerView recyclerView;
    MultipleStatusView multipleStatusView;
    CommonAdapter<CommentBean> adapter;
    VideoCommentPresenter presenter;

    /**
     * Read from the "id" argument in onCreate; it defaults to 0 when the argument is absent.
     */
    int videoId;
    TextView tvCommentNum;
    ImageView ivClose;
    TextView tvComment;

    /**
     * The id is passed through the arguments Bundle rather than a field, so it is still available
     * when the framework recreates the fragment.
     */
    public static SendCommentDialog newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        SendCommentDialog fragment = new SendCommentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dailog_send_comment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getArguments().getInt("id",0);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        recyclerView = holder.getView(R.id.recycler_view);
        multipleStatusView = holder.getView(R.id.multiple_status_view);
        tvCommentNum= holder.getView(R.id.tv_comment_num);
        ivClose= holder.getView(R.id.iv_close);
        tvComment= holder.getView(R.id.tv_comment);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment input dialog at the bottom of the screen with no background
                // dimming.
                CommentInputDialog dialog = CommentInputDialog.newInstance(null);
                dialog.setDimAmount(0).setShowBottom(true).show(getActivity().getSupportFragmentManager());
            }
        });
        // initData must come last. It creates the presenter, and the retry and load-more callbacks
        // set up by the first two calls dereference it.
        initRecyclerView();
        initAdapter();
        initData();
    }
    private void initRecyclerView() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's retry button shows the loading state again and re-requests the
                // current page. The no-network button opens the system Wi-Fi settings instead.
                if (v.getId() == R.id.error_retry_view) {
                    //重试
                    multipleStatusView.showLoading();
                    loadNextPageData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        multipleStatusView.showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        Drawable divider = getResources().getDrawable(R.drawable.item_divider_shape);
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL,divider));
    }

    private void initAdapter() {
        List<CommentBean> emptyData = new ArrayList<>();
        adapter = new CommonAdapter<CommentBean>(R.layout.item_video_comment,emptyData) {
            @Override
            public void convertViewItem(BaseViewHolder holder, CommentBean bean) {
                holder.setText(R.id.tv_name,bean.getNickname());
                holder.setText(R.id.tv_comment, bean.getContent());
                ImageView ivAvatar = holder.getView(R.id.civ_avatar);
                ImageLoaderUtil.displayAvatar(mContext, ivAvatar,bean.getAvatar());
            }
        };

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener( new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check is posted to the RecyclerView so the adapter is changed on a later
                // main-thread pass, not inside the adapter's own load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            // loadMoreEnd(true) hides the footer entirely. So when all data fits
                            // in one page there is no "no more" footer, and longer lists keep a
                            // visible end footer.
                            boolean isData = adapter.getData().size() > AppConfig.PAGE_SIZE;
                            adapter.loadMoreEnd(!isData);
                        } else {
                            loadNextPageData();
                        }
                    }
                });
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The presenter decides which page to fetch. This method passes only the video id.
     */
    private void loadNextPageData() {
        presenter.getCommentList(videoId);
    }


    protected void initData() {
        presenter = new VideoCommentPresenter();
        presenter.attachView(this);
        loadNextPageData();
    }

    @Override
    public void onGetDataListSuccess(PageInfoBean pageInfo, List<CommentBean> list) {
        // The status view switches to content before the data is applied, so the first page leaves
        // the loading state even when it is empty.
        multipleStatusView.showContent();
        if (pageInfo!=null) {
            tvCommentNum.setText(NumberUtils.getNumberStr(pageInfo.getTotalCount())+"条评论");
        }

        // Page 1 covers both the first load and the reload after a comment is posted. Both replace
        // the data, while any later page appends and ends the footer's loading state.
        int curPage = presenter.getCurPage();
        if (curPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }

        // Same end rule as the load-more callback. A final page that arrives through this path
        // closes the footer immediately, with no extra scroll needed.
        if (!presenter.isHasMoreData()) {
            boolean isData = adapter.getData().size() > AppConfig.PAGE_SIZE;
            adapter.loadMoreEnd(!isData);
        }
    }

    @Override
    public void onGetDataListFail(String msg) {
        multipleStatusView.showContent();
        // With nothing loaded yet, the whole area shows the error view. Otherwise the loaded list
        // stays and only the footer shows the failed state, which can be tapped to retry.
        if (adapter.getData().size() == 0) {
            multipleStatusView.showError();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onCommentSuccess() {
        ((BaseActivity)getActivity()).showCustomToast("评论成功");
        // Resetting to page 1 makes the refetch go through setNewData, so the list is rebuilt from
        // the top and includes the new comment.
        presenter.setCurPage(1);
        presenter.getCommentList(videoId);
    }

    @Override
    public void onCommentFail(String msg) {
       ((BaseActivity)getActivity()).showCustomToast(msg);
    }

    private OnSendListener listener;
    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }

    public interface OnSendListener{
        void onSend(String content);
    }
    /**
     * Not a fragment lifecycle override, so the presenter is detached only when the owner calls
     * this explicitly.
     */
    public void onDestory(){
        if (presenter!=null){
            presenter.detachView();
        }
    }
}
