/*
 * Shows a paged list of UserCommonBean entries loaded through UserMessageGiveLike for the user id
 * passed in the intent. Tapping a row navigates through SkipUtil using the item's jump type and
 * value. Tapping its imageView28 or textView80 child opens that user's business card.
 * loadMoreSuccend is registered through setLoadMoreListener and passes each page's list to
 * setData.
 */
package com.eltator.gamebox.ui.mine.givelike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreActivity;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.UserCommonBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.game.adapter.UserGiveLikeAdapter;
import com.eltator.gamebox.ui.mine.information.GiveLikeFragment;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.SkipUtil;

/**
 * 获赞
 */
public class GiveLikeActivity extends BaseLoadMoreActivity implements BaseLoadMoreListener<UserCommonBean> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView mTcTopBarTitle;
    /**
     * Set from the "userid" extra in init, 0 if the extra is absent, and sent with every page
     * request.
     */
    private int userId;

    /**
     * Builds a GiveLikeFragment with an empty argument bundle and does not touch this activity's
     * state.
     */
    public static GiveLikeFragment newInstance() {
        GiveLikeFragment fragment = new GiveLikeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UserGiveLikeAdapter(R.layout.item_giveelike);
    }

    @Override
    public io.reactivex.Observable getObservable() {
        // Sends the token, userId, the fixed value 10 and currentPage; the argument order differs
        // from the request in FansActivity.
        return Api.getDefault()
                .UserMessageGiveLike(SPUtils.getUserToken(mContext), userId, 10, currentPage);
    }

    @Override
    public void init() {

        setLoadMoreListener(this);
        userId = getIntent().getIntExtra("userid", 0);
        mTcTopBarTitle.setText("获赞");
        // A tap on the row itself navigates by jump type and value; child views with their own
        // click registration go to the separate listener below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserCommonBean.DataBean.ListBean item = ( UserCommonBean.DataBean.ListBean) adapter.getData().get(position);
                SkipUtil.typeSkip(GiveLikeActivity.this,item.getJump_type(), item.getJump_value(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserCommonBean.DataBean.ListBean item = ( UserCommonBean.DataBean.ListBean) adapter.getData().get(position);
                // imageView28 and textView80 both open the business card of the item's user; any
                // other child id is ignored.
                switch (view.getId()) {
                    case R.id.imageView28:
                    case R.id.textView80:
                        MyBusinessCardActivity.startAction(GiveLikeActivity.this, item.getUser_id(), "");
                        break;
                }
            }
        });
        // Sets the message and image used when the list has no entries.
        setEmptyView("还没人赞你",R.drawable.state_content);
    }

    /**
     * The id goes into the same "userid" key that init reads.
     */
    public static void startAction(Context context, int userid) {
        Intent intent = new Intent(context, GiveLikeActivity.class);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    @Override
    public void loadMoreSuccend(UserCommonBean data, boolean isRefresh) {
        // The page's inner list is passed on together with the isRefresh flag from the loader.
        setData(isRefresh,data.getData().getList());
    }
}
