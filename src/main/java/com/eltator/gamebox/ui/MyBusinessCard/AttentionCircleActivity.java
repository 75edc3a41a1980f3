/*
 * Shows a paged list of the clubs one user has joined, opened through startAction with a user id
 * and an optional display name. The base load-more class gets the list adapter from getAdapter and
 * a request for each page from getObservable, and hands each result back through loadMoreSuccend.
 * init reads the launch extras, sets the header text, registers this class as the load-more
 * listener and makes each row open that club's details. getObservable reads mUserId, so it depends
 * on init having stored it first.
 */
package com.eltator.gamebox.ui.MyBusinessCard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseLoadMoreActivity;
import com.eltator.gamebox.base.BaseLoadMoreListener;
import com.eltator.gamebox.bean.UserClubListBean;
import com.eltator.gamebox.ui.game.adapter.AttentionCircleAdapter;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.Observable;

public class AttentionCircleActivity extends BaseLoadMoreActivity implements BaseLoadMoreListener<UserClubListBean> {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    private int mUserId;
    private String title;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new AttentionCircleAdapter(R.layout.item_attention_circle);
    }

    @Override
    public Observable<UserClubListBean> getObservable() {
        // Builds one page request from the saved user token, the target user id, the base class's
        // currentPage and the fixed AppConfig.PAGE_SIZE.
        return Api.getDefault().userClubList(SPUtils.getUserToken(mContext), mUserId, currentPage, AppConfig.PAGE_SIZE);
    }
    /**
     * The extra keys "userid" and "title" must match the keys init reads back.
     */
    public static void startAction(Context context,int s,String title) {
        Intent i = new Intent(context, AttentionCircleActivity.class);
        i.putExtra("userid",s);
        i.putExtra("title",title);
        context.startActivity(i);

    }

    @Override
    public void init() {
        title = getIntent().getStringExtra("title");
        // A missing or empty title gives the default heading; otherwise the name is put before the
        // suffix, so "Tom" shows "Tom加入的社团".
        if (TextUtils.isEmpty(title)) {
            tcTopBarTitle.setText("我加入的社团");
        } else {
            tcTopBarTitle.setText(String.format("%s加入的社团", title));
        }
        // Without a "userid" extra the request is made for user id 0.
        mUserId = getIntent().getIntExtra("userid", 0);
        setLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's data is cast to the list item type so its id can be passed to the
                // details screen.
                UserClubListBean.DataBean.ListBean club= (UserClubListBean.DataBean.ListBean) adapter.getData().get(position);
                CommunityDetailsActivity.start(AttentionCircleActivity.this,club.getId());

            }
        });

    }

    @Override
    public void loadMoreSuccend(UserClubListBean result, boolean isRefresh) {
        // Passes the page's list and isRefresh on to setData.
        setData(isRefresh, result.getData().getList());
    }
}
