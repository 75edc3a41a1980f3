/*
 * Builds a two-page token screen whose first page depends on whether an account is stored, asks
 * for phone-state and camera access, and reacts to scan results posted on the activity's event
 * bus. initView drives setup: it fills the pager, starts the permission request, then registers
 * the bus listeners. A granted permission leads to getSn, which fetches a device serial number and
 * caches it in shared preferences under "serial_number" so later launches skip the request. A
 * scanned string containing "token=" is checked with the server by qrcodeCheck, and any emitted
 * reply opens ScanLoginActivity with the extracted token.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.security.Md5Security;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.bean.GetSnBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.AppAccountControl;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.ui.gametoken.more.TokenMoreFragment;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.BaseFragmentAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GameToKenActivity extends BaseActivity {

    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;

    TabLayout tlGameToken;
    ViewPager vpGameToken;

    /**
     * Tab titles, paired by index with fragmentList, so their order must match the order in which
     * inittable adds fragments.
     */
    private String[] tabName = {"我的令牌", "更多"};
    private BaseFragmentAdapter baseFragmentAdapter;
    /**
     * Last token taken from a scan; kept in a field because the network callback reads it later,
     * and it keeps its earlier value when a scan yields no token part.
     */
    private String token = "";
    private boolean isshow = false;


    @Override
    protected void initData() {

    }

    /**
     * Opens this screen from any Context without extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, GameToKenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_game_to_ken;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("游戏令牌");
        // Pages are built first, then the permission request whose grant triggers getSn, then the
        // bus listeners.
        inittable();
        initPermission();
        initEvenBus();
    }

    private void initEvenBus() {
        mRxManager.on("ScanResultTAG", new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Only strings containing "token=" reach the server check; null, empty or any
                // other scanned text just shows the invalid-QR toast.
                if (!TextUtils.isEmpty(s) && s.contains("token="))
                    qrcodeCheck(s);
                else
                    showCustomToast("无效二维码");

            }
        });

        // Any Integer posted under ADDACCOUNTTAG closes this screen; the value itself is ignored.
        mRxManager.on(AppConstant.ADDACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                finish();
            }
        });
    }


    /**
     * 二维码检测
     */
    private void qrcodeCheck(String result) {
        // Splitting "x?token=abc" gives ["x?", "abc"], so tokens[1] is "abc"; with two "token="
        // markers only the text between them is used, and "x?token=" splits to one element because
        // trailing empty strings are dropped, so "token" is not put and the field is unchanged.
        String[] tokens = result.split("token=");
        Map<String, Object> tokenParamsMap = PostDataControl.getPostParams("qrcode_check");
        if (tokens.length > 1) {
            token = tokens[1];
            tokenParamsMap.put("token", tokens[1]);

        }
        // The request is sent even when no token was found; any emitted reply opens
        // ScanLoginActivity with request code 99 without reading its contents, and errors are
        // dropped, so a failed check shows the user nothing.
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
                        // getSn runs for any granted emission; the two rejection branches take no
                        // action.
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

    private void getSn() {

        // A serial number is requested only when none is stored, with null and empty both counting
        // as missing, so after one successful save later calls return without a request.
        if (SPUtils.get(mContext, "serial_number", "") == null || "".equals(SPUtils.get(mContext, "serial_number", ""))) {
            Map<String, Object> getSnMap = new ArrayMap<>();
            // The time string is read once so the "time" field and the signed value are built from
            // the same string; reading the clock twice could make them differ.
            String tokenTime = DateUtils.getTokenTime();
            getSnMap.put("time", tokenTime);
            // The sign is the MD5 of the time sent as "time" plus a fixed suffix.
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
                            // Only ret == 1 stores the data; any other ret, or an error, leaves
                            // the key empty so the next granted permission retries the fetch.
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


    /**
     * Filled by inittable; calling inittable a second time would append more pages to the same
     * list.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The first page is MyTokenFragment when an account is stored, otherwise
     * MyTokenNoLoginFragment; the second is TokenMoreFragment in both cases.
     */
    private void inittable() {
        if (AppAccountControl.isHaveAccont())
            fragmentList.add(MyTokenFragment.newInstance());
        else
            fragmentList.add(MyTokenNoLoginFragment.newInstance());

        fragmentList.add(TokenMoreFragment.newInstance());

        for (int i = 0; i < tabName.length; i++) {
            tlGameToken.addTab(tlGameToken.newTab().setText(tabName[i]));

        }

        baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(tabName));
        vpGameToken.setAdapter(baseFragmentAdapter);
        // setupWithViewPager rebuilds the tab strip from the adapter's pages, so the tabs added in
        // the loop above are replaced rather than doubled.
        tlGameToken.setupWithViewPager(vpGameToken);


    }


    @Override
    protected void initListener() {

    }


}
