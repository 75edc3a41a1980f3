/*
 * Changes the account password: the user types the old password, a new one and a confirmation, and
 * the confirm button sends all three DES-encrypted to the presenter along with the saved user
 * token. Watchers on the old field and the first new field keep two emptiness flags. setState
 * turns those flags into the button's yellow or grey style; the confirmation field has no watcher.
 * Success returns result code RESETTING_PSW to the caller and closes the screen, while failure
 * only shows the message it receives.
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
import com.eltator.gamebox.ui.mine.Editor.contract.ReSettingPswContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.ReSettingPswPresenter;
import com.eltator.gamebox.utils.DES;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomDelEditText;

public class ChangePswActivity extends BaseActivity<ReSettingPswPresenter> implements ReSettingPswContract.View {
    private static final int RESETTING_PSW = 32;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;

    @BindView(R.id.changePsw_old)
    CustomDelEditText changePswOld;
    @BindView(R.id.changePsw_news_one)
    CustomDelEditText changePswNewsOne;
    @BindView(R.id.changePsw_news_two)
    CustomDelEditText changePswNewsTwo;
    @BindView(R.id.changePsw_ok)
    TextView changePswOk;
    private String DES_KEY = "DES_KEY_PLACEHOLDER";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_change_psw;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        changePswOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flags are fields so that each watcher can pass setState both its own new
                // value and the stored value for the other field.
                isOldEmpty = TextUtils.isEmpty(s.toString()) ? true : false;
                setState(isNewEmpty, isOldEmpty);
            }
        });
        changePswNewsOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isNewEmpty = TextUtils.isEmpty(s.toString()) ? true : false;
                setState(isNewEmpty, isOldEmpty);
            }
        });
        changePswOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the old and new fields are checked for emptiness; the confirmation is
                // passed on as typed.
                if (TextUtils.isEmpty(changePswOld.getText().toString()) || TextUtils.isEmpty(changePswNewsOne.getText().toString())) {
                    showCustomToast("密码不能为空");
                } else if (changePswOld.getText().toString().equals(changePswNewsOne.getText().toString())) {
                    showCustomToast("两次密码一致");
                } else {
                    try {
                        // The encrypted arguments go in the order new, old, confirmation. If
                        // encryption throws, the stack trace is printed and no request is sent.
                        mPresenter.ReSettingPsw(SPUtils.getUserToken(ChangePswActivity.this), DES.encrypt(changePswNewsOne.getText().toString()), DES.encrypt(changePswOld.getText().toString()), DES.encrypt(changePswNewsTwo.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    @Override
    public void settingPswSuc() {
        Toast.makeText(getApplicationContext(), "修改密码成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(ChangePswActivity.this, com.eltator.gamebox.ui.mine.Editor.ui.InformationEditorActivity.class);
        // Uses the custom result code 32 instead of RESULT_OK, so the caller must check for
        // RESETTING_PSW.
        setResult(RESETTING_PSW, intent);
        finish();
    }

    @Override
    public void settingPswFail(String msg) {
        Toast.makeText(ChangePswActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both flags start true to match the empty fields at launch.
     */
    private boolean isOldEmpty = true;
    private boolean isNewEmpty = true;

    /**
     * Only restyles the button, which stays clickable either way, so the click handler repeats the
     * emptiness checks. The button turns grey when either field is empty and yellow when both have
     * text.
     */
    public void setState(boolean isNewEmpty, boolean isOldEmpty) {
        if (isNewEmpty || isOldEmpty) {
            changePswOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_gray_gray_stroke));
            changePswOk.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            changePswOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_allround_yellow_fcec7e));
            changePswOk.setTextColor(getResources().getColor(R.color.maintitlecolor));
        }
    }
}
