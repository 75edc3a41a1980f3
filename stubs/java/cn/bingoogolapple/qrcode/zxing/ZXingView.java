/* Plain stand-in for BGAQRCode (cn.bingoogolapple.qrcode), a camera QR scanner, a device that is not rebuilt here: written for this project from its callers, with only the members they use. */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
