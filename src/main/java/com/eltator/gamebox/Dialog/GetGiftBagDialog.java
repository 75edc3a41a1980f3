/*
 * Gift-pack claim dialog built from a list entry. initView shows the community name, title,
 * requirement and point cost, and tapping the receive button sends a claim for the entry's id with
 * the user's token. On success it posts a list event through RxManager, replaces the content with
 * the returned gift code under a colored label, and relabels the button as copy. A second tap then
 * puts the code on the clipboard and closes the dialog. The button's own text decides which action
 * runs, and key carries the claim result into the copy step.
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
import com.eltator.gamebox.bean.GiftListsBean;
import com.eltator.gamebox.bean.RecivceGifBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Dialog
 * 急速领取
 */
@SuppressLint("ValidFragment")
public class GetGiftBagDialog extends BaseCenterDialog implements View.OnClickListener {
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_consume)
    TextView text_consume;
    @BindView(R.id.text_receive)
    TextView text_receive;

    /**
     * Gift code from a successful claim. It is null until then and is what the copy branch puts on
     * the clipboard.
     */
    String key;


    private GiftListsBean.DataBean.ListBean giftInfo;
    private String token;
    private Context context;

    public GetGiftBagDialog(Context context, GiftListsBean.DataBean.ListBean giftInfo, String token) {
        this.giftInfo = giftInfo;
        this.token = token;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_giftbag;
    }

    /**
     * Created in initView and cleared in onDestroy; used to broadcast a successful claim.
     */
    private RxManager mRxManager;
    /**
     * Event name that mRxManager uses for the claim-success broadcast.
     */
    private static final String GET_SUCCESS_LIST = "get_success_list";

    @Override
    public void initView() {
        mRxManager = new RxManager();
        text_title.setText(giftInfo.getCommunity_name());
        text_content.setText(giftInfo.getTitle());
        // Requirement and cost share one line with spaces between them, e.g. condition A and
        // consume 10 give 要求：A      消耗积分：10.
        text_consume.setText("要求：" + giftInfo.getCondition() + "      消耗积分：" + giftInfo.getConsume());
    }

    @Override
    @OnClick({R.id.image_dismiss, R.id.text_receive})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_dismiss:
                dismiss();
                break;
            case R.id.text_receive:
                // The button label serves as the state flag: after a successful claim it reads 复制,
                // so the same button copies instead of claiming again.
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
        // Disabled while the request is in flight so it cannot send a second claim; both result
        // handlers enable it again.
        text_receive.setClickable(false);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are updated.
        Api.getDefault().giftGet(giftInfo.getId(), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxGetdataSubscriber<RecivceGifBean>() {
                    @Override
                    protected void _onNext(RecivceGifBean recivceGifBean) {
                        // The event is posted before the view check, so subscribers hear of the
                        // claim even when the view updates below are skipped.
                        mRxManager.post(GET_SUCCESS_LIST, "已领取");
                        // A null button means the bound views have been cleared, so all view
                        // updates are skipped.
                        if (text_receive == null) return;
                        text_receive.setClickable(true);
                        ((BaseActivity) getActivity()).showCustomToast("领取成功");
                        text_title.setText("领取成功");
                        key = recivceGifBean.getData().getInfo().getKey();
                        text_content.setVisibility(View.GONE);
                        SpannableStringBuilder giftCodeText = new SpannableStringBuilder("礼包码: " + key);
                        int color = mContext.getResources().getColor(R.color.maintitlecolor);
                        // Only the label is colored: the span runs from 0 to 4, the length of
                        // 礼包码:, so the space and the code after it keep the default color.
                        giftCodeText.setSpan(new ForegroundColorSpan(color), 0, "礼包码:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        text_consume.setText(giftCodeText);
                        text_receive.setText("复制");
                    }

                    @Override
                    protected void _onError(String message) {
                        if (text_receive == null) return;
                        text_receive.setClickable(true);
                        ((BaseActivity) getActivity()).showCustomToast(message);
                    }
                });

    }

    /**
     * Clears the RxManager after the base teardown. mRxManager is set in initView, so this relies
     * on initView having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();

    }

}
