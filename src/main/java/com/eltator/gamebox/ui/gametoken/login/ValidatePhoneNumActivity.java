/*
 * Sends an SMS code to the mobile number in the TokenLoginBean passed by the launching intent,
 * then binds that number using the code the user types. initData reads the bean and requests a
 * code at once; the countdown button's timer starts only when the presenter reports phoneCodeSucc.
 * Each edit of the code field enables the confirm button only at exactly six characters. On bind
 * success the account is stored, AppConstant.ADDACCOUNTTAG is posted with the bean's type, and the
 * screen closes and opens GameToKenActivity2.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.bean.TokenLoginBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.AppAccountControl;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.ui.gametoken.login.contract.ValidatePhoneNumContract;
import com.eltator.gamebox.ui.gametoken.login.presenter.ValidatePhoneNumPresenter;
import com.eltator.gamebox.ui.gametoken.mytoken.GameToKenActivity2;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.SpannableStringUtils;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;
import com.eltator.gamebox.widget.LoadingDialog;

import java.util.Map;

public class ValidatePhoneNumActivity extends BaseActivity<ValidatePhoneNumPresenter> implements TextWatcher, ValidatePhoneNumContract.View {

    @BindView(R.id.ivBack)
    ImageView    ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView     tcTopBarTitle;
    @BindView(R.id.ivRightTitle)
    ImageView    ivRightTitle;
    @BindView(R.id.tvRightTitle)
    TextView     tvRightTitle;
    @BindView(R.id.etUserName)
    TextView     etUserName;
    @BindView(R.id.llUserName)
    LinearLayout llUserName;
    @BindView(R.id.etPhoneCode)
    CustomDelEditText etPhoneCode;
    @BindView(R.id.btnCountDownTime)
    CountDownTimerButton   btnCountDownTime;
    @BindView(R.id.llPassword)
    ConstraintLayout llPassword;
    @BindView(R.id.tvLoginOk)
    TextView     tvLoginOk;
    @BindView(R.id.tvPhoneLogin)
    TextView     tvPhoneLogin;
    /**
     * Supplies mobile, sessionid and uname to both requests and type to the code request, and is
     * the account added on bind success; it is set in initData before the first initGetCode call.
     */
    private TokenLoginBean loginBean;
    /**
     * Created in initView; shown only by initNextBind and cancelled in both bindphoneSucc and
     * onError, so every bind outcome dismisses it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_validate_phone_num;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("绑定手机号码");
        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    protected void initData() {
        // The launching intent must carry a TokenLoginBean under "login"; the lines below use it
        // without a null check.
        loginBean = (TokenLoginBean) getIntent().getSerializableExtra("login");
        etUserName.setText(SpannableStringUtils.getBuilder("短信验证码发送至")
                .append(loginBean.getMobile())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.assistcolor)).create());
        etUserName.setEnabled(false);
        btnCountDownTime.setTextColor("#FE8C13");
        // Requests a code as soon as data is loaded, so the user does not need to press the
        // countdown button for the first code.
        initGetCode();
    }

    @Override
    protected void initListener() {
        // The activity itself is the watcher, so onTextChanged drives the confirm button's enabled
        // state and color.
        etPhoneCode.addTextChangedListener(this);
    }

    @OnClick({R.id.ivBack, R.id.tcTopBarTitle, R.id.btnCountDownTime, R.id.tvLoginOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tcTopBarTitle:
                break;
            case R.id.btnCountDownTime:
                // Asks for a fresh code; the timer restarts only after phoneCodeSucc, not on the
                // click itself.
                initGetCode();
                break;
            case R.id.tvLoginOk:
                initNextBind();
                break;
        }
    }

    private void initGetCode() {
        Map<String, Object> mCodeParams = new ArrayMap<String, Object>();
        mCodeParams = PostDataControl.getPostParams("phone_code");
        mCodeParams.put("mobile", loginBean.getMobile());
        mCodeParams.put("type", loginBean.getType());
        mCodeParams.put("sessionid", loginBean.getSessionid());
        mCodeParams.put("uname", loginBean.getUname());
        // The presenter answers with phoneCodeSucc or onError.
        mPresenter.phoneCode(mCodeParams);
    }

    private void initNextBind() {
        // Returns before the loading dialog is shown, so an empty field needs no dialog cleanup.
        if (TextUtils.isEmpty(etPhoneCode.getText())) {
            showCustomToast("请输入手机验证码");
            return;
        }
        loadingDialog.showDialogForLoading();
        Map<String, Object> mBindParams = PostDataControl.getPostParams("bindphone");
        mBindParams.put("mobile", loginBean.getMobile());
        mBindParams.put("sessionid", loginBean.getSessionid());
        mBindParams.put("uname", loginBean.getUname());
        mBindParams.put("code", etPhoneCode.getText());
        mBindParams.put("os", "android");
        mBindParams.put("imei", AppUtils.getDeviceParams());
        // Result arrives through bindphoneSucc or onError, both of which cancel the dialog shown
        // above.
        mPresenter.bindphone(mBindParams);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing the fifth digit gives length 5, so the button stays disabled and white;
        // the sixth enables it in maintitlecolor, and a seventh or a deletion disables it again.
        if (s.length() != 6) {
            tvLoginOk.setEnabled(false);
            tvLoginOk.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvLoginOk.setTextColor(getResources().getColor(R.color.maintitlecolor));
            tvLoginOk.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void phoneCodeSucc(BaseTokenData<String> data) {
        // The countdown begins only on a reported success; onError leaves the button untouched.
        btnCountDownTime.startTimer();
    }

    @Override
    public void bindphoneSucc(BaseTokenData data) {
        loadingDialog.cancelDialogForLoading();
        // The account is stored and the event posted before finish, so listeners see the new
        // account before GameToKenActivity2 opens.
        AppAccountControl.addAccount(mContext, loginBean);
        mRxManager.post(AppConstant.ADDACCOUNTTAG, loginBean.getType());
        finish();
        GameToKenActivity2.startAction(mContext);
    }

    @Override
    public void onError(String error) {
        // Only dismisses the dialog; the message is not shown here.
        loadingDialog.cancelDialogForLoading();
    }
}
