/*
 * Gift-pack dialog driven by a detail bean and a separate gift id. If the bean is not yet claimed,
 * initView shows the requirement, the cost and a confirm button. If it is marked as picked,
 * initView shows the stored gift code with a copy button. A claim sends the id and token, shows
 * the returned code, marks the bean as picked with that key and posts two success events through
 * RxManager. The button label chooses between claiming and copying, and key carries the code into
 * the copy step.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.baserx.RxManager;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseCenterDialog;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.GiftDetailBean;
import com.eltator.gamebox.bean.RecivceGifBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Dialog
 * 急速领取
 */
@SuppressLint("ValidFragment")
public class GiftBagDialog extends BaseCenterDialog implements View.OnClickListener {
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_consume)
    TextView text_consume;
    @BindView(R.id.text_receive)
    TextView text_receive;

    /**
     * Gift id sent with the claim. It is passed apart from the bean, so claiming works even when
     * the bean is null.
     */
    private int id;
    private String token;
    private GiftDetailBean.DataBean.InfoBean bean;
    private Context context;

    public GiftBagDialog(Context context, GiftDetailBean.DataBean.InfoBean bean, int id, String token) {
        this.id = id;
        this.token = token;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_giftbag;
    }

    private RxManager mRxManager;
    /**
     * Both names are posted with 查看 after a claim, so subscribers to either one are told.
     */
    private final static String GET_SUCCESS = "get_success";
    private static final String GET_SUCCESS_LIST = "get_success_list";

    @Override
    public void initView() {
        mRxManager = new RxManager();

        // Without a bean, every text stays as the layout defines it.
        if (bean == null)
            return;

        text_title.setText(bean.getTitle());
        text_content.setText(bean.getContent());
        // Is_pick 0 means not yet claimed; any other value counts as claimed and shows the stored
        // key.
        if (bean.getIs_pick() == 0) {

            text_title.setText(bean.getCommunity_name());
            text_content.setText(bean.getTitle());
            text_consume.setText("要求：" + bean.getCondition() + "      消耗积分：" + bean.getConsume());
            text_receive.setText("确认领取");
        } else {
            text_title.setText("礼包码" );
            text_content.setVisibility(View.GONE);
            // The stored key is shown as plain text, without the colored label used after a fresh
            // claim.
            text_consume.setText(bean.getKey() + "");
            text_receive.setText("复制");
            // Set here so the copy branch has the code even though this dialog made no claim.
            key = bean.getKey();
        }

    }

    /**
     * Read by the copy branch; set in initView when the bean is already claimed, and by a claim.
     */
    String key;

    @Override
    @OnClick({R.id.image_dismiss, R.id.text_receive})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_dismiss:
                dismiss();
                break;
            case R.id.text_receive:
                // After a claim or in the claimed state the label reads 复制, so the same button
                // copies instead of claiming again.
                if (text_receive.getText().toString().equals("复制")) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(key);
                    ((BaseActivity) getActivity()).showCustomToast("复制成功");
                    dismiss();
                } else {
                    receiveGiftbag();
                }

                break;
        }
    }

    public void receiveGiftbag() {


        // Disabled during the request so it cannot claim twice; both handlers enable it again.
        text_receive.setClickable(false);
        Api.getDefault().giftGet(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<RecivceGifBean>() {
                    @Override
                    protected void _onNext(RecivceGifBean recivceGifBean) {
                        // Every update sits inside a catch for NullPointerException, so a reply
                        // that arrives after the views or activity are gone is dropped without a
                        // crash. The events are posted last, so they are skipped too when an
                        // earlier update throws.
                        try {
                            text_receive.setClickable(true);
                            ((BaseActivity) getActivity()).showCustomToast("领取成功");
                            text_title.setText("领取成功");
                            text_content.setVisibility(View.GONE);
                            SpannableStringBuilder giftCodeText = new SpannableStringBuilder("礼包码: " + recivceGifBean.getData().getInfo().getKey());
                            int color = mContext.getResources().getColor(R.color.maintitlecolor);
                            giftCodeText.setSpan(new ForegroundColorSpan(color), 0, "礼包码:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            text_consume.setText(giftCodeText);
                            text_receive.setText("复制");
                            key = recivceGifBean.getData().getInfo().getKey();
                            // Updating the bean lets a later initView with the same bean open
                            // straight in the claimed state.
                            if (bean != null) {
                                bean.setIs_pick(1);
                                bean.setKey(key);
                            }
                            mRxManager.post(GET_SUCCESS, "查看");
                            mRxManager.post(GET_SUCCESS_LIST, "查看");
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                       // The error path has the same guard and does nothing if the button or
                       // activity is gone.
                       try {
                           text_receive.setClickable(true);
                           ((BaseActivity) getActivity()).showCustomToast(message);
                       }catch (NullPointerException e){

                       }
                    }
                });
    }

    /**
     * Clears the RxManager after the base teardown; it is created in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();

    }

}
