/*
 * Shows one medal from the medal list in a centered dialog and lets the user wear it or take it
 * off. initView fills the views through setData and records the worn state at opening. The wear
 * button calls setWearState, which sends a wear or demount request chosen by the current state,
 * flips the bean's is_wear on success and redraws the views. upDateMedal compares the current worn
 * flag with the one recorded at opening and, when they differ, reports the list position to the
 * listener so the list can refresh that row.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseCenterDialog;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.MedalListBean;
import com.eltator.gamebox.ui.mine.medal.MedalListActivity;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 徽章详情
 */

@SuppressLint("ValidFragment")
public class MedalDetailsDialog extends BaseCenterDialog implements View.OnClickListener {

    @BindView(R.id.imMedal)
    ImageView imMedal;
    @BindView(R.id.tvMedalName)
    TextView tvMedalName;
    @BindView(R.id.tvWear)
    TextView tvWear;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvNoGet)
    TextView tvNoGet;
    /**
     * Cast from the constructor's context, so the dialog can only be built from a
     * MedalListActivity; that activity supplies the lifecycle binding, the progress dialog and the
     * toasts.
     */
    private MedalListActivity activity;
    private MedalListBean.DataBean.ListBean listBean;
    private boolean isWear;
    private OnWearStateChangeListener listener;
    /**
     * Worn flag captured right after the first setData; upDateMedal reports a change only when
     * isWear differs from this value.
     */
    private boolean wornAtOpen;
    /**
     * Index of the medal in the caller's list, passed back unchanged through the listener.
     */
    private int position;

    public MedalDetailsDialog(MedalListBean.DataBean.ListBean listBean, Context context, int position) {
        this.listBean = listBean;
        this.position = position;
        activity = (MedalListActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_medaldetails;
    }

    @Override
    public void initView() {

            setData();
            // Copies the flag only after setData has set it; if setData returned early, this
            // records false.
            wornAtOpen = isWear;

    }

    public void setData() {
        // Returns early before the views are bound or when there is no bean, leaving isWear
        // untouched.
        if (listBean == null || imMedal == null) return;
        ImageLoaderUtil.displayAvatar(getActivity(), imMedal, listBean.getIcon());
        tvMedalName.setText(listBean.getMedal_name());
        tvContent.setText(listBean.getMedal_intro());
        // is_wear 1 or 3 counts as owned: 1 shows the wear label with isWear false, and 3 shows
        // the take-off label with isWear true. Any other value hides the button and the time and
        // shows the not-owned text.
        if (listBean.getIs_wear() == 3 || listBean.getIs_wear() == 1) {
            tvWear.setText(listBean.getIs_wear() == 1 ? "佩戴" : "卸下");
            isWear = listBean.getIs_wear() == 3;
            tvTime.setText(String.format("%s 获得", listBean.getCreate_time()));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvWear.setVisibility(View.GONE);
            tvNoGet.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.image_dismiss, R.id.tvWear})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvWear:
                // Dismisses first; the request keeps running because it is bound to the activity's
                // destruction, not the dialog's.
                dismiss();
                setWearState();
                break;
            case R.id.image_dismiss:
                dismiss();
                upDateMedal();
                break;
        }
    }

    public void setWearState() {
        getObservable()
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(new RxGetdataSubscriber() {
                    @Override
                    protected void _onNext(BaseData baseData) {
                        activity.dismissProgressDialog();
                        // Toggles between 3 and 1: a worn medal (3) becomes 1 after a demount, and
                        // 1 becomes 3 after wearing.
                        listBean.setIs_wear(listBean.getIs_wear() == 3 ? 1 : 3);
                        isWear = listBean.getIs_wear() == 3;
                        upDateMedal();
                        setData();
                    }

                    @Override
                    protected void _onError(String message) {
                        activity.dismissProgressDialog();
                        activity.showCustomToast(message);
                    }
                });
    }

    /**
     * Needs isWear to be current: true sends the demount request with a "taking off" progress
     * message, and false sends the wear request. The body is the user token and the medal id as
     * JSON.
     */
    private Observable getObservable() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getUserToken(activity));
        param.put("medal_id", "" + listBean.getMedal_id());

        RequestBody body = Api.createRequestBody(JsonUtils.toJson(param));
        if (isWear) {
            activity.showCustomProgressDialog("正在卸下中");
            return Api.getDefault().demountMedal(body);
        } else {
            activity.showCustomProgressDialog("正在佩戴中");
            return Api.getDefault().wearMedal(body);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs when the dialog closes by any means other than the two buttons.
        upDateMedal();
    }

    public interface OnWearStateChangeListener {
        void change(int position);
    }

    public void setListener(OnWearStateChangeListener listener) {
        this.listener = listener;
    }

    public void upDateMedal() {
        // For example, if the dialog opened with is_wear 1 (wornAtOpen false), a successful wear
        // makes isWear true, so the position is reported. Wearing and then removing again restores
        // the match and reports nothing. Assumes setListener was called.
        if (wornAtOpen != isWear) {
            listener.change(position);
        }
    }
}
