/* Plain stand-in for BGAQRCode (cn.bingoogolapple.qrcode), a camera QR scanner, a device that is not rebuilt here: written for this project from its callers, with only the members they use. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A scanner view with no camera on this host: startCamera reports the camera error to the
 * delegate, and the other calls only log.
 */
public abstract class QRCodeView extends FrameLayout {
    private static final String TAG = "QRCodeView";

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        Log.w(TAG, "there is no camera on this host");
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        Log.i(TAG, "stop camera");
    }

    public void showScanRect() {
        Log.i(TAG, "show scan rect");
    }

    public void startSpot() {
        Log.i(TAG, "start spot: no camera to scan with");
    }

    public void onDestroy() {
        delegate = null;
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
