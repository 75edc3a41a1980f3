/*
 * Shows one gift package, identified by the "id" intent extra. initData switches the status view
 * to loading and fetches the details. A success fills the text views, the icon and the stored
 * stock, while a failure shows the error state and a toast. The retry view fetches again. The
 * button label, "领取" or "查看", decides what onClick does: open login, show a sold-out toast or open
 * a GiftBagDialog. A "get_success" event on mRxManager can replace that label, and onDestroy
 * clears these subscriptions.
 */
package com.eltator.gamebox.ui.socialircle;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.Dialog.GiftBagDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.GiftDetailBean;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 游戏礼包详情
 */
public class GiftBagActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.giftBag_btn)
    TextView giftBagBtn;
    @BindView(R.id.textView50)
    TextView text_title;
    @BindView(R.id.textView51)
    TextView text_level;
    @BindView(R.id.textView52)
    TextView text_consume;
    @BindView(R.id.ivGiftBagImg)
    ImageView icon;
    @BindView(R.id.text_script)
    TextView text_script;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_area)
    TextView text_area;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_method)
    TextView text_method;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;//布局状态管理器
    /**
     * Event name. The String payload becomes the button label, which in turn changes the branch
     * onClick takes.
     */
    private static final String GET_SUCCESS = "get_success";
    /**
     * Holds -1 when the intent carried no "id" extra, and the detail request is then sent with -1.
     */
    private int id;
    /**
     * Both are copied from each loaded detail. mStock stays 0 until the first load succeeds.
     */
    private int mStock, mGiftNumber;
    /**
     * Stays null until a detail loads, and is passed to GiftBagDialog as is.
     */
    private GiftDetailBean.DataBean.InfoBean infoBean;
    private GiftBagDialog giftBagDialog;

    /**
     * initView reads the value back with getIntExtra.
     */
    public static void startGiftBagActivity(Context context, Integer id) {
        Intent intent = new Intent(context, GiftBagActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText("礼包详情");
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void initData() {
        // The loading state is shown before the request, and setData or loadError replaces it.
        mMultipleStatusView.showLoading();
        getData();
    }

    private void getData() {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so its
        // callbacks do not run against a finished screen.
        Api.getDefault()
                .giftDetail(id, AppConfig.get().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<GiftDetailBean>() {
                    @Override
                    protected void _onNext(GiftDetailBean info) {
                        infoBean = info.getData().getInfo();
                        setData(infoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        loadError(message);
                    }
                });
    }

    private void loadError(String message) {
        // GiftBagActivity_ViewBinding.unbind sets this field to null, so a late error is dropped
        // instead of touching released views.
        if (mMultipleStatusView == null) {
            return;
        }
        mMultipleStatusView.showError();
        showCustomToast(message);
    }

    public void setData(GiftDetailBean.DataBean.InfoBean infoBean) {
        if (mMultipleStatusView == null) {
            return;
        }
        mMultipleStatusView.showContent();
        // The content state is shown even without data, and the stock fields then keep their
        // previous values.
        if (infoBean == null) {
            return;
        }

        mStock = infoBean.getStock();
        mGiftNumber = infoBean.getNumber();

        text_title.setText(infoBean.getTitle());
        text_level.setText(String.format("要求: %s", infoBean.getCondition()));
        text_consume.setText(String.format("需要消耗: %d积分", infoBean.getConsume()));
        text_time.setText(infoBean.getValid());
        ImageLoaderUtil.displayNoHolder(this, icon, infoBean.getIcon());
        text_content.setText(infoBean.getContent());
        text_script.setText(infoBean.getProfile());
        text_area.setText(infoBean.getArea());
        text_method.setText(infoBean.getMethod());
        // An is_pick of 0 gives "领取". Any other value gives "查看", and onClick compares against
        // this exact text.
        giftBagBtn.setText(infoBean.getIs_pick() == 0 ? "领取" : "查看");
    }

    @Override
    protected void initListener() {
        //整个布局状态管理
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is shared by two retry views and tells them apart by id. Any other
                // id does nothing.
                if (v.getId() == R.id.error_retry_view) {
                    mMultipleStatusView.showLoading();
                    getData();
                } else if (v.getId() == R.id.no_network_retry_view) {
                    //没有网络时跳转到系统的WiFi设置界面
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        mRxManager.on(GET_SUCCESS, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A new label here changes the branch onClick takes on the next tap.
                giftBagBtn.setText(s);
            }
        });
    }

    @Override
    @OnClick({R.id.giftBag_btn})
    public void onClick(View view) {
        // The order matters. A logged-out user is sent to login only while the label is "领取".
        // After that, stock 0 blocks the "领取" label. The dialog opens with stock left or to view a
        // claimed gift. Before
        // details load mStock is 0, so a click shows the sold-out toast instead of opening the
        // dialog with a null infoBean.
        if ("领取".equals(giftBagBtn.getText()) && TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(this);
        } else if (mStock == 0 && (infoBean == null || "领取".equals(giftBagBtn.getText()))) {
            showCustomToast("礼包已被领取完");
        } else {
            // The dialog gets the current infoBean, the activity's id and the access token as they
            // are at the time of the click.
            giftBagDialog = new GiftBagDialog(this, infoBean, id,
                    AppConfig.get().getAccessToken());
            giftBagDialog.show(getSupportFragmentManager(), "giftBagDialog");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing these subscriptions stops the "get_success" handler from setting text on this
        // activity's button.
        mRxManager.clear();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_giftbag;
    }

}
