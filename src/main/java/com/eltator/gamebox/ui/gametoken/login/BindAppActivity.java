/*
 * Runs an SMS verification step that turns a game account's security binding on or off, depending
 * on the type in the TokenLoginBean passed as the "login" intent extra. A code is requested as
 * soon as data loads, and the confirm button unlocks only at six typed characters. The tap then
 * sends a bind request for type 1 or an unbind request for type 2 through the presenter. Every
 * request shows the shared loading dialog and every presenter callback cancels it; both success
 * paths post the type on ADDACCOUNTTAG, close this screen and open GameToKenActivity2.
 */
package com.eltator.gamebox.ui.gametoken.login;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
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
import com.eltator.gamebox.ui.gametoken.login.contract.BindAppContract;
import com.eltator.gamebox.ui.gametoken.login.presenter.BindAppPresenter;
import com.eltator.gamebox.ui.gametoken.mytoken.GameToKenActivity2;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.utils.SpannableStringUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.widget.CountDownTimerButton;
import com.eltator.gamebox.widget.CustomDelEditText;
import com.eltator.gamebox.widget.LoadingDialog;

import java.util.Map;

public class BindAppActivity extends BaseActivity<BindAppPresenter> implements TextWatcher, BindAppContract.View {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.etUserName)
    TextView etUserName;
    @BindView(R.id.etPhoneCode)
    CustomDelEditText etPhoneCode;
    @BindView(R.id.btnCountDownTime)
    CountDownTimerButton btnCountDownTime;
    @BindView(R.id.tvLoginOk)
    TextView tvLoginOk;
    @BindView(R.id.tvPhoneLogin)
    TextView tvPhoneLogin;

    /**
     * Created in initView; sendCode, nextLogin and loginOut show it, and each presenter callback
     * cancels it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Read once from the intent in initView and used by every request; its type selects the bind
     * or the unbind path.
     */
    private TokenLoginBean loginBean;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bind_app;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("安全验证");

        loadingDialog = new LoadingDialog(this);


        // If the extra is absent, the cast yields null and the next line throws
        // NullPointerException, so whoever starts this screen must pass it.
        loginBean = (TokenLoginBean) getIntent().getSerializableExtra("login");

        // Shows the prompt followed by the mobile number, and colours only the appended number
        // with assistcolor.
        etUserName.setText(SpannableStringUtils.getBuilder("短信验证码发送至").append(loginBean.getMobile()).setForegroundColor(ContextCompat.getColor(mContext,R.color.assistcolor)).create());

        btnCountDownTime.setTextColor("#FE8C13");
    }

    @Override
    protected void initData() {
           // Requests a code on entry without a tap; this relies on initView having already set
           // loadingDialog and loginBean.
           sendCode();
    }

    @Override
    protected void initListener() {
        // The activity is its own watcher; only onTextChanged does work, and that work is gating
        // the confirm button.
        etPhoneCode.addTextChangedListener(this);

    }


    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @OnClick({R.id.ivBack, R.id.btnCountDownTime, R.id.tvLoginOk})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnCountDownTime:
                sendCode();
                break;
            case R.id.tvLoginOk:
                // The six-character gate runs only when the text changes, so this check covers a
                // tap before anything has been typed.
                if (TextUtils.isEmpty(etPhoneCode.getText())) {
                    showCustomToast("请输入手机验证码");
                    return;
                }
                // A type other than 1 or 2 makes the tap do nothing: no request is sent and no
                // dialog is shown.
                if (loginBean.getType() == 2) {
                    loginOut();
                } else if (loginBean.getType() == 1) {
                    nextLogin();
                }

                break;

        }
    }


    /**
     * Builds the phone_code request from the account's mobile, type, session and user name; the
     * countdown starts only in getCodeSucc, so a failed send leaves the button ready for another
     * tap.
     */
    private void sendCode() {
        loadingDialog.showDialogForLoading();
        Map<String, Object> postParams = new ArrayMap<>();
         postParams = PostDataControl.getPostParams("phone_code");
        postParams.put("mobile",loginBean.getMobile());
        postParams.put("type",loginBean.getType()); //类型 2关闭安全校验 1开启安全校验
        postParams.put("sessionid",loginBean.getSessionid());
        postParams.put("uname",loginBean.getUname()); //游戏用户名
        mPresenter.sendCode(postParams);
    }

    /**
     * 绑定手机
     */
    private void nextLogin() {
        // The bindapp request adds the platform, device parameters, session, user name and typed
        // code; the dialog is shown only after the map is built.
        Map<String, Object> postParams = new ArrayMap<>();
        postParams = PostDataControl.getPostParams("bindapp");
        postParams.put("os", "android");
        postParams.put("imei",AppUtils.getDeviceParams());
        postParams.put("sessionid",loginBean.getSessionid());
        postParams.put("uname",loginBean.getUname());
        postParams.put("code",etPhoneCode.getText());
        loadingDialog.showDialogForLoading();
        mPresenter.bindPhone(postParams);
    }

    /**
     * 关闭
     */
    private void loginOut() {
       // The unbind request under the unbindapp action carries only the session and the typed
       // code.
       Map<String, Object> postParams = PostDataControl.getPostParams("unbindapp");
        postParams.put("sessionid",loginBean.getSessionid());
        postParams.put("code",etPhoneCode.getText());

       loadingDialog.showDialogForLoading();
       mPresenter.unBindPhon(postParams);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: after typing 12345 the length is 5 and the button stays disabled and grey; the
        // sixth digit enables it with the yellow background, and deleting one character disables
        // it again.
        if (s.length() != 6) {
            tvLoginOk.setEnabled(false);
            tvLoginOk.setTextColor(getResources().getColor(R.color.color999999));
            tvLoginOk.setBackgroundResource(R.drawable.shape_25allround_translucency_f2f2f2);
        } else {
            tvLoginOk.setBackgroundResource(R.drawable.shape_25allround_translucency_yellow);
            tvLoginOk.setTextColor(getResources().getColor(R.color.maintitlecolor));
            tvLoginOk.setEnabled(true);
        }
    }

    @Override
    public void getCodeSucc() {
        showCustomToast("获取验证码成功");
        // Starting the countdown here rather than in sendCode means only a confirmed send starts
        // it.
        btnCountDownTime.startTimer();
        loadingDialog.cancelDialogForLoading();
    }


    @Override
    public void onError(String msg) {
        // Shared failure path for the code, bind and unbind requests; the countdown is not started
        // and the entered code stays in the field.
        showCustomToast(msg);
        loadingDialog.cancelDialogForLoading();
    }

    @Override
    public void bindPhoneSucc(BaseTokenData data) {
        loadingDialog.cancelDialogForLoading();
        ToastUitl.showLong(data.getMsg());

        // Registers this account through AppAccountControl before the event is posted and the
        // screen closes.
        AppAccountControl.addAccount(mContext, loginBean);

        //已开启（type:1）
        SPUtils.put(mContext, "safe", 1);

        // Posts the bean's type, which is 1 on this path, so listeners can tell a bind from an
        // unbind.
        mRxManager.post(AppConstant.ADDACCOUNTTAG, loginBean.getType());

        // The screen finishes first, and then the token screen is started from mContext.
        finish();
           GameToKenActivity2.startAction(mContext);
    }

    @Override
    public void unBindPhonSucc(BaseTokenData data) {
        loadingDialog.cancelDialogForLoading();

        // Clears the binding through AppAccountControl; the "safe" preference is not written on
        // this path.
        AppAccountControl.unBindApp(mContext);
        ToastUitl.showLong(data.getMsg());


        // Posts type 2 on this path, the value for which loginOut was chosen.
        mRxManager.post(AppConstant.ADDACCOUNTTAG, loginBean.getType());

        finish();
        GameToKenActivity2.startAction(mContext);
    }
}
