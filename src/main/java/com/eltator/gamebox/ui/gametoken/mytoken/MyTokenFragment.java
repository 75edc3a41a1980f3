/*
 * Shows the signed-in user's six-digit dynamic token, a progress bar that counts through each
 * half-minute, and a switch for the account's protection state. initView reads the saved token,
 * protection flag and user name from preferences. It then sets up the grid, a one-second refresh
 * timer, the switch listener, a check that this device's uid is still in the server's user list,
 * and a bus listener for account switches. Each tick rereads the token into mToken and rebinds the
 * grid, whose cells take their digit from mToken by position. The switch toggles protection
 * through a throttled server call, with isListernChange muting the switch's own programmatic
 * changes.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseFragment;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.GameSafeBean;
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

/**
 * @description: 我的令牌界面
 */

public class MyTokenFragment extends BaseFragment {
    @BindView(R.id.rcvynamicDToken)
    RecyclerView rcvynamicDToken;
    @BindView(R.id.ivHeadPortrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tvSwiAccount)
    TextView tvSwiAccount;
    @BindView(R.id.swiAccount)
    Switch swiAccount;
    @BindView(R.id.llGameProect)
    LinearLayout llGameProect;
    @BindView(R.id.pbMyToken)
    ProgressBar pbMyToken;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    private CommonAdapter<String> commonAdapter;
    /**
     * Latest token as characters; convert reads each cell's digit from here, so the grid shows
     * whatever the last timer tick stored.
     */
    private char[] mToken;
    /**
     * When false, checked-change events are ignored; it is cleared before a protection request and
     * set back once the switch shows mSafe again, so setChecked calls made by this class never
     * start another request.
     */
    private boolean isListernChange = true;
    /**
     * Protection flag where 1 means on and any other value shows the switch off; replaced from
     * preferences in initView and from the server's reply after a successful toggle.
     */
    private int mSafe = 1;
    private LoadingDialog loadingDialog;
    /**
     * Set by the user-list check; it ends true only when the list is non-empty and no entry's uid
     * matches the stored one.
     */
    private boolean isOtherLogin = false;

    public static MyTokenFragment newInstance() {
        MyTokenFragment fragment = new MyTokenFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_token;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(mActivity);
        // A max of 30 matches getSecondTime, which yields values from 0 to 30.
        pbMyToken.setMax(30);
        pbMyToken.setProgress(getSecondTime());
        // mToken must be filled before iniRcv, whose cells read from it.
        mToken = com.eltator.gamebox.control.AppAccountControl.getToken().toCharArray();
        // Stored as a string, so a saved value that is not an integer makes Integer.valueOf throw
        // here.
        mSafe = Integer.valueOf((String) SPUtils.get(mActivity, "safe", "0"));
        // Runs before initSwi attaches the listener, so this first setChecked cannot trigger a
        // request.
        projectState();
        iniRcv();
        initRx();
        initSwi();
        tvUserName.setText((CharSequence) SPUtils.get(mActivity, "Uname", ""));
        initAccountManager();
        initEven();

    }

