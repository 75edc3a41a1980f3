/*
 * Shows one user's follow list page by page and lets the viewer follow people from it. getAdapter
 * and getObservable supply the adapter and the request for each page. loadMoreSuccend is the
 * callback registered through setLoadMoreListener, and it passes each page's list to setData. init
 * reads the target user id from the intent, wires the row clicks, and tells FansAdapter whether
 * the list belongs to someone else. Following goes through addAttention, which marks the row's
 * bean as subscribed and redraws that row.
 */
package com.eltator.gamebox.ui.mine.fans;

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
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;

/**
 * 兄弟
 */
public class FansActivity extends BaseLoadMoreActivity implements BaseLoadMoreListener<UserSubListBean> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    /**
     * Id of the user whose list is shown, read by getObservable for each page request; it is 0
     * when the intent has no "userid" extra.
     */
    private int mUser_id;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new FansAdapter(R.layout.item_fans);
    }

    @Override
    public io.reactivex.Observable getObservable() {
        // Requests page currentPage for mUser_id with the stored user token; the other arguments
        // are fixed values.
        return Api.getDefault().userSubList(SPUtils.getUserToken(mContext), "2", currentPage, 10, mUser_id, 2);
    }

    @Override
    public void init() {

        tcTopBarTitle.setText("兄弟");
        mUser_id = getIntent().getIntExtra("userid", 0);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is looked up by position in the adapter's data, so position must
                // index that list.
                UserSubListBean.DataBean.ListBean itemBean = (UserSubListBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    //主页
                    case R.id.constrain:
                        MyBusinessCardActivity.startAction(FansActivity.this, itemBean.getUser_id(), "");
                        break;
                    //已关注
                    case R.id.tvCancelAttention:
                        // A visible tvCancelAttention means the entry is already followed, so
                        // tapping it only shows a toast and sends no request.
                        showCustomToast("已经关注了...");
                        break;
                    //添加关注
                    case R.id.tvAttention:
                        // The progress dialog opened here is dismissed in both the success and the
                        // error callback of addAttention.
                        showCustomProgressDialog("正在关注...");
                        TextView iV_Cancel = (TextView) adapter.getViewByPosition(position, R.id.tvCancelAttention);
                        addAttention(itemBean.getUser_id(), iV_Cancel, itemBean, position);
                        break;
                }
            }
        });
        setLoadMoreListener(this);
        // With no logged-in user, setOther is never called and isOther keeps its default of false.
        // For example, opening user 7's list while logged in as user 5 gives 7 != 5, so isOther
        // becomes true.
        if (AppConfig.get().getUserInfo() != null) {
            if (mUser_id != AppConfig.get().getUserInfo().getId()) {
                ((FansAdapter) adapter).setOther(true);
            } else {
                ((FansAdapter) adapter).setOther(false);
            }
        }
        setEmptyView("还没有兄弟", R.drawable.state_content);
    }

    /**
     * Follows userId on the server; on success only the local bean and its row change, and no page
     * is reloaded.
     */
    private void addAttention(int userId, final TextView tvCancelAttention, final UserSubListBean.DataBean.ListBean bean, final int position) {
        Api.getDefault()
                .userSubscribe(SPUtils.getUserToken(this), userId)
                .compose(RxUtils.<UserSubscribeBean>applyIOToMainThreadSchedulers())
                .subscribe(new RxGetdataSubscriber<UserSubscribeBean>() {
                    @Override
                    protected void _onNext(UserSubscribeBean result) {
                        // Setting is_subscribe to 1 and notifying the row makes
                        // FansAdapter.convert rebind it, which swaps tvAttention for
                        // tvCancelAttention when isOther is false.
                        bean.setIs_subscribe(1);
                        adapter.notifyItemChanged(position);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void _onError(String ex) {
                        // On failure the bean keeps its old flag and the server's message is shown
                        // as a toast.
                        showCustomToast(ex);
                        dismissProgressDialog();

                    }
                });
    }

    /**
     * The id is sent as the "userid" extra that init reads back.
     */
    public static void startAction(Context context, int id) {
        Intent i = new Intent(context, FansActivity.class);
        i.putExtra("userid", id);
        context.startActivity(i);
    }

    @Override
    public void loadMoreSuccend(UserSubListBean data, boolean isRefresh) {
        // The page's inner list is passed on with the isRefresh flag from the loader.
        setData(isRefresh, data.getData().getList());
    }
}
