/*
 * Shows a customer service screen with two chat links and two phone entries. initListener routes
 * all four views to onClick, which either hands a link to SkipUtil.typeSkip with type 1 or dials a
 * number through call. call builds an ACTION_CALL intent, then asks for CALL_PHONE through
 * RxPermissions, and starts the call only after the permission is granted.
 */
package com.eltator.gamebox.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.rxpermissions.Permission;
import com.eltator.gamebox.rxpermissions.RxPermissions;
import com.eltator.gamebox.utils.SkipUtil;

import io.reactivex.functions.Consumer;

public class ServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvWebGameService)
    TextView tvWebGameService;
    @BindView(R.id.tvWebGamePhone)
    LinearLayout tvWebGamePhone;
    @BindView(R.id.tvHandTourService)
    TextView tvHandTourService;
    @BindView(R.id.tvHandTourPhone)
    LinearLayout tvHandTourPhone;

    /**
     * Chat page for the web game entry, passed to SkipUtil.typeSkip with type 1 and an empty
     * title.
     */
    private String webGameUrl = "https://tb.53kf.com/code/client/YOUR_CLIENT_ID/1";
    /**
     * Chat page for the mobile game entry, opened the same way as webGameUrl.
     */
    private String handTourUrl = "http://wpa.b.qq.com/cgi/wpa.php?ln=2&uin=4000000001";

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; initView and initListener
        // dereference them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tcTopBarTitle.setText(getString(R.string.service));
    }

    @Override
    protected void initListener() {
        // The phone entries are LinearLayouts, so this listener fires for taps anywhere in those
        // rows.
        tvWebGameService.setOnClickListener(this);
        tvWebGamePhone.setOnClickListener(this);
        tvHandTourService.setOnClickListener(this);
        tvHandTourPhone.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the four views registered in initListener; any other id falls
        // to default and does nothing.
        switch (v.getId()){
            case R.id.tvWebGameService:
                //网游
                SkipUtil.typeSkip(this,1,webGameUrl,"");
                break;
            case R.id.tvWebGamePhone:
                //网游 电话
                call("4000000002");
                break;
            case R.id.tvHandTourService:
                //手游
                SkipUtil.typeSkip(this,1,handTourUrl,"");

                break;
            case R.id.tvHandTourPhone:
                //手游 电话
                call("4000000001");
                break;
            default:
                break;
        }
    }

    /**
     * 打电话
     */
    private void call(final String phoneNumber) {
        // The intent is built before the permission request, so the number is fixed when call
        // runs; for example, call("123") dials tel:123.
        final android.content.Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so with only CALL_PHONE the
        // consumer runs once for each call.
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    // The lint warning is suppressed because the grant is checked at run time just
                    // below.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Permission permission) {
                        // A denied permission ends the flow silently, with no call and no message.
                        if (permission.granted) {
                            startActivity(intent);
                        }
                    }
                });
    }
}
