/*
 * Shows the current dynamic token as six grid cells beside a 30-step progress bar, along with the
 * stored user name and protection state. An Rx interval re-reads the token from AppAccountControl
 * every second into mToken, and it rebinds every cell, which reads its digit from mToken by
 * position. The name and protection label follow RxManager events. When no account is stored yet,
 * the first account from user_list is stored as the current one. The scan icon opens ScanActivity.
 * getNetTime saves a server offset in AppConstant.offset.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.GetTimeBean;
import com.eltator.gamebox.bean.UserListBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.AppAccountControl;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.LoadingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TokenBindFragment extends BaseFragment {
    @BindView(R.id.rcvynamicDToken)
    RecyclerView rcvynamicDToken;
    @BindView(R.id.ivHeadPortrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.pbMyToken)
    ProgressBar pbMyToken;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tv_protect)
    TextView mTvProtect;
    /**
     * The adapter's item list is fixed when it is created and only decides the cell count. The
     * displayed digits come from mToken.
     */
    private CommonAdapter<String> commonAdapter;
    private LoadingDialog loadingDialog;
    private boolean isListernChange = true;
    /**
     * Replaced in initView by the stored "safe" value, where 1 means the account is protected.
     */
    private int mSafe = 1;
    /**
     * Shared by the interval's map step, which rewrites it each tick, and by convert, which
     * indexes into it.
     */
    private char[] mToken;
    private boolean isOtherLogin = false;

    public static TokenBindFragment newInstance() {
        TokenBindFragment fragment = new TokenBindFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_token_bind;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(mActivity);
        // A max of 30 matches the 0..30 range that getSecondTime returns.
        pbMyToken.setMax(30);
        pbMyToken.setProgress(getSecondTime());
        // Must be filled before iniRcv, because convert indexes into this array as soon as cells
        // bind.
        mToken = AppAccountControl.getToken().toCharArray();
        // The stored value passes through String to Integer, so a stored value that is not an
        // integer throws NumberFormatException here.
        mSafe = Integer.valueOf(String.valueOf(SPUtils.get(mActivity, "safe", 0)));
        // The adapter has to exist before initRx starts, because onNext calls notifyDataSetChanged
        // without a null check.
        iniRcv();
        initRx();
        tvUserName.setText((String) SPUtils.get(mActivity, "Uname", ""));
        // Only the protected state is set here. Otherwise the layout's text stays until a
        // "protecswi" event arrives.
        if (1 == mSafe) {
            mTvProtect.setText(("账号保护中"));
            mTvProtect.setTextColor(getResources().getColor(R.color.assistcolor));
        }
        initAccountManager();
        initEven();
    }

    private void initEven() {
        // A payload of 1 shows the protected text and color, and any other value shows the
        // unprotected ones.
        mRxManager.on("protecswi", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                Log.d("", "accept: " + integer);
                if (1 == (int) integer) {
                    mTvProtect.setText(("账号保护中"));
                    mTvProtect.setTextColor(getResources().getColor(R.color.assistcolor));
                } else {
                    mTvProtect.setText(("账号未保护"));
                    mTvProtect.setTextColor(getResources().getColor(R.color.color999999));
                }

            }
        });
        mRxManager.on(AppConstant.SWIACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // After an account switch, the name is re-read from storage and not taken from the
                // event payload.
                tvUserName.setText((String) SPUtils.get(getContext(),"Uname",""));
            }
        });
    }

    private void initAccountManager() {
        ArrayMap<String, Object> userMap = new ArrayMap<>();
        Map<String, Object> sign = PostDataControl.getPostParams("user_list");
        sign.put("os", "android");
        sign.put("imei", AppUtils.getDeviceParams());
        ApiToken.getDefault().user_list(sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable goes to addRxTask so the request can be tied to the fragment's
                // lifetime.
                addRxTask(d);
            }

            @Override
            public void onNext(UserListBean userListBean) {
                if (userListBean.getRet() == 1) {
                    // A null or empty list leaves the stored account and the UI unchanged.
                    if (userListBean.getData() == null || userListBean.getData().isEmpty()) {
                        return;
                    }
                    UserListBean.DataBean dataBean = userListBean.getData().get(0);
                    // The first account only becomes the current one when none is stored yet. An
                    // existing one is never overwritten.
                    if (dataBean != null && TextUtils.isEmpty((String) SPUtils.get(getContext(),"Uname",""))) {
                        // The uid, name, mobile and safe flag of the first account are stored as
                        // the current account.
                        SPUtils.put(getContext(), "uid", dataBean.getUid());
                        SPUtils.put(getContext(), "Uname", dataBean.getUname());
                        SPUtils.put(getContext(), "mobile", dataBean.getMobile());
                        SPUtils.put(getContext(), "safe", dataBean.getSafe());
                        tvUserName.setText(dataBean.getUname());
                        // Posting "protecswi" reuses the handler in initEven to update the
                        // protection label with the new account's value.
                        mRxManager.post("protecswi", dataBean.getSafe());
                    }


                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On ret 1 it toasts the formatted server time, stores the offset and toasts a second message.
     * Any other ret shows the server's message as a long toast.
     */
    public void getNetTime() {
        Map<String, Object> sign = PostDataControl.getPostParams("get_time");
        ApiToken.getDefault().getTime(sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTimeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetTimeBean getTimeBean) {
                        if (getTimeBean.getRet() == 1) {
                            showCustomToast(DateUtils.getStrTime_ymd_hms("" + getTimeBean.getData()));
                            // The offset is stored globally in AppConstant.offset for other code
                            // to read.
                            AppConstant.offset = getTimeBean.getOffset();
                            showCustomToast("校准时间成功，动态密码已刷新");
                        } else {
                            ToastUitl.showLong(getTimeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is closed in onComplete, which follows a response of
                        // either kind.
                        loadingDialog.cancelDialogForLoading();
                    }
                });
    }

    private void initRx() {
        // Observable.interval emits on the computation scheduler, so the map step refreshes mToken
        // off the main thread once per second.
        Observable.interval(1, TimeUnit.SECONDS).map(new Function<Long, List<String>>() {
            @Override
            public List<String> apply(Long aLong) throws Exception {
                mToken = AppAccountControl.getToken().toCharArray();
                if (mToken == null || "".equals(mToken)) {
                    return null;
                } else {
                    // The list returned here is not read by onNext. Only the refreshed mToken
                    // affects what the cells show.
                    return Arrays.asList(AppAccountControl.getToken().split("")).subList(1, 7);
                }


            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRxTask(d);
            }

            @Override
            public void onNext(List<String> strings) {
                // The progress bar can be null once the view bindings are cleared while the
                // interval is still running.
                if (pbMyToken != null) {
                    pbMyToken.setProgress(getSecondTime());
                }
                // Rebinding every cell makes convert read the digits of the newest mToken.
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Seconds elapsed within the current 30-second token period
    private int getSecondTime() {
        // Values above 30 are folded into the second half of the minute, so the result is in
        // 0..30. For example, 45 gives 15, 31 gives 1, and 30 stays 30.
        int secondTime = Integer.valueOf(DateUtils.getDateTime("ss"));
        if (secondTime > 30) {
            secondTime = secondTime - 30;
        }
        return secondTime;
    }

    private void iniRcv() {
        // The list passed here only fixes six cells and gives convert a non-empty item for each.
        // The text comes from mToken.
        commonAdapter = new CommonAdapter<String>(mActivity, R.layout.item_token_number, Arrays.asList(AppAccountControl
                .getToken().split("")).subList(1, 7)) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // A cell whose item is empty keeps its previous text.
                if (!TextUtils.isEmpty(item)) {
                    holder.setText(R.id.tvTokenNumber, String.valueOf(mToken[position]));
                }
            }
        };
        // Six columns put all six digits on one row.
        rcvynamicDToken.setLayoutManager(new GridLayoutManager(mActivity, 6));
        rcvynamicDToken.setAdapter(commonAdapter);
    }


    @OnClick(R.id.ivScan)
    public void onClick() {
        Intent intent = new Intent(mActivity, ScanActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is stored in the inherited unbinder field so that the base fragment can
        // clear the bindings later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