    private void initEven(){
        //切换用户帐号之后，刷新用户名
        mRxManager.on(AppConstant.SWIACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Rereads the stored name on each account-switch event; the Integer payload is not
                // used.
                tvUserName.setText((CharSequence) SPUtils.get(mActivity, "Uname", ""));
            }
        });
    }

    /**
     * 获取用户列表
     */
    private void initAccountManager() {
        ArrayMap<String, String> mArrayMap = new ArrayMap<>();
        Map<String, Object> params = PostDataControl.getPostParams("user_list");
        params.put("os", "android");
        params.put("imei", AppUtils.getDeviceParams());
        ApiToken.getDefault().user_list(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(UserListBean bean) {
                        // Only a ret of 1 is acted on; other codes and errors, whose onError is
                        // empty, leave the page as it is.
                        if (bean.getRet() == 1) {
                            // 每次进入页面遍历一下列表,判断一下当前uid是不是在活动列表里面,如果不是就提示其他地方已经登录,返回登录
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Each non-matching entry sets the flag, while a match clears it
                                // and stops the loop, so the flag ends true only when no uid
                                // matches; an empty list leaves it false.
                                if (com.eltator.gamebox.control.AppAccountControl.getUid(mActivity).equals(bean.getData().get(i).getUid())) {
                                    isOtherLogin = false;
                                    break;
                                } else {
                                    isOtherLogin = true;
                                }
                            }
                            if (isOtherLogin) {
                                // Unbinds through AppAccountControl, closes the host activity and
                                // opens GameToKenActivity2 using the closing activity as context.
                                com.eltator.gamebox.control.AppAccountControl.unBindApp(mActivity);
                                mActivity.finish();
                                GameToKenActivity2.startAction(mActivity);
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
     * 根据账号安全配置情况，切换状态
     */
    private void projectState() {
        if (mSafe == 1) {
            swiAccount.setChecked(true);
        } else {
            swiAccount.setChecked(false);
        }
        // The flag is set only after setChecked, so callers that cleared it first, as the success
        // path of ProtectSwi does, have that setChecked ignored.
        isListernChange = true;
    }

    private void initSwi() {
        swiAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener fires for user taps and for setChecked calls alike; the flag lets
                // only the first through, and it is cleared before ProtectSwi so the resets that
                // follow do not recurse.
                if (isListernChange) {
                    isListernChange = false;
                    ProtectSwi();
                }
            }
        });
    }

    /**
     * 给用户动态令牌做保护
     */
    private void ProtectSwi() {
        // Prefixing with "" turns the returned preference value into a String; the user name is
        // also the preference key for the last toggle time.
        String name = "" + SPUtils.get(mActivity, "Uname", "");
        // Last successful toggle time for this user, saved in onNext below; 0 when nothing is
        // saved.
        long lastTime = Long.valueOf(SPUtils.get(mActivity, name, "0").toString());
        // Example: with a saved time of 1000 and a current time of 1012, the difference of 12 is
        // under 30, so the toast reports 18 seconds and the switch is set back to match mSafe.
        if (Long.valueOf(DateUtils.getTokenTime()) - lastTime < 30) {
            showCustomToast("您的操作过于频繁，请您在" + (30 - (Long.valueOf(DateUtils.getTokenTime()) - lastTime)) + "秒后再试");
            if (mSafe == 1) {
                swiAccount.setChecked(true);
            } else {
                swiAccount.setChecked(false);
            }
            // The flag is still false from the listener while the switch is reset above, so that
            // setChecked does not recurse; it is re-enabled before returning.
            isListernChange = true;
            return;
        }

        Map<String, Object> map = PostDataControl.getPostParams("game_safe");
        // The request asks for the opposite of the current flag: 1 sends state 0, and anything
        // else sends 1.
        if (mSafe == 1) {
            map.put("state", 0);
        } else {
            map.put("state", 1);
        }
        map.put("uname", SPUtils.get(mActivity, "Uname", ""));
        // The dialog is dismissed by whichever of onNext, onError or onComplete runs.
        loadingDialog.showDialogForLoading();
        ApiToken.getDefault().gameSafe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GameSafeBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(GameSafeBean bean) {
                        loadingDialog.cancelDialogForLoading();
                        if (bean.getRet() == 1) {
                            // The time is saved only on success, so a failed attempt does not
                            // start the 30-second wait.
                            SPUtils.put(mActivity, name, DateUtils.getTokenTime());
                            showCustomToast(bean.getMsg());
                            // The server's state, not the requested one, becomes mSafe;
                            // projectState then shows it while the listener is still muted, and
                            // re-enables the listener afterwards.
                            mSafe = bean.getState();
                            projectState();
                        } else {
                            showCustomToast(bean.getMsg());
                            // The failure and error paths mute the listener, restore the switch to
                            // the unchanged mSafe, then unmute it.
                            isListernChange = false;
                            if (mSafe == 1) {
                                swiAccount.setChecked(true);
                            } else {
                                swiAccount.setChecked(false);
                            }
                            isListernChange = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.cancelDialogForLoading();
                        isListernChange = false;
                        if (mSafe == 1) {
                            swiAccount.setChecked(true);
                        } else {
                            swiAccount.setChecked(false);
                        }
                        isListernChange = true;
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * 获取网络时间
     */
    public void getNetTime() {
        Map<String, Object> mapTime = PostDataControl.getPostParams("get_time");
        ApiToken.getDefault().getTime(mapTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTimeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetTimeBean bean) {
                        // On success it shows the server time, stores the returned offset in the
                        // shared AppConstant.offset field, then confirms with a second toast.
                        if (bean.getRet() == 1) {
                            showCustomToast(DateUtils.getStrTime_ymd_hms(bean.getData() + ""));
                            AppConstant.offset = bean.getOffset();
                            showCustomToast("校准时间成功，动态密码已刷新");
                        } else {
                            ToastUitl.showLong(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.cancelDialogForLoading();
                    }
                });
    }

    private void initRx() {
        // interval emits on RxJava's computation scheduler by default, so map runs off the main
        // thread and observeOn moves onNext back onto it.
        Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, List<String>>() {

                    @Override
                    public List<String> apply(Long aLong) {
                        // Refreshed on every tick; convert reads this array when the grid rebinds.
                        mToken = com.eltator.gamebox.control.AppAccountControl.getToken().toCharArray();
                        if (mToken != null && !"".equals(mToken)) {
                            // Takes elements 1 through 6 of the per-character split; subList
                            // throws if the split yields fewer than seven elements.
                            return Arrays.asList(com.eltator.gamebox.control.AppAccountControl.getToken().split("")).subList(1,7);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(List<String> list) {
                        // The bindings' unbind sets pbMyToken to null, so this check skips the
                        // progress update once the views are released.
                        if (pbMyToken != null){
                            pbMyToken.setProgress(getSecondTime());}
                        // The emitted list is not used; rebinding is enough, because each cell
                        // rereads mToken.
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

    private int getSecondTime() {
        int sec = Integer.valueOf(DateUtils.getDateTime("ss"));
        // Example: second 45 gives 15, second 30 gives 30 and second 31 gives 1, so the bar
        // refills during each half-minute.
        return sec > 30 ? sec - 30 : sec;
    }

    private void iniRcv() {
        // This list fixes the item count at six; convert ignores the item text and shows
        // mToken[position], so the cells come from here while the digits come from each refresh.
        commonAdapter = new CommonAdapter<String>(mActivity,
                R.layout.item_token_number, Arrays.asList(com.eltator.gamebox.control.AppAccountControl.getToken().split("")).subList(1,7)) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // An empty item leaves the cell's text unchanged.
                if (!TextUtils.isEmpty(item)) {
                    holder.setText(R.id.tvTokenNumber, mToken[position] + "");
                }
            }
        };
        // Six columns put all six digits on a single row.
        rcvynamicDToken.setLayoutManager(new GridLayoutManager(mActivity, 6));
        rcvynamicDToken.setAdapter(commonAdapter);
    }

    /**
     * The no-argument overload handles only the scan icon; the binding class routes ivScan here
     * and sends the other bound views to onClick(View).
     */
    @OnClick(R.id.ivScan)
    public void onClick() {
        startActivity(new Intent(mActivity, ScanActivity.class));
    }

    @OnClick({R.id.ivRefresh, R.id.tvSwiAccount, R.id.swiAccount, R.id.tvRefresh})
    public void onClick(View view) {
        // swiAccount is also routed here but has no case, so its taps do nothing here and toggling
        // is left to the checked-change listener.
        switch (view.getId()) {
            case R.id.ivRefresh:
            case R.id.tvRefresh:
                getNetTime();
                break;
            case R.id.tvSwiAccount:
                startActivity(new Intent(mActivity, AccountManagerActivity.class));
                break;
        }
    }
}
