/*
 * Runs a camera QR-code scanner and hands back the first code it reads. onStart starts the camera,
 * shows the scan frame and begins recognition, onStop stops the camera, and onDestroy releases the
 * view. A successful read is logged and confirmed by a short vibration. The result is then posted
 * on the Rx bus under "ScanResultTAG" and returned as the activity result under the same key,
 * after which the activity closes.
 */
package com.eltator.gamebox.ui.gametoken.mytoken;

import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;
import com.eltator.gamebox.component.hybird.WebViewActivity;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.return_back_iv)
    ImageView returnBackIv;
    @BindView(R.id.check_scan_btn)
    TextView checkScanBtn;
    @BindView(R.id.zxing_view)
    ZXingView mQRCodeView;

    @Override
    protected void initView() {
        // Without this delegate no scan results or camera errors reach this class.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        returnBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        checkScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.toUrl(ScanActivity.this, "http://apphome.example/h5_v1.2.9/#/tokenHelp", "使用帮助");
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onStart() {
        super.onStart();

        mQRCodeView.startCamera();

        mQRCodeView.showScanRect();

        // Runs on every onStart, so recognition resumes each time the activity comes back to the
        // foreground.
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        /** 关闭摄像头预览，并且隐藏扫描框 */
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mQRCodeView != null) {
            mQRCodeView.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.return_back_iv, R.id.check_scan_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back_iv:
                break;
            case R.id.check_scan_btn:
                break;
            default:
                break;
        }

    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        Logger.i("scan result=" + result);
        vibrate();
        mQRCodeView.startSpot();
        // The result goes out twice, on the bus and as the activity result, so both bus
        // subscribers and a caller that started this screen for a result receive it.
        mRxManager.post("ScanResultTAG", result);
        setResult(RESULT_OK, new Intent().putExtra("ScanResultTAG", result));
        finish();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera failures are only logged, and the screen stays open without scanning.
        Logger.e("打开相机出错");
    }
}
