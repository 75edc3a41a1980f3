/*
 * Shows a paged list of SendSourceBean records for the post whose id arrives in the "id" intent
 * extra, each row with nickname, time, a formatted score and an avatar. initView reads the id and
 * builds the list and adapter, then initData creates SendHistoryPresenter and asks it for the
 * first page. Results come back through onGetDataListSuccess and onGetDataListFail, which replace
 * or append rows depending on the presenter's current page. Scrolling to the end fires the
 * adapter's load-more callback, which requests another page only while the presenter reports more
 * data.
 */
package com.eltator.gamebox.ui.post;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.bean.SendSourceBean;
import com.eltator.gamebox.ui.post.presenter.SendHistoryPresenter;
import com.eltator.gamebox.ui.post.view.SendHistoryView;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class:SendHistoryActivity
 * Description:打赏历史记录
 */
public class SendHistoryActivity extends BaseActivity implements SendHistoryView {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private int postId;
    CommonAdapter<SendSourceBean> adapter;
    SendHistoryPresenter presenter;

    @Override
    public void onGetDataListSuccess(List<SendSourceBean> sendSourceBeans) {
        if (CollectionUtils.isNullOrEmpty(sendSourceBeans)) {
            adapter.getData().size();
        }

        // Page 1 replaces whatever rows are shown, so a reload starts from an empty list; any
        // other page is appended and the load-more footer is reset so the next scroll to the end
        // can trigger again.
        int curPage = presenter.getCurPage();
        if (curPage == 1) {
            adapter.setNewData(sendSourceBeans);
        } else {
            adapter.addData(sendSourceBeans);
            adapter.loadMoreComplete();
        }

        // Passing true when all rows fit in one page (size at most PAGE_SIZE) hides the end
        // footer, so a short list shows no end-of-list marker, while a longer list shows the
        // visible end state.
        if (!presenter.isHasMoreData()) {
            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
        }
    }


    @Override
    public void onGetDataListFail(String errorMsg) {
        // With no rows loaded yet there is no load-more footer to mark as failed, so a failed
        // first load leaves the empty list as it is.
        if (adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_send_histroy;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("打赏详情");
        // Defaults to 0 when the activity is opened without the "id" extra, and that 0 is then
        // sent with every request.
        postId = getIntent().getIntExtra("id", 0);
        initRecyclerView();
        initAdapter();
    }

    private void initAdapter() {
        List<SendSourceBean> dataList = new ArrayList<>();
        adapter = new CommonAdapter<SendSourceBean>(R.layout.item_send_integral_info, dataList) {
            @Override
            public void convertViewItem(BaseViewHolder helper, SendSourceBean item) {
                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setText(R.id.tv_integral, mContext.getResources().getString(R.string.msg_integral, item.getScore()));
                ImageView ivAvatar = helper.getView(R.id.civ_avatar);
                ImageLoaderUtil.displayAvatar(mContext, ivAvatar, item.getAvatar());

                // Hides the divider only under the row that is currently last in the adapter's
                // data.
                if (helper.getPosition() == adapter.getData().size() - 1) {
                    helper.getView(R.id.View_line).setVisibility(View.INVISIBLE);

                } else {
                    helper.getView(R.id.View_line).setVisibility(View.VISIBLE);
                }

            }
        };

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Deferred with post so the presenter call and adapter update run after the
                // current RecyclerView pass instead of inside the adapter's own callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.isHasMoreData()) {
                            adapter.loadMoreEnd(adapter.getData().size() <= AppConfig.PAGE_SIZE);
                        } else {
                            loadNextPageData();
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPageData() {
        presenter.getIntegralList(postId);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initListener() {

    }

    /**
     * postId must already have been read in initView, because the first request goes out here with
     * whatever value it holds.
     */
    @Override
    protected void initData() {
        presenter = new SendHistoryPresenter();
        presenter.attachView(this);
        presenter.getIntegralList(postId);
    }

    /**
     * Puts the id under the same "id" key that initView reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, SendHistoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null if initData never ran, so the detach is skipped in that case.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
