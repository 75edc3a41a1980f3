/*
 * Lets the user edit their nickname. The current nickname arrives in the "nick" extra, and a text
 * watcher enables the save button only for 1 to 8 characters. Tapping save sends the nickname
 * through the presenter. On success the nickname is stored in SPUtils under "nickname", returned
 * to the caller with result code 100 and posted as an "editUserInfo" event, and then the screen
 * closes. On failure the message appears in a toast or in the prompt line.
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
import com.eltator.gamebox.ui.mine.Editor.contract.EditorNickContract;
import com.eltator.gamebox.ui.mine.Editor.presenter.EditorNickPresenter;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomDelEditText;

public class MineNickActivity extends BaseActivity<EditorNickPresenter> implements EditorNickContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRightTitle)
    TextView titleSave;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.mineNick_edt)
    CustomDelEditText mineNickEdt;
    @BindView(R.id.mineNick_prompting)
    TextView mineNickPrompting;

    /**
     * Intent extra key used both for the incoming nickname and for the one returned on success, so
     * the caller reads and writes the same key.
     */
    private static final String NICK = "nick";
    /**
     * Preference key that eitorSuc writes the saved nickname under.
     */
    public final static String USER_NICK = "nickname";
    /**
     * Result code given to setResult on success instead of RESULT_OK, so a caller must match on
     * this value to pick up the returned nickname.
     */
    public final static int MINE_NICK = 100;

    public MineNickActivity() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_minenick;
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("我的昵称");
        titleSave.setText("保存");
        // Save starts grey and disabled, and only the text watcher below turns it on.
        titleSave.setTextColor(getResources().getColor(R.color.color999999));
        titleSave.setEnabled(false);

        Intent intent = getIntent();
        String nick = intent.getStringExtra(NICK);
        // A missing extra becomes an empty field.
        mineNickEdt.setText(nick == null ? "" : nick);
        SetStatusBarColor();
        titleSave.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mineNickEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // String.length counts UTF-16 units, so each common Chinese character counts as
                // one. "abcdefgh" (8) enables save, "abcdefghi" (9) disables it and shows the
                // prompt, and an empty field also disables it.
                if (TextUtils.isEmpty(s.toString()) || s.toString().length() > 8) {
                    titleSave.setTextColor(getResources().getColor(R.color.color999999));
                    titleSave.setEnabled(false);
                    mineNickPrompting.setText("昵称最多可输入8个中文字符");
                } else {
                    titleSave.setTextColor(getResources().getColor(R.color.color333333));
                    titleSave.setEnabled(true);
                    // Clearing the prompt also removes any message left there by checkNickFail.
                    mineNickPrompting.setText("");
                }
            }
        });

        titleSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname goes in the third argument and the token comes from SPUtils. The
                // other profile arguments are sent as empty strings.
                mPresenter.userEditor(
                        SPUtils.getUserToken(MineNickActivity.this), "",
                        mineNickEdt.getText().toString(),
                        "", "", "");
            }
        });
    }


    /**
     * The presenter calls this after the update succeeds. It reads the field again, so the value
     * stored and returned is whatever the field holds at that moment.
     */
    @Override
    public void eitorSuc() {
        Toast.makeText(getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, InformationEditorActivity.class);
        String nickname = mineNickEdt.getText().toString();
        SPUtils.put(this, USER_NICK, nickname);
        intent.putExtra(NICK, nickname);
        setResult(MINE_NICK, intent);
        // Posts true on the "editUserInfo" channel of mRxManager so subscribers can refresh before
        // this screen finishes.
        mRxManager.post("editUserInfo", true);
        finish();
    }

    @Override
    public void eitorFail(String msg) {
        // The save button is left enabled, so the user can retry straight away.
        showCustomToast(msg);
    }

    /**
     * After a nickname check passes, sends the same update request that the save button sends.
     */
    @Override
    public void checkNickSuc() {
        mPresenter.userEditor(SPUtils.getUserToken(MineNickActivity.this), "",
                mineNickEdt.getText().toString(), "", "", "");
    }

    @Override
    public void checkNickFail(String msg) {
        // Shows the check failure in the prompt line, and the next edit overwrites it with the
        // length rule or an empty string.
        mineNickPrompting.setText(msg);
    }
}
