/*
 * Binds a phone number to the signed-in account: the user enters an 11-character number, requests
 * an SMS code, types the code and submits. Text watchers gate the two buttons. The presenter
 * performs the send and bind requests with the stored access token and reports back through the
 * BindPhoneContract.View methods. A 60-second CountDownTimer drives the resend label and the
 * mRunningThree flag that blocks repeat sends; the send button, the failure callback and onDestroy
 * all use it. On success the number goes back to the caller and an event is posted.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.ui.mine.Editor.contract.BindPhoneContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.BindPhonePresenter;
import com.eltator.gamebox.widget.CustomDelEditText;

public class ChangePhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {
    private static final int BIND_PHONE = 2;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.changePhone_edtPhone)
    CustomDelEditText changePhoneEdtPhone;
    @BindView(R.id.changePhone_edtCode)
    CustomDelEditText changePhoneEdtCode;
    @BindView(R.id.changePhone_SendCode)
    TextView changePhoneSendCode;
    @BindView(R.id.changePhone_btn_Bind)
    TextView changePhoneBtnBind;
    public static final String PHONE_NUM = "phone";
    /**
     * True while the countdown runs. Each tick sets it and onFinish clears it.
     */
    private boolean mRunningThree;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("绑定手机号");
        // Both buttons start disabled until the watchers below see valid input.
        changePhoneSendCode.setEnabled(false);
        changePhoneBtnBind.setTextColor(getResources().getColor(R.color.white));
        changePhoneBtnBind.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        changePhoneEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so any input of exactly 11 characters enables
                // sending, while 10 or 12 characters disable it.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == 11) {
                    changePhoneSendCode.setTextColor(getResources().getColor(R.color.assistcolor));
                    changePhoneSendCode.setEnabled(true);
                } else {
                    changePhoneSendCode.setTextColor(getResources().getColor(R.color.hintcolor));
                    changePhoneSendCode.setEnabled(false);
                }
            }
        });

        changePhoneEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code enables the bind button at full opacity. Clearing the code
                // greys the button out again at half opacity.
                if (!TextUtils.isEmpty(s.toString())) {
                    changePhoneBtnBind.setTextColor(getResources().getColor(R.color.maintitlecolor));
                    changePhoneBtnBind.setEnabled(true);
                    changePhoneBtnBind.setAlpha(1);
                } else {
                    changePhoneBtnBind.setTextColor(getResources().getColor(R.color.white));
                    changePhoneBtnBind.setEnabled(false);
                    changePhoneBtnBind.setAlpha(0.5f);
                }
            }
        });

        changePhoneSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer never disables the send button, so this flag is what ignores taps
                // while the countdown runs.
                if (!mRunningThree) {
                    mPresenter.sendSms(AppConfig.get().getAccessToken(), changePhoneEdtPhone.getText().toString(), "3");
                    // The countdown starts right after the request is issued, without waiting for
                    // sendSmsSuc.
                    downTimer.start();
                }
            }
        });

        changePhoneBtnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(changePhoneEdtPhone.getText().toString())) {
                    Toast.makeText(ChangePhoneActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (changePhoneEdtCode.getText().toString() == null) {
                    Toast.makeText(ChangePhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog opened here is closed by either bindPhoneSuc or
                    // bindPhoneFail.
                    showCustomProgressDialog("正在绑定手机号...");
                    mPresenter.bindPhone(AppConfig.get().getAccessToken(), changePhoneEdtPhone.getText().toString(), changePhoneEdtCode.getText().toString());
                }
            }
        });

    }


    @Override
    public void sendSmsSuc(BaseData data) {
        showCustomToast("发送成功");
    }

    @Override
    public void sendSmsFail() {
        // Cancelling stops further ticks. Calling onFinish directly then resets the label, the
        // flag and the button, so the user can retry at once.
        downTimer.cancel();
        downTimer.onFinish();
        showCustomToast("发送失败");
    }

    @Override
    public void bindPhoneSuc() {
        dismissProgressDialog();
        Toast.makeText(getApplicationContext(), "绑定成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(ChangePhoneActivity.this, InformationEditorActivity.class);
        // setResult hands the bound number, under the PHONE_NUM key, with RESULT_OK to the
        // activity that started this screen.
        intent.putExtra(PHONE_NUM, changePhoneEdtPhone.getText().toString());
        setResult(RESULT_OK, intent);
        // Also posts a "bindphone" event carrying true through mRxManager, so subscribers to that
        // tag can react.
        mRxManager.post("bindphone", true);
        finish();
    }

    @Override
    public void bindPhoneFail(String msg) {
        dismissProgressDialog();
        showCustomToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no tick or onFinish touches the views of a destroyed activity.
        downTimer.cancel();
    }

    /**
     * Counts down 60 seconds in 1-second steps. The label shows whole seconds left: 59999 ms gives
     * 59999 / 1000 = 59, shown with the seconds suffix.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRunningThree = true;
            changePhoneSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mRunningThree = false;
            changePhoneSendCode.setText("重新发送");
            changePhoneSendCode.setTextColor(getResources().getColor(R.color.assistcolor));
            changePhoneSendCode.setEnabled(true);
        }
    };
}
