/*
 * Shows an activity's detail page: a header with its name, type, description, participant count
 * and icon, above a three-column grid of GIF items that ActDetailPresenter loads page by page.
 * initData creates and attaches the presenter and requests the first page. onGetDataListSuccess
 * fills the header once, then replaces or appends grid data according to the presenter's current
 * page, and ends load-more when no data is left. Scrolling fades the top bar in step with the
 * scroll alpha, vertical finger moves hide or show the join button with slide animations, and an
 * activity-video upload event reloads the grid from page 1.
 */
package com.eltator.gamebox.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.ShareCommunityDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.bean.GifInfoBean;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.bean.UploadVideoEvent;
import com.eltator.gamebox.ui.act.presenter.ActDetailPresenter;
import com.eltator.gamebox.ui.act.view.ActDetailView;
import com.eltator.gamebox.ui.game.adapter.ActImageAdapter;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.AlphaScrollView;
import com.eltator.gamebox.widget.CustomLoadMoreView;
import com.eltator.gamebox.widget.DividerGridItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

//活动详情 页面
public class ActDetailActivity extends BaseActivity implements ActDetailView  {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.ivRightTitle)
    ImageView ivRightTitle;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.fl_bar)
    View flBar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_act_name)
    TextView tvActName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_part_num)
    TextView tvPartNum;
    @BindView(R.id.iv_part)
    ImageView ivPart;
    @BindView(R.id.scroll_view)
    AlphaScrollView scrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ActImageAdapter adapter;

    ActDetailPresenter presenter;

    ActInfoBean actInfo;
    int actId;

    /**
     * Puts the activity id under the "id" key; initView reads it back under the same key and gets
     * 0 if it is missing.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_act_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        actId = getIntent().getIntExtra("id", 0);
        // Both animations must exist before the first touch, because dispatchTouchEvent can call
        // onScrollToTop or onScrollToBottom, which start them.
        showAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_show);
        dismissAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_dismiss);
        AppUtils.initTopLayout(topLayout);

        initRecyclerView();
        initAdapter();
        scrollView.setTranslucentChangedListener(new AlphaScrollView.TranslucentChangedListener() {
            @Override
            public void onTranslucentChanged(int alpha) {
                // alpha comes in as 0 to 255 and is scaled to 0 to 1 for the bar, so 128 gives
                // about 0.5. Only a value of exactly 0 makes the top layout transparent; any other
                // value paints it solid black_bar.
                float fraction = alpha / 255f;
                flBar.setAlpha(fraction);
                if (fraction == 0) {
                    topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    topLayout.setBackgroundColor(getResources().getColor(R.color.black_bar));
                }
            }
        });
    }

    private void initRecyclerView() {
        //gridLayoutManager代表一行展示的个数
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The count check keeps a single divider decoration if this setup runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.act_divider_bg_1);
            recyclerView.addItemDecoration(new DividerGridItemDecoration(drawable));
        }
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up through the activity's adapter field, not the callback's
                // parameter, and its id opens the video detail screen.
                int id = ActDetailActivity.this.adapter.getItem(position).getId();
                VideoDetailActivity.start(mContext,id);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A fling pauses the adapter. On idle the pause is lifted and notifyDataSetChanged
                // rebinds the items with the flag cleared. A drag leaves the state unchanged.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止
                        adapter.setPause(false);
                        adapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                        adapter.setPause(true);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initAdapter() {
        List<GifInfoBean> list = new ArrayList<>();

        adapter = new ActImageAdapter(this, R.layout.item_act_image, list);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check is posted to the RecyclerView's queue, so it runs after the load-more
                // callback returns instead of inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            // When the data is used up, loadMoreEnd gets true if the grid holds no
                            // more than one page (PAGE_SIZE items or fewer), which hides the end
                            // footer. Otherwise it gets false.
                            boolean isUseEmpty = adapter.getData().size() <= AppConfig.PAGE_SIZE;
                            adapter.loadMoreEnd(isUseEmpty);
                        } else {
                            loadNextPageData();
                        }
                    }
                });
            }
        });

        recyclerView.setAdapter(adapter);

        // Events not flagged as activity videos are ignored. Setting page 1 first makes
        // onGetDataListSuccess replace the grid instead of appending to it.
        mRxManager.on("uploadVideoEvent", new Consumer<UploadVideoEvent>() {
            @Override
            public void accept(UploadVideoEvent event) throws Exception {
                if (!event.isActVideo()) return;
                presenter.setCurPage(1);
                presenter.getItemList(actId);
            }
        });

    }

    private void transformBg(String imgUrl) {
        // Glide loads into a custom target, and its callback sets the drawable on ivBg once the
        // resource is ready.
        GlideApp.with(mContext)
                .load(imgUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivBg.setImageDrawable(resource);
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The presenter keeps the page number, so this one call serves both the first load and every
     * later page.
     */
    private void loadNextPageData() {
        presenter.getItemList(actId);
    }

    @Override
    protected void initData() {
        // The view is attached before the first request so results have somewhere to arrive. The
        // progress dialog shown here is closed in both the success and the failure callback.
        presenter = new ActDetailPresenter();
        presenter.attachView(this);
        showCustomProgressDialog();
        loadNextPageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the presenter.
        if (null != presenter)
            presenter.detachView();
    }


    @OnClick({R.id.ivRightTitle, R.id.iv_part, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRightTitle:
                // Sharing needs the activity info from a successful load; before one arrives the
                // click is ignored.
                if (actInfo == null) break;
                ShareBean shareBean = new ShareBean();
                shareBean.setShare_url(actInfo.getShare_url());
                shareBean.setShare_desc(actInfo.getShare_desc());
                shareBean.setShare_title(actInfo.getShare_title());
                shareBean.setType(2);
                shareBean.setShare_icon(actInfo.getShare_icon());
                new ShareCommunityDialog(shareBean).show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_part:
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    //未登录
                    LoginActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onGetDataListSuccess(ActInfoBean info, List<GifInfoBean> list) {
        dismissProgressDialog();
        // The header is filled only while the title is still empty, so later pages and reloads
        // keep the first header. actInfo itself is replaced on every result, including with null.
        String title = tcTopBarTitle.getText().toString();
        actInfo = info;
        if (info != null ) {
           if ("".equals(title)){
               tcTopBarTitle.setText(info.getActivity_name());
               tvActName.setText(info.getActivity_type());
               tvDesc.setText(info.getActivity_desc());
               tvPartNum.setText(getString(R.string.msg_part_num_1, info.getJoins()));
               ImageLoaderUtil.displayAvatar(this, ivIcon, info.getActivity_icon(), R.drawable.ic_head_portrait);
               transformBg(info.getActivity_icon());
           }
        }
        // Page 1 replaces the grid's data; any later page is appended and the load-more spinner is
        // closed. This depends on getCurPage still naming the page the list came from.
        if (presenter.getCurPage() == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }

        //没有更多资料时，显示
        if (!presenter.isHasMoreData()) {
            // This is the same end-of-data rule as the load-more listener: with 25 items and a
            // PAGE_SIZE of 20 it passes false, so the end footer stays visible.
            boolean isUseEmpty = adapter.getData().size() <= AppConfig.PAGE_SIZE ? true : false;
            adapter.loadMoreEnd(isUseEmpty);
        }

    }

    @Override
    public void onGetDataListFail(String message) {
        dismissProgressDialog();
        // The load-more footer goes into its failed state even when the first page fails, and the
        // message is shown as a toast.
        adapter.loadMoreFail();
        showCustomToast(message);
    }

    /**
     * mY holds the raw Y of the last down or move event in the current gesture.
     */
    private float mY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getRawY();
                // dY is measured from the previous move event, not from where the gesture began,
                // so each step is judged alone. Steps of 10 pixels or less are ignored. A step
                // upward, such as 400 to 385 (dY of -15), hides the join button; a downward step
                // of more than 10 shows it.
                float dY = y - mY;
                mY = y;
                if (dY < 0 && Math.abs(dY) > 10) {
                    onScrollToBottom();
                } else if (Math.abs(dY) > 10) {
                    onScrollToTop();
                }
                break;
            default:
                break;
        }

        // Every event is still passed on, so the scroll view and the grid receive it as well.
        return super.dispatchTouchEvent(event);
    }

    private Animation showAnim;
    private Animation dismissAnim;

    public void onScrollToTop() {
        // The isShown guards stop the animation from restarting on each move event in the same
        // direction. clearAnimation ends any running animation before the new one starts.
        if (!ivPart.isShown()) {
            ivPart.clearAnimation();
            ivPart.startAnimation(showAnim);
            ivPart.setVisibility(View.VISIBLE);
        }
    }

    public void onScrollToBottom() {
        if (ivPart.isShown()) {
            ivPart.clearAnimation();
            ivPart.startAnimation(dismissAnim);
            // GONE also removes the button from layout, so isShown returns false and the next
            // upward step does nothing.
            ivPart.setVisibility(View.GONE);
        }
    }
}
