/*
 * Lists the accounts from the user_list request so one can be made active, with the header's right
 * button opening an UnBindAppDialog and the add-account button hidden. initView reads the active
 * uid into mUid and listens for the ADDACCOUNTTAG bus event, which closes the screen; initData
 * fetches the list and either builds the adapter or replaces its items. Tapping a row runs
 * changeAccount, which saves that account's fields through SPUtils on an io thread. It then
 * rereads mUid on the main thread, redraws the check marks and posts SWIACCOUNTTAG. mUid is the
 * state shared between the row binder and the switch flow.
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
import com.eltator.gamebox.ui.gametoken.login.UnBindAppDialog;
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

public class AccountEditActivity extends BaseActivity {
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
     * Stays null until the first response with ret == 1; initData uses that null check to choose
     * between building the list and swapping its items.
     */
    private CommonAdapter<UserListBean.DataBean> commonAdapter;

    /**
     * Uid of the active account as a String; convert compares each row against it, so it has to be
     * set before any row binds.
     */
    private String mUid;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("账号编辑");
        // Shares its layout with the switch screen, so this screen relabels the right button and
        // hides the add-account button instead of using its own layout.
        tvRightTitle.setText("删除");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvAddAccount.setVisibility(View.GONE);
        // Prefixing "" makes the value a String whatever type SPUtils.get returns for the stored
        // uid.
        mUid = "" + SPUtils.get(mContext,"uid","");
        initEvenBus();
    }

    /**
     * Any Integer posted under ADDACCOUNTTAG finishes this screen; the payload value is ignored.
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
        // Each bound row shows the account name, shows the check mark only for the active account,
        // and switches to that account when tapped.
        commonAdapter = new CommonAdapter<UserListBean.DataBean>(mContext, R.layout.item_account_manager, list) {
            @Override
            protected void convert(ViewHolder holder, final UserListBean.DataBean dataBean, int position) {
                holder.setText(R.id.tvUserName, dataBean.getUname());
                // Example: with mUid "1001", a row whose uid is "1001" shows the check mark and a
                // row with "1002" hides it; a null row uid gives false, so its mark is hidden.
                if (mUid.equals(dataBean.getUid())) {
                    holder.setVisible(R.id.ivChooseAccount, true);
                } else {
                    holder.setVisible(R.id.ivChooseAccount, false);
                }
                // The listener captures this row's dataBean, so a tap always switches to the
                // account the row was last bound to.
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
        // The request is sent with mPostParam, the base params for "user_list" plus the os and
        // imei entries.
        Map<String, String> params = new ArrayMap<>();
        Map<String, Object> mPostParam = PostDataControl.getPostParams("user_list");
        mPostParam.put("os", "android");
        mPostParam.put("imei", AppUtils.getDeviceParams());

        // The call runs on an io thread and its result arrives on the main thread, where the
        // adapter can be touched.
        ApiToken.getDefault().user_list(mPostParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(@NonNull UserListBean userListBean) {
                        // Only ret == 1 changes the list; any other value leaves the rows as they
                        // are and shows no message.
                        if (userListBean.getRet() == 1) {
                            // The first good response creates the adapter through initRcv; later
                            // ones replace its items with replaceAll.
                            if (commonAdapter != null) {
                                commonAdapter.replaceAll(userListBean.getData());
                            } else {
                                initRcv(userListBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parse failures end here with a toast; the list keeps whatever
                        // it showed before.
                        Toast.makeText(mContext, "获取账号列表失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The right title opens the unbind dialog; the add-account case starts the login screen but is
     * hidden on this screen by initView.
     */
    @OnClick({R.id.tvRightTitle, R.id.tvAddAccount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRightTitle:
                UnBindAppDialog unBindAppDialog = new UnBindAppDialog();
                unBindAppDialog.show(getSupportFragmentManager(), "unBindAppDialog");
                break;
            case R.id.tvAddAccount:
                startActivity(new Intent(mContext, TokenLoginActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Saves the chosen account as the active one, then refreshes this list and tells other bus
     * subscribers. The saving runs on an io thread and the follow-up on the main thread.
     */
    private void changeAccount(final UserListBean.DataBean userList) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                // The four fields are written before onNext, so anything reading them after
                // SWIACCOUNTTAG sees the new account.
                SPUtils.put(mContext, "uid", userList.getUid());
                SPUtils.put(mContext, "Uname", userList.getUname());
                SPUtils.put(mContext, "mobile", userList.getMobile());
                SPUtils.put(mContext, "safe", userList.getSafe());
                // Only onNext is emitted; the source never calls onComplete.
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
                        // mUid is reread from SPUtils rather than taken from the emitted value,
                        // then notifyDataSetChanged moves the check mark to the new row.
                        mUid = "" + SPUtils.get(mContext, "uid", "");
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        // Posts SWIACCOUNTTAG with 1 so screens subscribed through mRxManager can
                        // reload for the new account.
                        mRxManager.post(AppConstant.SWIACCOUNTTAG, 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached only if one of the SPUtils.put calls throws inside subscribe.
                        Toast.makeText(mContext, "切换账号失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Back arrow handler; it has no parameter, so it is kept apart from the onClick(View) handler.
     */
    @OnClick(R.id.ivBack)
    public void onClick() {
        finish();
    }
}
