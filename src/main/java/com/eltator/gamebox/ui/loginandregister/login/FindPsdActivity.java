/*
 * An account-entry step for password recovery. Tapping tvLoginOkNext with a non-blank account
 * posts a type "2" SMS request for that username and, on a non-null reply, opens
 * FindPsdNextActivity with the account. tvFinfPsd and tvForgetPsd are wired to the same handler
 * but their cases do nothing.
 */
package com.eltator.gamebox.ui.loginandregister.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.ui.loginandregister.FindPsdNextActivity;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.widget.CustomDelEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPsdActivity extends BaseActivity {

    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.etAccount)
    CustomDelEditText etAccount;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_find_psd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("找回密码");
    }

    @Override
    protected void initListener() {

    }

    /**
     * All three ids arrive here through the view binding; only tvLoginOkNext has any effect.
     */
    @OnClick({R.id.tvFinfPsd, R.id.tvForgetPsd, R.id.tvLoginOkNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFinfPsd:
                break;
            case R.id.tvForgetPsd:
                break;
            case R.id.tvLoginOkNext:
                // The input is trimmed, so an account of only spaces counts as empty and no
                // request is sent. account is never reassigned, which lets the anonymous
                // subscriber capture it.
                String account = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showCustomToast("请输入帐号");
                    return;
                }
                // Both callbacks close this dialog before doing anything else.
                showCustomProgressDialog("发送验证码中");


                Map<String, Object> map = new HashMap<>();
                map.put("username", account);
                map.put("type", "2");
                // Bound to the activity: a reply that arrives after the screen is destroyed is
                // dropped.
                Api.getDefault().sendSmsByType(
                        Api.createRequestBody(JsonUtils.toJson(map)))
                        .compose(RxUtils.applyIOToMainThreadSchedulers())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new ApiSubscriber<List, Object>() {
                            @Override
                            protected void onFail(ApiException e) {
                                dismissProgressDialog();
                                e.printStackTrace();
                                showCustomToast(e.message);
                            }

                            @Override
                            public void onSuccess(BaseResp.ItemBean<List, Object> listRespBaseResp) {
                                dismissProgressDialog();
                                // A null body closes the dialog but does not navigate or show a
                                // message.
                                if (listRespBaseResp == null) return;
                                FindPsdNextActivity.start(FindPsdActivity.this, account);
                            }
                        });

                break;
        }
    }
}
