/*
 * Shows the game-token screen with one fragment slot whose content follows a "user_list" server
 * reply: a non-null list brings up TokenBindFragment and a visible settings button, anything else
 * brings up MyTokenNoLoginFragment. initView hides the settings button, sends that request, starts
 * the phone-state and camera permission request and registers the event bus listeners. A granted
 * permission leads to getSn, which fetches a device serial number and caches it in shared
 * preferences. Scanned strings containing "token=" are checked with the server, and the extracted
 * token is handed to ScanLoginActivity. The settings button opens TokenSettingActivity.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.security.Md5Security;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.bean.GetSnBean;
import com.eltator.gamebox.bean.UserListBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GameToKenActivity2 extends BaseActivity {

    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    /**
     * Last token taken from a scan; the network callback reads it, and a scan with nothing after
     * "token=" leaves the earlier value in place.
     */
    private String token = "";


    @Override
    protected void initData() {

    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, GameToKenActivity2.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_game_to_ken;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("游戏令牌");
        // Hidden until the user_list reply shows a bound list; the text is set now so it is ready
        // when onNext makes it visible.
        tvRightTitle.setVisibility(View.GONE);
        tvRightTitle.setText("设置");
        intData();
        initPermission();
        initEvenBus();
    }

    private void intData() {
        // The transaction is begun here and committed inside a callback; a FragmentTransaction can
        // be committed only once, so this relies on the request producing a single result.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Map<String, Object> getSnMap = new ArrayMap<>();
        Map<String, Object> tokenParamsMap = PostDataControl.getPostParams("user_list");
        tokenParamsMap.put("os", "android");
        tokenParamsMap.put("imei", AppUtils.getDeviceParams());
        ApiToken.getDefault().user_list(tokenParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UserListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<UserListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListBean userListBean) {

                        // Skips the fragment swap while the activity is closing, for example after
                        // an ADDACCOUNTTAG event has called finish.
                        if(isFinishing()){
                            return;
                        }
                        // ret == 1 with non-null data shows settings and TokenBindFragment; ret ==
                        // 1 with null data, or any other ret, hides settings and shows
                        // MyTokenNoLoginFragment. commitAllowingStateLoss lets the swap go through
                        // even when the reply arrives after the activity's state was saved, where
                        // commit would throw.
                        if (userListBean.getRet() == 1) {
                            if (userListBean.getData() != null) {
                                tvRightTitle.setVisibility(View.VISIBLE);
                                TokenBindFragment tokenBindFragment = TokenBindFragment.newInstance();
                                fragmentTransaction.replace(R.id.fragment_foot, tokenBindFragment).commitAllowingStateLoss();
                            } else {
                                tvRightTitle.setVisibility(View.GONE);
                                MyTokenNoLoginFragment myFragment = MyTokenNoLoginFragment.newInstance();
                                fragmentTransaction.replace(R.id.fragment_foot, myFragment).commitAllowingStateLoss();
                            }
                        } else {
                            tvRightTitle.setVisibility(View.GONE);
                            MyTokenNoLoginFragment myFragment = MyTokenNoLoginFragment.newInstance();
                            fragmentTransaction.replace(R.id.fragment_foot, myFragment).commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the no-login fragment is shown; tvRightTitle is not touched
                        // and stays hidden as initView left it.
                        e.printStackTrace();
                        if(isFinishing()){
                            return;
                        }
                        MyTokenNoLoginFragment myFragment = MyTokenNoLoginFragment.newInstance();
                        fragmentTransaction.replace(R.id.fragment_foot, myFragment).commitAllowingStateLoss();

                    }

                    @Override
                    public void onComplete() {
                        Log.d("zyx", "onComplete");
                    }
                });
    }

    /**
     * Makes the same fragment switch as the user_list reply, driven by a boolean; it begins a new
     * transaction on each call and uses commit, which throws if called after the activity's state
     * has been saved.
     */
    private void isBinding(boolean isBinding) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isBinding) {
            tvRightTitle.setVisibility(View.VISIBLE);
            TokenBindFragment tokenBindFragment = TokenBindFragment.newInstance();
            fragmentTransaction.replace(R.id.fragment_foot, tokenBindFragment).commit();
        } else {
            tvRightTitle.setVisibility(View.GONE);
            MyTokenNoLoginFragment myFragment = MyTokenNoLoginFragment.newInstance();
            fragmentTransaction.replace(R.id.fragment_foot, myFragment).commit();
        }
    }

    private void initEvenBus() {
        mRxManager.on("ScanResultTAG", new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Only strings containing "token=" go to the server check; null, empty or other
                // text shows the invalid-QR toast.
                if (!TextUtils.isEmpty(s) && s.contains("token="))
                    qrcodeCheck(s);
                else
                    showCustomToast("无效二维码");

            }
        });

        mRxManager.on(AppConstant.ADDACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Any ADDACCOUNTTAG event logs its value and closes the screen.
                Logger.i(integer + "");
                finish();
            }
        });
    }


    /**
     * 二维码检测
     */
    private void qrcodeCheck(String result) {
        // "x?token=abc" splits to ["x?", "abc"], giving "abc"; "x?token=" splits to one element
        // because trailing empties are dropped, so the request goes out without "token" and the
        // field is unchanged.
        String[] tokens = result.split("token=");
        Map<String, Object> tokenParamsMap = PostDataControl.getPostParams("qrcode_check");
        if (tokens.length > 1) {
            token = tokens[1];
            tokenParamsMap.put("token", tokens[1]);

        }
        // Any emitted reply opens ScanLoginActivity with request code 99 and the stored token,
        // without reading the reply; failures are only printed.
        ApiToken.getDefault().commonPostForToken(tokenParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseTokenData>() {
                    @Override
                    public void accept(BaseTokenData baseTokenData) {
                        startActivityForResult(new Intent(mContext, ScanLoginActivity.class).putExtra("ScanResultTAG", token), 99);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }


    private void initPermission() {

        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<com.eltator.gamebox.rxpermissions.Permission>() {
                    @Override
                    public void accept(com.eltator.gamebox.rxpermissions.Permission permission) throws Exception {
                        // getSn runs for any granted emission; the rejection branches do nothing.
                        if (permission.granted) {
                            // 用户已经同意该权限
                            getSn();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }
                    }
                });

    }

    /**
     * Asks for phone-state and storage access; every branch of the callback is empty, so the
     * request itself is the only effect.
     */
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<com.eltator.gamebox.rxpermissions.Permission>() {
                    @Override
                    public void accept(com.eltator.gamebox.rxpermissions.Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限


                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }
                    }
                });
    }


    private void getSn() {

        // Requests a serial only when the stored value is null or empty, so one successful save
        // stops further requests.
        if (SPUtils.get(mContext, "serial_number", "") == null || "".equals(SPUtils.get(mContext, "serial_number", ""))) {
            Map<String, Object> getSnMap = new ArrayMap<>();
            String tokenTime = DateUtils.getTokenTime();
            getSnMap.put("time", tokenTime);
            // The sign uses the same time value that is sent as "time".
            getSnMap.put("sign", Md5Security.getMD5(tokenTime + "YOUR_TOKEN_SIGN_KEY"));
            getSnMap.put("os", "Android");
            getSnMap.put("imei", AppUtils.getDeviceParams());

            ApiToken.getDefault().getSn(getSnMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetSnBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                            addRxTask(d);
                        }

                        @Override
                        public void onNext(GetSnBean getSnBean) {
                            // Only ret == 1 saves the serial; otherwise the key stays empty and
                            // the next grant tries again.
                            if (getSnBean.getRet() == 1)
                                SPUtils.put(mContext, "serial_number", getSnBean.getData());

                        }


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @Override
    protected void initListener() {
        // The button is GONE unless a bound list was shown, so this click only reaches
        // TokenSettingActivity in that state.
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GameToKenActivity2.this, TokenSettingActivity.class));
            }
        });
    }


}
