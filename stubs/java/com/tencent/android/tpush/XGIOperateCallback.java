/* Plain stand-in for Tencent XG push (com.tencent.android.tpush), a push service that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
