/*
 * Account management screen that loads the user profile to show the bound phone. From login_type
 * it decides whether the password row sets a password, changes one, or is blocked for third-party
 * logins. Clicks on the phone and password rows branch on the profile held in info, so both do
 * nothing until a load succeeds. The profile reloads when a "bindphone" event arrives, and the
 * phone updates in place when ChangePhoneActivity returns RESULT_OK. A SETTINGPASSWORD event
 * switches the row to change mode.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.UserProfileBean;
import com.eltator.gamebox.ui.loginandregister.login.CheckCodeActivity;
import com.eltator.gamebox.utils.SPUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 帐号管理界面：绑定手机号、设置或修改密码
 */
public class SettingPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.setting_psw)
    TextView mSettingPsw;

    @BindView(R.id.editor_phone)
    TextView editorPhone;
    /**
     * Event name on mRxManager that marks a password as set. It is also the tag passed to
     * CheckCodeActivity.
     */
    public static final String SETTINGPASSWORD = "settingPassword";
    private String phone;
    /**
     * Login type from the profile: 2 means no password yet, 1 means a password exists, and any
     * other value is treated as a third-party login.
     */
    private int mIs_login_type;
    /**
     * Request code for ChangePhoneActivity, matched again in onActivityResult.
     */
    private static final int BINGPHONE = 31;
    private UserProfileBean.DataBean.InfoBean info;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_settingphone;
    }

    @Override
    protected void initView() {
        // After the event fires, later taps on the password row open ChangePswActivity instead of
        // the check-code flow.
        mRxManager.on(SETTINGPASSWORD, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                mIs_login_type = 1;
                mSettingPsw.setText("修改");
            }
        });
        tcTopBarTitle.setText("帐号管理");
        // Both callbacks of loadData dismiss this dialog, and initData starts that load.
        showCustomProgressDialog("正在加载...");
    }

    private void loadData() {
        // The request runs on the io scheduler and delivers on the main thread. It is bound to
        // DESTROY, so no callback runs after the activity is destroyed.
        Api.getDefault().getUserProfile(SPUtils.getUserToken(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<UserProfileBean>() {
                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        dismissProgressDialog();
                        showCustomToast(error);
                    }

                    @Override
                    protected void _onNext(UserProfileBean userProfileBean) {
                        dismissProgressDialog();
                        info = userProfileBean.getData().getInfo();
                        // A profile without info leaves the previous phone, login type and label
                        // unchanged.
                        if (info == null) return;
                        editorPhone.setText(info.getPhone());
                        phone = info.getPhone();
                        mIs_login_type = info.getLogin_type();
                        // Example: login_type 2 labels the row for setting a password, 1 for
                        // changing it, and 0 or 3 get the third-party text.
                        if (2 == mIs_login_type) {
                            mSettingPsw.setText("设置");
                        } else if (1 == mIs_login_type) {
                            mSettingPsw.setText("修改");
                        } else {
                            mSettingPsw.setText("第三方登录不能修改");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                });
    }

    @Override
    protected void initData() {
        loadData();
    }


    @Override
    protected void initListener() {
        // A "bindphone" event triggers a full reload, which also refreshes the login type and
        // label.
        mRxManager.on("bindphone", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                loadData();
            }
        });
    }

    @OnClick({R.id.editor_changePhone, R.id.editor_changePsw})
    @Override
    public void onClick(View view) {
        // Clicks are ignored until a profile has loaded, since both branches read info.
        if (info == null) return;
        switch (view.getId()) {
            case R.id.editor_changePhone:
                // Only an account with no phone may open the binding screen, and a bound phone
                // only produces a toast.
                if (TextUtils.isEmpty(info.getPhone())) {
                    startActivityForResult(new Intent(this, ChangePhoneActivity.class), BINGPHONE);
                } else {
                    showCustomToast("手机号已绑定");
                }

                break;
            case R.id.editor_changePsw:
                if (2 == mIs_login_type) {
                    // Without a password, the user goes through CheckCodeActivity with the current
                    // phone and the SETTINGPASSWORD tag.
                    CheckCodeActivity.startCheckCodeActivity(this, phone, SETTINGPASSWORD);
                } else if (1 == mIs_login_type) {
                    startActivity(new Intent(this, ChangePswActivity.class));
                } else {
                    showCustomToast("第三方登陆不能修改");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // info was non-null when this request started, because onClick returns early otherwise.
        if (requestCode == BINGPHONE && resultCode == Activity.RESULT_OK && data != null) {
            editorPhone.setText(data.getStringExtra("phone"));
            info.setPhone(data.getStringExtra("phone"));
            phone = data.getStringExtra("phone");
        }
    }
}
