/*
 * Maps a stream Throwable to an ApiException carrying a category code from ERROR and a fixed
 * message. HTTP errors, connect failures and TLS handshake failures each get their own category.
 * Everything else, socket timeouts included, falls into UNKNOWN.
 */
package com.eltator.gamebox.baserx.net;

import android.util.Log;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static ApiException handleException(Throwable e) {
        Log.i("tag", "e.toString = " + e.toString());
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, ERROR.HTTP_ERROR);
            // For 404, 502 and 503, code is not overwritten, so it stays as the constructor left
            // it, and the shared server message is set. Any other status, such as 401, overwrites
            // code with the raw status, so callers then see 401 rather than HTTP_ERROR.
            switch (httpException.code()) {
                case NOT_FOUND:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    ex.message = "服务器异常，请稍后再试";
                    break;
                default:
                    ex.code = httpException.code();
                    ex.message = "访问失败，网络错误";
                    break;
            }
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, ERROR.NETWORK_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else {
            ex = new ApiException(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }

    /**
     * These category codes sit in the 1000s, above the HTTP status range, so they cannot collide
     * with a raw status written into the same code field by the default HTTP branch.
     */
    public static class ERROR {
        public static final int UNKNOWN = 1000;        //未知错误
        public static final int PARSE_ERROR = 1001;             //解析错误
        public static final int NETWORK_ERROR = 1002;          //网络错误
        public static final int HTTP_ERROR = 1003;                 //协议错误
        public static final int SSL_ERROR = 1005;               //证书错误

    }

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
}
