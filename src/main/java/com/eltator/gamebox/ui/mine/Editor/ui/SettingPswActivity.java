/*
 * Screen for setting a first password, which the user types twice. The confirm button checks that
 * both fields are filled and equal, encrypts each with DES.encrypt and sends them with the user
 * token through SettingPswPresenter. On success it shows a toast, returns result code 31 to the
 * caller and closes.
 */
package com.eltator.gamebox.ui.mine.Editor.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.ui.mine.Editor.contract.SettingPswContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.SettingPswPresenter;
import com.eltator.gamebox.utils.DES;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomDelEditText;

public class SettingPswActivity extends BaseActivity<SettingPswPresenter> implements SettingPswContract.View {
    /**
     * Result code given to setResult on success, not a request code.
     */
    private static final int SETTING_PSW = 31;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.SettingPsw_1)
    CustomDelEditText SettingPsw1;
    @BindView(R.id.SettingPsw_2)
    CustomDelEditText SettingPsw2;
    @BindView(R.id.SettingPsw_ok)
    TextView SettingPswOk;
    private String DES_KEY = "<des-key>";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting_psw;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("设置密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        SettingPsw1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        SettingPswOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either field is empty, the click stops here with a prompt, before any
                // comparison.
                if (TextUtils.isEmpty(SettingPsw1.getText().toString()) ||
                        TextUtils.isEmpty(SettingPsw2.getText().toString())) {
                    Toast.makeText(SettingPswActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The comparison is exact, so a trailing space in one field makes the entries
                    // differ.
                    if (SettingPsw1.getText().toString().equals(SettingPsw2.getText().toString())) {
                        try {
                            // Each field is encrypted separately, and both hold the same plaintext
                            // at this point.
                            mPresenter.settingPsw(SPUtils.getUserToken(SettingPswActivity.this),
                                    DES.encrypt(SettingPsw1.getText().toString()),DES.encrypt(SettingPsw2.getText().toString()));
                        } catch (Exception e) {
                            // If encryption throws, only the stack trace is printed and no request
                            // is sent, so the screen gives no visible response.
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(SettingPswActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The presenter calls this once the password is accepted. The intent carries no extras, so
     * only the result code reaches the caller.
     */
    @Override
    public void settingPswSuc() {
        Toast.makeText(getApplicationContext(), "设置密码成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, InformationEditorActivity.class);
        setResult(SETTING_PSW, intent);
        finish();
    }

    @Override
    public void settingPswFail(String msg) {

    }
}
