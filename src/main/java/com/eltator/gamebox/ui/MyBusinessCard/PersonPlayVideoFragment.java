/*
 * Shows a paged list of user-posted videos in a RecyclerView. initView builds a row adapter, wraps
 * it in a LoadMoreWrapper with a footer view, and starts the first request. The presenter answers
 * through ugcListsSucc, which either replaces or appends rows. The page, isRefresh and isLoadmore
 * fields link a request to its reply: a flag is set before initData runs, and the reply handler
 * reads and clears it to learn which kind of load it is answering.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.UgcListsBean;
import com.eltator.gamebox.ui.MyBusinessCard.contract.PersonPlayVideoContract;
import com.eltator.gamebox.ui.MyBusinessCard.presenter.PersonPlayVideoPresenter;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.LoadMoreView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * 个人玩家-视频
 */
public class PersonPlayVideoFragment extends BaseFragment<PersonPlayVideoPresenter> implements PersonPlayVideoContract.View {
    /**
     * Next page to request. It starts at 1, becomes 2 after the first refresh, and rises by one
     * after each appended page.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Set true before a request so ugcListsSucc knows whether to append (isLoadmore) or replace
     * (isRefresh) the rows; each flag is cleared when a non-empty reply is handled.
     */
    private boolean isLoadmore=false;
    private boolean isRefresh=false;
    private CommonAdapter commonAdapter;
    private LoadMoreWrapper adapter;
    private LoadMoreView loadMoreView;
    @BindView(R.id.rcvPersionPlayVideo)
    RecyclerView rcvPersionPlayVideo;

    public static PersonPlayVideoFragment newInstance() {
        PersonPlayVideoFragment fragment = new PersonPlayVideoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        loadMoreView= new LoadMoreView(mActivity);
        rcvPersionPlayVideo.setLayoutManager(new LinearLayoutManager(mActivity));
        commonAdapter = new CommonAdapter<UgcListsBean.DataBean.ListBean>(mActivity, R.layout.item_persion_video) {

            @Override
            protected void convert(ViewHolder holder, final UgcListsBean.DataBean.ListBean listBean, final int position) {
                holder.setText(R.id.tvUserName,listBean.getNickname());
                holder.setText(R.id.tvTime,listBean.getTime());
                // The level is prefixed as text, so level 3 shows as lv3.
                holder.setText(R.id.tvLevel,"lv"+listBean.getLevel());
                ImageLoaderUtil.displayRound(mContext, (ImageView) holder.getView(R.id.ivPlayTalkGeard),listBean.getAvatar());
                // Only the first video of a post is shown. The else branch clears the size and
                // thumbnail because row views are recycled and would otherwise keep the previous
                // post's values.
                if (listBean.getVideos()!=null&&listBean.getVideos().size()>0){
                    holder.setText(R.id.tvVideoSize,""+listBean.getVideos().get(0).getSize());
                    ImageLoaderUtil.display(mContext, (ImageView) holder.getView(R.id.ivVideoImg),listBean.getVideos().get(0).getThumb());
                }else {
                    holder.setText(R.id.tvVideoSize,"");
                    ((ImageView) holder.getView(R.id.ivVideoImg)).setImageDrawable(null);
                }
                holder.setOnClickListener(R.id.clVideo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // Status 5 shows the ivheadline marker; the explicit hide is needed for the same
                // recycling reason.
                if (listBean.getStatus()==5){
                    holder.setVisible(R.id.ivheadline, true);
                }else {
                    holder.setVisible(R.id.ivheadline, false);
                }
            }
        };
        // The wrapper adds the load-more footer row, so change notifications go to the wrapper
        // rather than to commonAdapter.
        adapter = new LoadMoreWrapper<>(commonAdapter);
        adapter.setLoadMoreView(loadMoreView);
        rcvPersionPlayVideo.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the reply to this request as an append; page already holds the next page
                // number.
                isLoadmore=true;
                initData();
            }
        });
        // The first load counts as a refresh: it requests page 1 and replaces any rows.
        isRefresh=true;
        initData();
    }

    private void initData() {
        // Sends the current page, a page size of 10, 2 as the id and no type, so the rows returned
        // depend on the value of page at the time of the call.
        mPresenter.ugcLists(SPUtils.getUserToken(mActivity),page,page_size,2,null);
    }

    @Override
    public void ugcListsSucc(UgcListsBean.DataBean dataBean) {
        // A missing or empty list only switches the footer to its end text; page and both flags
        // are left as they were.
        if (dataBean==null||dataBean.getList()==null||dataBean.getList().size()<=0){
            loadMoreView.setLoadEndText("没有更多数据了");
            return;
        }
        loadMoreView.setLoading();
        if (isRefresh){
            isRefresh=false;
            isLoadmore=false;
            // Page 1 was just loaded, so the next load-more asks for page 2.
            page=2;
            commonAdapter.replaceAll(dataBean.getList());
            adapter.notifyDataSetChanged();
        }
        if (isLoadmore){
            isLoadmore=false;
            // Trace: after a refresh page is 2; a load-more requests page 2, and on success page
            // becomes 3.
            page++;
            commonAdapter.addAll(dataBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_person_playvideo;
    }
}
