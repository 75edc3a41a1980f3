/*
 * Shows the account list with a check mark on the active account; tapping a row makes that account
 * active, the right button opens AccountEditActivity and the add-account button opens the login
 * screen. initView reads the active uid into mUid and finishes the screen on ADDACCOUNTTAG;
 * initData loads the list through user_list and builds or refills the adapter. changeAccount
 * stores the chosen account through SPUtils, then refreshes the rows and posts SWIACCOUNTTAG.
 * onResume rereads the stored uid so a switch made on another screen shows when this one returns.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.UserListBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.ui.gametoken.login.TokenLoginActivity;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.FullyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class AccountManagerActivity extends BaseActivity {
    @BindView(R.id.rcvAccountManager)
    RecyclerView rcvAccountManager;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.tvAddAccount)
    TextView tvAddAccount;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Null until the first response with ret == 1; after that, later loads reuse it through
     * replaceAll.
     */
    private CommonAdapter<UserListBean.DataBean> commonAdapter;

    /**
     * Active uid as text; the row binder compares against it, and initView, changeAccount and
     * onResume each refresh it from SPUtils.
     */
    private String mUid;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("账号切换");
        // The add-account button stays visible on this screen.
        tvRightTitle.setText("编辑");
        tvRightTitle.setVisibility(View.VISIBLE);
        // The "" prefix turns whatever SPUtils.get returns into a String before rows compare
        // against it.
        mUid = "" + SPUtils.get(mContext, "uid", "");
        initEvenBus();
    }

    /**
     * Finishes this screen on any Integer posted under ADDACCOUNTTAG, ignoring its value.
     */
    private void initEvenBus() {
        mRxManager.on(AppConstant.ADDACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void initRcv(List<UserListBean.DataBean> list) {
        // Rows show the account name, mark the row whose uid equals mUid, and call changeAccount
        // with their own data when tapped.
        commonAdapter = new CommonAdapter<UserListBean.DataBean>(mContext, R.layout.item_account_manager, list) {
            @Override
            protected void convert(ViewHolder holder, final UserListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tvUserName, dataBean.getUname());
                // Example: stored uid "2002" marks only the row with uid "2002"; after a switch to
                // "2003", notifyDataSetChanged rebinds and the mark moves.
                if (mUid.equals(dataBean.getUid())) {
                    holder.setVisible(R.id.ivChooseAccount, true);
                } else {
                    holder.setVisible(R.id.ivChooseAccount, false);
                }
                holder.setOnClickListener(R.id.clAccount, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeAccount(dataBean);
                    }
                });
            }
        };

        rcvAccountManager.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rcvAccountManager.setNestedScrollingEnabled(false);
        rcvAccountManager.setAdapter(commonAdapter);
    }

    private void initDialog() {
        SwiAccountDialog swiAccountDialog = new SwiAccountDialog();
        swiAccountDialog.show(getSupportFragmentManager(), "swiAccountDialog");
    }


    @Override
    protected void initData() {
        Map<String, String> params = new ArrayMap<>();
        // Request body is the base params for "user_list" plus os and imei.
        Map<String, Object> mPostParam = PostDataControl.getPostParams("user_list");
        mPostParam.put("os", "android");
        mPostParam.put("imei", AppUtils.getDeviceParams());

        ApiToken.getDefault().user_list(mPostParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(@NonNull UserListBean userListBean) {
                        // A ret other than 1 leaves the list untouched with no message.
                        if (userListBean.getRet() == 1) {
                            // Whether the adapter exists decides between refilling it and building
                            // the RecyclerView setup for the first time.
                            if (commonAdapter != null) {
                                commonAdapter.replaceAll(userListBean.getData());
                            } else {
                                initRcv(userListBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only shows a toast; existing rows stay.
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @OnClick({R.id.tvRightTitle, R.id.tvAddAccount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRightTitle:
                // Opens the edit screen; changes made there are picked up by onResume when this
                // screen returns.
                startActivity(new Intent(this, AccountEditActivity.class));
                break;
            case R.id.tvAddAccount:
                startActivity(new Intent(mContext, TokenLoginActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Stores the tapped account as active, then rebinds the rows and notifies subscribers; storage
     * runs on an io thread and the refresh on the main thread.
     */
    private void changeAccount(final UserListBean.DataBean userList) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                // Writes uid, Uname, mobile and safe in that order, all before the uid is emitted.
                SPUtils.put(mContext, "uid", userList.getUid());
                SPUtils.put(mContext, "Uname", userList.getUname());
                SPUtils.put(mContext, "mobile", userList.getMobile());
                SPUtils.put(mContext, "safe", userList.getSafe());
                // The emitted uid is only logged; the observer reads the uid back from SPUtils.
                e.onNext(userList.getUid());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.i(o.toString());
                        // Rereading the stored uid and rebinding every row moves the check mark to
                        // the chosen account.
                        mUid = "" + SPUtils.get(mContext, "uid", "");
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        // Posts SWIACCOUNTTAG with 1 so other screens subscribed through
                        // mRxManager can react to the switch.
                        mRxManager.post(AppConstant.SWIACCOUNTTAG, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached only when a SPUtils.put inside subscribe throws.
                        Toast.makeText(mContext, "切换失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returning from AccountEditActivity, where the active account may have changed, rereads the
     * uid so the check mark matches it; nothing is redrawn before the list exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mUid = "" + SPUtils.get(mContext, "uid", "");
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The back arrow uses this parameterless handler, separate from onClick(View).
     */
    @OnClick(R.id.ivBack)
    public void onClick() {
        finish();
    }
}
