/*
 * Screen that receives a scanned token in its intent and lists the device's accounts from a
 * user_list request. A tap on an account row sends a qrcode_login request carrying the token and
 * that account's uname, and the screen closes on success. The stored uid read in initView marks
 * the current account's row with a check mark. The adapter is created on the first successful list
 * response and refilled on later ones. The back icon and the stop button both close the screen
 * without sending a login.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.bean.UserListBean;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ScanLoginActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.llTopbar)
    View llTopbar;
    @BindView(R.id.choose_account_lv)
    RecyclerView chooseAccountLv;
    @BindView(R.id.stop_login_tv)
    TextView stopLoginTv;
    private String mUid;
    private String token;
    private CommonAdapter commonAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the "ScanResultTAG" extra is absent, and the value is
        // sent as it is in qrcode_login.
        token = getIntent().getStringExtra("ScanResultTAG");
        tcTopBarTitle.setText("扫一扫登录");
        // Concatenating "" turns the stored Object into a String, so mUid is never null when rows
        // compare uids against it.
        mUid = SPUtils.get(mContext, "uid", "") + "";
    }

    /**
     * Called only once, with the first successful account list; later lists go through replaceAll
     * instead.
     */
    private void initRcv(List<UserListBean.DataBean> mData) {
        chooseAccountLv.setLayoutManager(new LinearLayoutManager(mContext));
        commonAdapter = new CommonAdapter<UserListBean.DataBean>(mContext, R.layout.item_account_manager, mData) {
            @Override
            protected void convert(ViewHolder holder, final UserListBean.DataBean dataBean, int position) {
                holder.setOnClickListener(R.id.clAccount, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login is sent with the row's uname, not its uid.
                        qrcodeLogin(dataBean.getUname());
                    }
                });
                // Only the last row hides its divider, and INVISIBLE keeps its space. With 3
                // accounts, positions 0 and 1 show it and position 2 hides it.
                if (position == getItemCount() - 1) {
                    holder.getView(R.id.View_line).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.View_line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tvUserName, dataBean.getUname());
                // Both branches set visibility because row holders are reused, so a stale check
                // mark would otherwise remain on a recycled row.
                if (mUid.equals(dataBean.getUid())) {
                    holder.setVisible(R.id.ivChooseAccount, true);
                } else {
                    holder.setVisible(R.id.ivChooseAccount, false);
                }
            }
        };
        chooseAccountLv.setAdapter(commonAdapter);
    }

    private void qrcodeLogin(final String Uname) {
        // The base parameters for the "qrcode_login" action come from PostDataControl, and the
        // scanned token and the chosen uname are added to them.
        Map<String, Object> sign = PostDataControl.getPostParams("qrcode_login");
        sign.put("token", token);
        sign.put("uname", Uname);
        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the handlers show toasts and call finish.
        ApiToken.getDefault().commonPostForToken(sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseTokenData>() {
            @Override
            public void accept(BaseTokenData tokenData) throws Exception {
                // A ret of 1 is the only success; otherwise the server's reason is shown and the
                // screen stays.
                if (tokenData.getRet() != 1) {
                    showCustomToast(tokenData.getMsg());
                    return;
                }
                showCustomToast("扫码登录成功");
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network or parsing failure shows a toast and keeps the screen open, so the
                // user can pick an account again.
                showCustomToast("扫码登录失败");
            }
        });

    }

    @Override
    protected void initData() {
        Map<String, Object> userMap = new ArrayMap<>();
        // The account list is requested with the os and the device parameters from AppUtils.
        Map<String, Object> sign = PostDataControl.getPostParams("user_list");
        sign.put("os", "android");
        sign.put("imei", AppUtils.getDeviceParams());
        ApiToken.getDefault().user_list(sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserListBean userListBean) {
                // A ret other than 1 is ignored silently, which leaves the list empty or
                // unchanged.
                if (userListBean.getRet() == 1) {
                    if (commonAdapter != null) {
                        commonAdapter.replaceAll(userListBean.getData());
                    } else {
                        initRcv(userListBean.getData());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                showCustomToast("获取账号列表失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Taps on the title and on the list reach their cases but do nothing. Only the back icon and
     * the stop button close the screen.
     */
    @OnClick({R.id.ivBack, R.id.tcTopBarTitle, R.id.choose_account_lv, R.id.stop_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tcTopBarTitle:
                break;
            case R.id.choose_account_lv:
                break;
            case R.id.stop_login_tv:
                finish();
                break;
        }
    }

}
