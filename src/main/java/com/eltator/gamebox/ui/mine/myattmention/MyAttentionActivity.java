/*
 * Shows a paged list of the users that one user follows, and lets that user unfollow entries. The
 * base load-more activity pulls pages from getObservable and hands each response to
 * loadMoreSuccend, which feeds the adapter. init reads the target user id from the launching
 * intent, wires row clicks, and decides whether cancel buttons show. A cancel click shows a
 * progress dialog and calls cancalAttention, whose callbacks drop the row or show the error.
 */
package com.eltator.gamebox.ui.mine.myattmention;

import android.content.Context;
import android.content.Intent;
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
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.UserSubListBean;
import com.eltator.gamebox.bean.UserSubscribeBean;
import com.eltator.gamebox.ui.MyBusinessCard.MyBusinessCardActivity;
import com.eltator.gamebox.ui.mine.myattmention.adapter.MyAttenionAdapter;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyAttentionActivity extends BaseLoadMoreActivity implements BaseLoadMoreListener<UserSubListBean> {

    @BindView(R.id.ivBack)
    ImageView                  ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView                   tcTopBarTitle;
    /**
     * Id of the user whose follow list is shown, read from the "userid" extra in init; it is 0
     * when the extra is missing.
     */
    private   int              mUser_id;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyAttenionAdapter(R.layout.item_my_attention);
    }

    @Override
    public Observable getObservable() {
        // Asks for page currentPage with 10 rows of mUser_id's list, sending the stored login
        // token, so mUser_id must already be set when a page loads.
        return Api.getDefault().userSubList(SPUtils.getUserToken(this), "1", currentPage, 10, mUser_id, 1);
    }

    @Override
    public void init() {
        tcTopBarTitle.setText("关注");
        mUser_id = getIntent().getIntExtra("userid", 0);

        // Row child clicks arrive here only for the views the adapter registered in convert.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by its position at click time, so the id sent or opened
                // belongs to the clicked entry.
                UserSubListBean.DataBean.ListBean listBean = (UserSubListBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvCancelAttention:
                        // The dialog opened here is closed by both the success and error callbacks
                        // of cancalAttention.
                        showCustomProgressDialog("正在取消关注...");
                        cancalAttention(position, listBean.getUser_id());
                        break;

                    case R.id.constrain:
                        // Opens the followed user's card, passing an empty string as its second
                        // argument.
                        MyBusinessCardActivity.startAction(MyAttentionActivity.this, listBean.getUser_id(), "");
                        break;
                }
            }
        });
        setLoadMoreListener(this);

        // Only the owner of the list may cancel follows
        if (AppConfig.get().getUserInfo() != null) {
            // The list owner is found by comparing the viewed id with the logged-in user's id;
            // with no user info the adapter keeps its default and shows cancel buttons.
            if (mUser_id != AppConfig.get().getUserInfo().getId()) {
                ((MyAttenionAdapter) adapter).setOther(true);
            } else {
                ((MyAttenionAdapter) adapter).setOther(false);
            }
        }
        // Text and image shown when the list has no rows.
        setEmptyView("赶紧去认个兄弟",R.drawable.state_content);
    }

    /**
     * Launches this screen for userid, the key init reads back.
     */
    public static void startAction(Context context, int userid) {
        Intent intent = new Intent(context, MyAttentionActivity.class);
        intent.putExtra("userid",userid);
        context.startActivity(intent);
    }

    @Override
    public void loadMoreSuccend(UserSubListBean response, boolean isLoadMote) {
        // Hands the page's rows and the load-more flag to the base class, which applies them to
        // the adapter.
        setData(isLoadMote, response.getData().getList());
    }

    /**
     * bean is the followed user's id sent to the unfollow request; position is the row removed
     * once the request succeeds.
     */
    public void cancalAttention(final int position, int bean) {
        Api.getDefault().subscribeCancel(SPUtils.getUserToken(this), bean)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<UserSubscribeBean>() {
                    @Override
                    protected void _onNext(UserSubscribeBean userSubscribeBean) {
                        showCustomToast("取消关注成功");
                        // Removes the row locally instead of reloading the list.
                        adapter.remove(position);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void _onError(String message) {
                        showCustomToast(message);
                        dismissProgressDialog();
                    }
                });
    }
}
