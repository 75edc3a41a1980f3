package com.eltator.gamebox.ui.message.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.bean.MessageStatusBean;
import com.eltator.gamebox.bean.MsgListsBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.message.View.MessageView;
import com.eltator.gamebox.ui.message.adapter.MessageAdapter;
import com.eltator.gamebox.ui.message.presenter.MessagePresenter;
import com.eltator.gamebox.ui.mine.IntegralActivity;
import com.eltator.gamebox.ui.mine.givelike.GiveLikeActivity;
import com.eltator.gamebox.ui.mine.information.MineMessagesActivity;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.SkipUtil;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.GlobalEmptyStateView;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MessageFragment extends BaseFragment implements MessageView, View.OnClickListener{


    @BindView(R.id.tcTopBarTitle)
    TextView mTcTopBarTitle;
    @BindView(R.id.RecyclerView_message)
    RecyclerView mRecyclerViewMessage;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    private MessagePresenter mPresenter;
    private MessageAdapter mMessageAdapter;
    private RelativeLayout mLl_empty;
    private boolean isCanLoad;
    private int msg_id;
    private View mHeadView;
    private TextView mLike, mComment, mIntegral, mNotice;
    ImageView likeAlterImg;
    ImageView noticeAlterImg;
    ImageView commentAlterImg;
    ImageView integralAlterImg;
    private GlobalEmptyStateView mEmptyStateView;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    /**
     * 双击标题回到顶部
     */
    private int count = 0;//第一次点击 和 第二次点击 的 次数累计
    private long firClick = 0;//第一次点击 的时间
    private long secClick = 0;//第二次点击 的时间
    /**
     * Double-tap window in milliseconds, compared against the System.currentTimeMillis()
     * difference.
     */
    private final int interval = 1500;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // initHead must run before initAdapter and initListener, which add mHeadView as a header
        // and set listeners on views inside it.
        initHead();
        initData();
        initAdapter();
        initListener();
    }


    private void initHead() {
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.message_head, null);
        mLl_empty = mHeadView.findViewById(R.id.ll_Empty);
        mLike = mHeadView.findViewById(R.id.tv_like);
        mComment = mHeadView.findViewById(R.id.tv_comment);
        mIntegral = mHeadView.findViewById(R.id.tv_integral);
        mNotice = mHeadView.findViewById(R.id.tv_notice);
        likeAlterImg = mHeadView.findViewById(R.id.img_like_alter);
        commentAlterImg = mHeadView.findViewById(R.id.img_comment_alter);
        integralAlterImg = mHeadView.findViewById(R.id.img_integral_alter);
        noticeAlterImg = mHeadView.findViewById(R.id.img_notice_alter);
    }


    @BindView(R.id.Space_StatusBar)
    Space statusBar;

    public void initStatusBarHeight() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DisplayUtil.getStatusBarHeight(getActivity());
        statusBar.setLayoutParams(layoutParams);
    }



    /**
     * 初始化数据
     */
    private void initData() {
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);
        mStatusView.showLoading();
        mPresenter.loadMessage();
        mPresenter.loadMessageStatus();
    }

    private void initAdapter() {
        mRecyclerViewMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets the outer NestedScrollView scroll the whole list, so the list does not scroll
        // separately inside it.
        mRecyclerViewMessage.setNestedScrollingEnabled(false);//避免跳动
        mMessageAdapter = new MessageAdapter(null);
        mRecyclerViewMessage.setAdapter(mMessageAdapter);
        mEmptyStateView = new GlobalEmptyStateView(getActivity());
        mEmptyStateView.setStatusView(R.drawable.state_content, "暂时没有新消息");
        mMessageAdapter.setEnableLoadMore(false);
        // The header holds the category entries and the empty block, so it stays visible even when
        // the list data is empty.
        mMessageAdapter.addHeaderView(mHeadView);
        CustomLoadMoreView customLoadMoreView=new CustomLoadMoreView();
        mMessageAdapter.setLoadMoreView(customLoadMoreView);
    }

    @Override
    public void loadMessageSuc(List<MsgListsBean.DataBean.ListBean> list, MsgListsBean.DataBean.InfoBean infoBean) {
        mStatusView.showContent();
        mNestedScrollView.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            mLl_empty.setVisibility(View.VISIBLE);
        }else{
            mLl_empty.setVisibility(View.GONE);
        }
        // msg_id is the paging cursor that loadMore(msg_id) sends, both from tv_more and from
        // scroll paging.
        msg_id = infoBean.getMsg_id();
        mMessageAdapter.setNewData(list);
        // The first page keeps scroll paging off. Only the tv_more button can fetch further items
        // until loadMoreSuc enables it.
        mMessageAdapter.setEnableLoadMore(false);
        mTvMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreSuc(List<MsgListsBean.DataBean.ListBean> list, MsgListsBean.DataBean.InfoBean infoBean) {
        mStatusView.showContent();
        mNestedScrollView.setVisibility(View.VISIBLE);
        isCanLoad = true;
        // A page shorter than AppConfig.PAGE_SIZE is the last one. loadMoreEnd stops further
        // requests, while loadMoreComplete allows the next one.
        if (list.size() < AppConfig.PAGE_SIZE) {
            mMessageAdapter.loadMoreEnd();
        } else {
            mMessageAdapter.loadMoreComplete();
        }
        mMessageAdapter.addData(list);
        // From here on, paging is triggered by scrolling, so tv_more is hidden whenever the list
        // holds items.
        mMessageAdapter.setEnableLoadMore(true);
        // Checks the merged list, not just this page. The empty block shows only when nothing has
        // been loaded at all.
        if (mMessageAdapter.getData().size() == 0) {
            mLl_empty.setVisibility(View.VISIBLE);
            mTvMore.setVisibility(View.VISIBLE);
        } else {
            mLl_empty.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMessageStatusSuccess(MessageStatusBean bean) {
        Log.i("eltator MessageFragment:", bean.toString());
        // Dots are only ever shown here. The category click handlers are what hide them.
        if (bean.getLike() > 0) {
            likeAlterImg.setVisibility(View.VISIBLE);
        }
        if (bean.getNotice() > 0) {
            noticeAlterImg.setVisibility(View.VISIBLE);
        }
        if (bean.getReply() > 0) {
            commentAlterImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMessageStatusFail(ApiException e) {
        e.printStackTrace();
    }

    @Override
    public void loadMessageFail(String msg, boolean isError) {
        // isError picks between the no-network page and the error page. Otherwise the current
        // content stays and only the toast appears.
        if (isError) {
            if (!NetworkUtils.isConnected(getActivity().getApplicationContext())) {
                showCustomToast(R.string.msg_no_network_tip);
                mStatusView.showNoNetwork();
            } else {
                mStatusView.showError();
            }
        } else {
            mStatusView.showContent();
        }
        showCustomToast(msg);
    }

    private void initListener() {

        mStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.error_retry_view) {
                    mStatusView.showLoading();
                    mPresenter.loadMessage();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    // If still offline, the retry opens Wi-Fi settings instead of making a request
                    // that would fail.
                    if (NetworkUtils.isConnected(getActivity().getApplicationContext())) {
                        mStatusView.showLoading();
                        mPresenter.loadMessage();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                }

            }
        });
        // The category clicks post this same event, so each tap also re-fetches the status here.
        mRxManager.on("receiveMsgXGEvent", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                mPresenter.loadMessageStatus();
            }
        });

        mRxManager.on("refresh_message", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Only the value 2 reloads; any other value is ignored.
                if(integer==2){
                    mStatusView.showLoading();
                    mPresenter.loadMessage();
                }
            }
        });

        //加载更多
        mMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMore(msg_id);
            }
        }, mRecyclerViewMessage);
        //跳转链接
        mMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgListsBean.DataBean.ListBean bean = (MsgListsBean.DataBean.ListBean) adapter.getData().get(position);
                // Jumps only when the type is not "0" and a target value exists.
                if (!"0".equals(bean.getJump_type()) && !TextUtils.isEmpty(bean.getJump_value())) {
                    SkipUtil.typeSkip(getActivity(), bean.getJump_type(), bean.getJump_value(), "");
                }
            }
        });
        //个人名片
        mMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MsgListsBean.DataBean.ListBean bean = (MsgListsBean.DataBean.ListBean) adapter.getData().get(position);
                // Avatar and name both open the sender's business card.
                switch (view.getId()) {
                    case R.id.imageView28:
                    case R.id.textView80:
                        MyBusinessCardActivity.startAction(getContext(), bean.getUser_id(), "");
                        break;
                }
            }
        });

        //评论
        mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this category read on the server and clears its dot and the launcher badge
                // before opening the list.
                mPresenter.markMsgRead("reply");
                commentAlterImg.setVisibility(View.GONE);
                removeShortcutBadger();
                mRxManager.post("receiveMsgXGEvent", true);
                MineMessagesActivity.start(getContext(), 2);
            }
        });

        //点赞
        mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.markMsgRead("like");
                likeAlterImg.setVisibility(View.GONE);
                removeShortcutBadger();
                mRxManager.post("receiveMsgXGEvent", true);
                GiveLikeActivity.startAction(getContext(), AppConfig.get().getUserInfo() != null ? AppConfig.get().getUserInfo().getId() : 0);
            }
        });
        //消息
        mNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.markMsgRead("notice");
                noticeAlterImg.setVisibility(View.GONE);
                removeShortcutBadger();
                mRxManager.post("receiveMsgXGEvent", true);
                MineMessagesActivity.start(getContext(), 0);
            }
        });
        //积分
        mIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeShortcutBadger();
                mRxManager.post("receiveMsgXGEvent", true);
                IntegralActivity.start(getContext(), AppConfig.get().getUserInfo() != null ? AppConfig.get().getUserInfo().getScores() : 0);
            }
        });

        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts, so one tap adds one to count however many MOVE/UP
                // events follow. With taps at 0 ms and 1200 ms the page scrolls to the top, since
                // 1200 < interval. With taps at 0 ms and 2000 ms, the second tap becomes the new
                // first tap.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//只算一次，事件重复执行，避免调用两次
                    count++;
                    if (1 == count) {
                        firClick = System.currentTimeMillis();//记录第一次点击时间
                    } else if (2 == count) {
                        secClick = System.currentTimeMillis();//记录第二次点击时间
                        if (secClick - firClick < interval) {
                            //判断是否在规定的间隔时间内，是则做处理
                            if (null != mRecyclerViewMessage) {
                                //滚到顶部
                                mNestedScrollView.scrollTo(0, 0);
                            }
                            count = 0;
                            firClick = 0;
                        } else {
                            firClick = secClick;//第一次点击的时间记录为第二次点击的时间
                            count = 1;//次数变为1，因为当前已经走了一次了
                        }
                        secClick = 0;//第二次时间归零
                    }
                }
                // Consumes every toolbar touch so the rest of each gesture keeps arriving here.
                return true;
            }
        });
    }

    private void removeShortcutBadger() {
        // Skips launchers that have no badge counter support.
        if (ShortcutBadger.isBadgeCounterSupported(getActivity())) {
            ShortcutBadger.removeCount(getActivity());
        }
    }

    /**
     * 加载更多
     */
    @OnClick(R.id.tv_more)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_more) {
            // Same request as scroll paging, but it covers the page with the loading state.
            mStatusView.showLoading();
            mPresenter.loadMore(msg_id);
            removeShortcutBadger();
        }
    }

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        // Empty arguments bundle; the fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }
}
