/*
 * Shows one medal's name, icon and description and lets the user wear or take off that medal. The
 * static launcher puts the medal id, wear state and earned time into the intent, and initView
 * reads them and sets up the refresh layout and the button. initData then starts a refresh whose
 * handler calls getData to load the details. Tapping the button builds a request in getObservable
 * based on is_wear. wearMedal runs that request and flips is_wear on success, and setWedalState
 * updates the button label.
 */
package com.eltator.gamebox.ui.mine.medal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.baserx.RxGetdataSubscriber;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.MedalDetailsBean;
import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.widget.CustomPtrFrameLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MedalDetailsActivity extends BaseActivity {


    @BindView(R.id.ptr_layout)
    CustomPtrFrameLayout ptrLayout;
    @BindView(R.id.tvMedalName)
    TextView tvMedalName;
    @BindView(R.id.imMedal)
    ImageView imMedal;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvWear)
    TextView tvWear;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Intent extra keys shared by startMedalDetailsActivity and initView.
     */
    private static final String MEDAL_ID = "medal_id";
    private static final String IS_WEAR = "is_wear";
    private static final String MEDALTIME = "medal_time";

    private int medal_id;
    /**
     * Wear state. 0 hides the button and produces no request, 1 sends wearMedal, and 3 sends
     * demountMedal.
     */
    private int is_wear;

    public static void startMedalDetailsActivity(Context context, int medal_id, int iswear,String time) {
        Intent intent = new Intent(context, MedalDetailsActivity.class);
        intent.putExtra(MEDAL_ID, medal_id);
        intent.putExtra(IS_WEAR, iswear);
        intent.putExtra(MEDALTIME, time);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_medaldetail;
    }

    @Override
    protected void initView() {
        tvTime.setText(String.format("%s获得", getIntent().getStringExtra(MEDALTIME)));
        // Missing extras default to 0; for is_wear, 0 means the button is hidden.
        medal_id = getIntent().getIntExtra(MEDAL_ID, 0);
        is_wear = getIntent().getIntExtra(IS_WEAR, 0);
        SetStatusBarColor();
        ptrLayout.setEnabled(false);
        ptrLayout.setResistance(2.6f);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });

        tvWear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getObservable returns null for state 0 or any unlisted state, and wearMedal
                // ignores a null request.
                wearMedal(getObservable());
            }
        });
        // Sets the button label from is_wear before the first tap.
        setWedalState();
        RelativeLayout.LayoutParams pramter = (RelativeLayout.LayoutParams) imMedal.getLayoutParams();
        // The icon height keeps a 51:24 width-to-height ratio of the screen width minus 40dp. For
        // example, a 1080px screen where dip2px(40) yields 120 gives (1080 - 120) * 24 / 51 = 451
        // px after integer division.
        pramter.height = (DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(40)) * 24 / 51;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // autoRefresh fires the handler's onRefreshBegin, so this call starts the first getData.
        ptrLayout.autoRefresh();
    }


    /**
     * Posts the stored token and medal_id as JSON and delivers the result on the main thread. The
     * result is dropped once the activity is destroyed. Both outcomes end the refresh animation,
     * but only success fills the views.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getUserToken(this));
        map.put("medal_id", medal_id + "");
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));
        Api.getDefault().medalDetails(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(this.<MedalDetailsBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<MedalDetailsBean>() {
                    @Override
                    protected void _onNext(MedalDetailsBean bean) {
                        ptrLayout.refreshComplete();
                        setData(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ptrLayout.refreshComplete();
                    }
                });
    }

    /**
     * If the response has no info block, it returns without touching the views, so they keep their
     * layout defaults.
     */
    private void setData(MedalDetailsBean bean) {
        MedalDetailsBean.DataBean.InfoBean data = bean.getData().getInfo();
        if (data == null) {
            return;
        }
        tvMedalName.setText(data.getMedal_name());
        GlideApp.with(this).load(data.getMedal_icon()).into(imMedal);
        tvContent.setText(data.getAccess());
    }


    public void wearMedal(Observable observable) {
        if (observable == null) {
            return;
        }
        observable.compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(this.<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxGetdataSubscriber<BaseData>() {
                    @Override
                    protected void _onNext(BaseData baseData) {
                        dismissProgressDialog();
                        showCustomToast("操作成功");
                        // Toggles the state: 1 becomes 3 and 3 becomes 1. This runs only after a
                        // request made from state 1 or 3, because other states produce no request.
                        is_wear = is_wear == 1 ? 3 : 1;
                        setWedalState();
                    }

                    @Override
                    protected void _onError(String message) {
                        dismissProgressDialog();
                        showCustomToast(message);
                    }
                });
    }

    /**
     * Picks the endpoint from is_wear and shows the matching progress dialog, which wearMedal
     * dismisses on either outcome. State 0 only shows a toast and returns null, as does any
     * unlisted state.
     */
    private Observable getObservable() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getUserToken(this));
        map.put("medal_id", medal_id + "");
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(map));

        if (is_wear == 1) {
            showCustomProgressDialog("正在佩戴中");
            return Api.getDefault().wearMedal(body);
        } else if (is_wear == 0) {
            showCustomToast("未获取勋章");
        } else if (is_wear == 3) {
            showCustomProgressDialog("正在卸下中");
            return Api.getDefault().demountMedal(body);
        }
        return null;

    }

    /**
     * Only state 0 hides and restyles the button; states 1 and 3 change the label only.
     */
    private void setWedalState() {
        if (is_wear == 0) {
            tvWear.setText("未获取");
            tvWear.setVisibility(View.GONE);
            tvWear.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_allround_gray_cccccc));
        } else if (is_wear == 1) {
            tvWear.setText("佩戴");
        } else if (is_wear == 3) {
            tvWear.setText("取消佩戴");
        }
    }
}
