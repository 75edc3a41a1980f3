/*
 * Runs the points-task screen: a header with today's sign-in state, point totals and a seven-day
 * sign-in strip, above a list of missions. initView builds the header and the retry handling, and
 * initData builds the adapter, attaches the header and makes the first load. loadData fetches the
 * mission list and passes it to both initHeader and the adapter. Signing in and claiming a
 * mission's points each post a request and, on success, call loadData again, so the whole screen
 * is redrawn from the server's answer rather than patched locally. Every request is bound to the
 * activity's DESTROY event through bindUntilEvent.
 */
package com.eltator.gamebox.ui.mine.integral;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.IntegralTaskBean;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.DateUtils;
import com.eltator.gamebox.utils.ImageLoaderUtil;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.widget.GlobalEmptyStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 功能：积分任务列表
 */
public class IntegralTaskActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CommonAdapter<IntegralTaskBean.Missions> adapter;
    /**
     * Starting backing list for the adapter; after each load, setNewData replaces the data with
     * the server's mission list.
     */
    ArrayList<IntegralTaskBean.Missions> itemList = new ArrayList<>();
    /**
     * Header views, set in initView and written by initHeader after each load.
     */
    TextView tvScoreGot, tvContinueDays, tvSign, tvMyIntegral;
    /**
     * One view per slot of the seven-day strip; initHeader picks a slot by a sign log entry's day,
     * 1 for A through 7 for G.
     */
    TextView tvSignDayA, tvSignDayB, tvSignDayC, tvSignDayD, tvSignDayE, tvSignDayF, tvSignDayG;

    /**
     * Inflated in initView and attached as the adapter header in initData, so initView must run
     * before initData.
     */
    View headerView;

    @Override
    protected int initLayoutId() {
        return R.layout.integraltask;
    }

    @Override
    protected void initView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.header_integraltask, null);
        tvSign = headerView.findViewById(R.id.tvSign);
        tvMyIntegral = headerView.findViewById(R.id.tvMyIntegral);
        tvContinueDays = headerView.findViewById(R.id.tvContinueDays);
        tvScoreGot = headerView.findViewById(R.id.tvScoreGot);

        tvSignDayA = headerView.findViewById(R.id.tvSignDayA);
        tvSignDayB = headerView.findViewById(R.id.tvSignDayB);
        tvSignDayC = headerView.findViewById(R.id.tvSignDayC);
        tvSignDayD = headerView.findViewById(R.id.tvSignDayD);
        tvSignDayE = headerView.findViewById(R.id.tvSignDayE);
        tvSignDayF = headerView.findViewById(R.id.tvSignDayF);
        tvSignDayG = headerView.findViewById(R.id.tvSignDayG);
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sign();
            }
        });

        emptyView = new GlobalEmptyStateView(this);
        // The loading state stays up until loadData succeeds and calls showContent, or until an
        // error layout replaces it.
        multipleStatusView.showLoading();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the no-network retry view triggers a reload; taps on any other view do
                // nothing.
                if (v.getId() == R.id.no_network_retry_view) {
                    multipleStatusView.showLoading();
                    if (!NetworkUtils.isConnected(IntegralTaskActivity.this)) {
                        onNetWorkError();
                    } else {
                        loadData();
                    }
                }
            }
        });


    }

    /**
     * Posts the token, if there is one, and today's date as JSON. On success it reloads
     * everything, so the sign button, streak and strip all come from the server. On failure it
     * shows a toast.
     */
    private void sign() {
        Map<String, Object> params = new HashMap<>();
        // With no token the key is left out, but the request is still sent.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        params.put("time", DateUtils.getTodayDate());
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .signIn(body)
                .compose(RxUtils.<BaseData>applyIOToMainThreadSchedulers())
                .compose(this.<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<BaseData>() {
                    @Override
                    protected void _onNext(BaseData baseData) {
                        loadData();
                    }

                    @Override
                    public void _onError(String msg) {
                        super._onError(msg);
                        IntegralTaskActivity.this.showToast("签到失败，请重试~");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        adapter = new CommonAdapter<IntegralTaskBean.Missions>(R.layout.list_integraltask, itemList) {

            @Override
            public void convertViewItem(BaseViewHolder helper, final IntegralTaskBean.Missions item) {
                ImageView imageView = helper.getView(R.id.ivPoster);
                ImageLoaderUtil.displayAvatar(getApplicationContext(), imageView, item.getImg());
                helper.setText(R.id.tvTitle, item.getName());
                helper.setText(R.id.tvIntegral, getString(R.string.integraltask_integral, String.valueOf(item.getScore())));
                helper.setText(R.id.tvSubTitle, item.getDesc());
                final TextView tvGo = helper.getView(R.id.tvGo);
                // Rows are recycled, so this undoes a disable left by a row that was in status 2.
                tvGo.setEnabled(true);
                //0任务未完成 1任务已完成，积分未领 2任务已完成，积分已经领取
                switch (item.getStatus()) {
                    case 0:
                        // A mission with a reply target shows progress, for example reply 3 and
                        // need_reply 5 show "3/5"; otherwise it shows the generic go label.
                        if (item.getNeed_reply() != 0) {
                            tvGo.setText(item.getReply() + "/" + item.getNeed_reply());
                        } else {
                            tvGo.setText("去完成");
                        }
                        tvGo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the page chosen by the mission's jump type, passing 0 and
                                // an empty string as the other arguments.
                                AppUtils.startPageByType(IntegralTaskActivity.this, item.getJump_type(), 0, "");
                            }
                        });
                        break;
                    case 1:
                        tvGo.setText("领取");
                        tvGo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The mission's mission_value is sent as the mission_id of the
                                // claim request.
                                receiveIntegral(item.getMission_value());
                            }
                        });
                        break;
                    case 2:
                        // Finished missions get a disabled button, so they can't be claimed twice
                        // from this row.
                        tvGo.setEnabled(false);
                        tvGo.setText("已完成");
                        break;
                }


            }
        };
        // The header takes the first position, so the missions start below it.
        adapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Checks the connection before the first request, so an offline start shows the no-network
        // layout at once.
        if (!NetworkUtils.isConnected(this)) {
            onNetWorkError();
        } else {
            loadData();
        }


    }


    /**
     * Claims a mission's points and, on success, reloads the screen so the mission's status and
     * the point total update. A failure only runs the base observer's error handling and shows no
     * message of its own.
     */
    private void receiveIntegral(int missionId) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        params.put("mission_id", missionId);
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .getMissionScore(body)
                .compose(RxUtils.<BaseData>applyIOToMainThreadSchedulers())
                .compose(this.<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<BaseData>() {
                    @Override
                    protected void _onNext(BaseData baseData) {
                        loadData();
                    }

                    @Override
                    public void _onError(String msg) {
                        super._onError(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    private void initHeader(IntegralTaskBean bean) {
        // Every value below is read through data, list and sign, with no null checks along the
        // way.
        IntegralTaskBean.MissionsList list = bean.getData().getList();
        int continue_days = list.getSign().getContinue_days();
        int today_sign = list.getSign().getToday_sign();
        int got_score = list.getSign().getGot_score();
        // Once today is signed (today_sign 1), the button is disabled and reads as signed.
        tvSign.setEnabled(today_sign != 1);
        tvSign.setText(today_sign == 1 ? "已签到" : "签到");
        tvMyIntegral.setText("我的积分：" + bean.getData().getInfo().getScores());
        tvContinueDays.setText("" + continue_days);
        tvScoreGot.setText("" + got_score);
        // Styles one strip slot for each log entry. For example, day 3 with is_sign 1 gives
        // tvSignDayC dark text and the sign_ok_c icon on top. Slots with no entry keep their
        // previous look.
        for (IntegralTaskBean.Sign_log sign_log : list.getSign().getSign_log()) {
            // A day outside 1 to 7 matches no case, so slot A is styled with drawable id 0, which
            // sets no top icon.
            TextView tvSignDay = tvSignDayA;
            int ok = 0, no = 0;
            switch (sign_log.getDay()) {
                case 1:
                    ok = R.drawable.sign_ok_a;
                    no = R.drawable.sign_no_a;
                    tvSignDay = tvSignDayA;
                    break;
                case 2:
                    ok = R.drawable.sign_ok_b;
                    no = R.drawable.sign_no_b;
                    tvSignDay = tvSignDayB;
                    break;
                case 3:
                    ok = R.drawable.sign_ok_c;
                    no = R.drawable.sign_no_c;
                    tvSignDay = tvSignDayC;
                    break;
                case 4:
                    ok = R.drawable.sign_ok_d;
                    no = R.drawable.sign_no_d;
                    tvSignDay = tvSignDayD;
                    break;
                case 5:
                    ok = R.drawable.sign_ok_e;
                    no = R.drawable.sign_no_e;
                    tvSignDay = tvSignDayE;
                    break;
                case 6:
                    ok = R.drawable.sign_ok_f;
                    no = R.drawable.sign_no_f;
                    tvSignDay = tvSignDayF;
                    break;
                case 7:
                    ok = R.drawable.sign_ok_g;
                    no = R.drawable.sign_no_g;
                    tvSignDay = tvSignDayG;
                    break;
            }

            // Signed days get dark text and the "ok" icon; unsigned days get grey text and the
            // "no" icon.
            if (sign_log.getIs_sign() == 1) {
                tvSignDay.setTextColor(Color.parseColor("#FF333333"));
                tvSignDay.setCompoundDrawablesWithIntrinsicBounds(0, ok, 0, 0);
            } else {
                tvSignDay.setTextColor(Color.parseColor("#FF999999"));
                tvSignDay.setCompoundDrawablesWithIntrinsicBounds(0, no, 0, 0);
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Fetches the mission list with the token, if there is one. On success it fills the header
     * first, then the list, then shows the content. Any failure shows the load-failed layout.
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault()
                .missionList(body)
                .compose(RxUtils.<IntegralTaskBean>applyIOToMainThreadSchedulers())
                .compose(this.<IntegralTaskBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new GetDataObserver<IntegralTaskBean>() {
                    @Override
                    protected void _onNext(IntegralTaskBean bean) {
                        initHeader(bean);
                        // Replaces the whole list at once, so missions no longer returned by the
                        // server disappear.
                        adapter.setNewData(bean.getData().getList().getMissions());
                        multipleStatusView.showContent();
                    }

                    @Override
                    public void _onError(String msg) {
                        super._onError(msg);
                        // Every failure here shows the same layout as no-network, but with a
                        // load-failed message.
                        onUnkonwError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });


    }


    GlobalEmptyStateView emptyView;

    /**
     * Assigned by IntegralTaskActivity_ViewBinding along with recyclerView.
     */
    @BindView(R.id.integral_mu)
    MultipleStatusView multipleStatusView;

    public void onFinish(View view) {
        finish();
    }

    public void onHelp(View view) {
        // Opens the points help screen.
        startActivity(new Intent(this, IntegralHelpActivity.class));
    }

    private void onNetWorkError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Passes the layout id, so the layout's own message text is shown as is.
        multipleStatusView.showNoNetwork(R.layout.custom_no_network_view, params);
    }

    private void onUnkonwError() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflates the no-network layout by hand so its message can be replaced before it is
        // shown.
        View view = getLayoutInflater().inflate(R.layout.custom_no_network_view, null, false);
        TextView tvMsg = view.findViewById(R.id.no_network_tv);
        tvMsg.setText("加载失败~");
        multipleStatusView.showNoNetwork(view, params);
    }

    private void netErrorCheck() {
    }

}
