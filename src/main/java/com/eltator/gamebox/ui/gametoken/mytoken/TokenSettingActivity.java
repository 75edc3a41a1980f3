/*
 * Settings screen for the token section that shows the stored nickname, links to account
 * management and time adjustment, and draws a game-protection switch as an ImageView. The current
 * protection state lives in mSafe, which initView loads from SPUtils key "safe" and which changes
 * only after the server accepts a change. A switch tap goes through ProtectSwi: it rate-limits per
 * user name, posts the opposite state to the game_safe API and, on success, saves the new state,
 * redraws the icon through projectState and broadcasts the state under "protecswi". A separate
 * RxManager subscription rereads the nickname when the account-switch event is posted.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.ApiToken;
import com.eltator.gamebox.bean.GameSafeBean;
import com.eltator.gamebox.constant.AppConstant;
import com.eltator.gamebox.control.PostDataControl;
import com.eltator.gamebox.ui.gametoken.more.AdjustTimeActivity;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TokenSettingActivity extends BaseActivity {
    @BindView(R.id.tcTopBarTitle)
    TextView TopBarTitle;
    @BindView(R.id.fragment_foot)
    RelativeLayout mFragmentFoot;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.tvAdjustTime)
    TextView mTvAdjustTime;
    @BindView(R.id.swiAccount)
    ImageView mSwiAccount;
    @BindView(R.id.llGameProect)
    LinearLayout mLlGameProect;
    private boolean isListernChange = true;
    /**
     * Protection flag: 1 means on, and every other value is drawn and sent as off.
     */
    private int mSafe = 1;
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // TokenSettingActivity_ViewBinding, which throws if a required view id is missing from the
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_tokensetting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TopBarTitle.setText("设置");
        loadingDialog = new LoadingDialog(this);
        // The stored value comes back as an Object, so it is turned into text and then parsed;
        // with nothing saved, the default 0 means off.
        mSafe = Integer.valueOf(String.valueOf(SPUtils.get(TokenSettingActivity.this, "safe",0)));
        // Appending "" turns the stored Object into a String for display, so an empty default
        // shows a blank nickname.
        mTvNickname.setText(  SPUtils.get(TokenSettingActivity.this, "Uname", "")+"");

        projectState();
    }

    @Override
    protected void initListener() {
        mSwiAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtectSwi();
            }
        });
        // Runs whenever the account-switch event is posted and rereads "Uname", so the nickname
        // follows the active account.
        mRxManager.on(AppConstant.SWIACCOUNTTAG, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                mTvNickname.setText((CharSequence) SPUtils.get(TokenSettingActivity.this, "Uname", ""));
            }
        });
    }

    @OnClick({R.id.tvAdjustTime,R.id.ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll:
                startActivity(new Intent(TokenSettingActivity.this,AccountManagerActivity.class));
                break;
            case R.id.tvAdjustTime:
               startActivity(new Intent(TokenSettingActivity.this,AdjustTimeActivity.class));
                break;
        }
    }

    /**
     *  游戏保护开关
     */
    private void ProtectSwi(){
        // The user name doubles as the preference key that holds the time of the last accepted
        // toggle, so the cool-down is tracked per account.
        String uname = SPUtils.get(TokenSettingActivity.this, "Uname", "")+"";
        long time = Long.valueOf(SPUtils.get(this, uname, "0").toString());
        // Cool-down of 30 getTokenTime units: for example, a stored toggle at 100 and a current
        // time of 112 give 12 < 30, so the toast asks the user to wait 18 and no request is sent.
        if (Long.valueOf(DateUtils.getTokenTime()) - time < 30) {
            long oll = 30 - (Long.valueOf(DateUtils.getTokenTime()) - time);
            showCustomToast("您的操作过于频繁，请您在" + oll + "秒后再试");
                // The icon is redrawn from the unchanged mSafe, so the switch keeps showing the
                // last confirmed state.
                if (mSafe==1){
                    mSwiAccount.setImageResource(R.drawable.icon_switch_on);
                }else{
                    mSwiAccount.setImageResource(R.drawable.icon_switch_off);
                }
            return;
        }
        Map<String, Object> map = PostDataControl.getPostParams("game_safe");
        // Requests the opposite state: 1 sends 0, and any other value, including the default 0,
        // sends 1.
        if (mSafe==1){
            map.put("state",0);
        }else{
            map.put("state",1);
        }
        map.put("uname", SPUtils.get(TokenSettingActivity.this, "Uname", ""));
        loadingDialog.showDialogForLoading();
        ApiToken.getDefault().gameSafe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GameSafeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addRxTask(d);
                    }

                    @Override
                    public void onNext(GameSafeBean gameSafeBean) {
                        loadingDialog.cancelDialogForLoading();
                        if (gameSafeBean.getRet()==1){
                            // Saving the current time under the user name starts the next
                            // cool-down; rejected or failed requests do not start one.
                            SPUtils.put(TokenSettingActivity.this, uname, DateUtils.getTokenTime());
                            SPUtils.put(TokenSettingActivity.this, "safe",gameSafeBean.getState());
                            showCustomToast(gameSafeBean.getMsg());
                            mSafe=gameSafeBean.getState();
                            projectState();
                            // Other screens that listen on "protecswi" get the state the server
                            // confirmed.
                            mRxManager.post("protecswi",gameSafeBean.getState());
                        }else{
                            showCustomToast(gameSafeBean.getMsg());

                            isListernChange=false;
                            // Rejected by the server: mSafe stays as it was and the icon is reset
                            // to match it.
                            if (mSafe==1){
                                mSwiAccount.setImageResource(R.drawable.icon_switch_on);
                            }else{
                                mSwiAccount.setImageResource(R.drawable.icon_switch_off);
                            }
                            isListernChange=true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading dialog is closed; mSafe and the icon stay as
                        // they were.
                        loadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.cancelDialogForLoading();
                    }
                });
    }
    /**
     * 游戏保护状态
     */
    private void projectState(){
        // Maps mSafe onto the switch icon; it is called from initView and after each accepted
        // change.
        if (mSafe==1){

            mSwiAccount.setImageResource(R.drawable.icon_switch_on);
        }else{
            mSwiAccount.setImageResource(R.drawable.icon_switch_off);
        }
        isListernChange=true;
    }
}
