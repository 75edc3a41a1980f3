/*
 * Sends one file as a multipart form to the API's upload endpoint. The form carries a caller tag,
 * a timestamp in seconds, a random five-character nonce, and an MD5 sign computed over those
 * fields plus a fixed suffix. The file part wraps the file in UploadFileRequestBody, so the same
 * observer receives both progress and the final result. The request runs on an IO thread and
 * reports on the Android main thread.
 */
package com.eltator.gamebox.uploadfile;

import com.orhanobut.logger.Logger;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.bean.UploadBean;
import com.tencent.cos.xml.utils.MD5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.SecureRandom;

import okhttp3.MultipartBody;

/**
 * 上传文件客户端
 */
public class UpLoadFileClient {
    private static UpLoadFileClient mInstance;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The instance is created lazily with a double check, so the lock is taken only while no
     * instance exists yet.
     */
    public static UpLoadFileClient getInstance() {
        if (mInstance == null) {
            synchronized (UpLoadFileClient.class) {
                if (mInstance == null) {
                    mInstance = new UpLoadFileClient();
                }
            }
        }
        return mInstance;
    }

    public void upLoadFile(File file, FileUploadObserver<UploadBean> callBack) {
        // The timestamp is in seconds rather than milliseconds, so 12345678 ms becomes "12345".
        long currentMillis = System.currentTimeMillis();
        String time = String.valueOf(currentMillis / 1000);
        String nonce = getRandomString(5);
        // The signed text lists the same fields, in the same order and with the same values, as
        // the form parts added below, for example caller=native&nonce=aB3x9&time=12345 followed by
        // the suffix.
        StringBuilder sb = new StringBuilder();
        sb.append("caller=native")
                .append("&nonce=")
                .append(nonce)
                .append("&time=")
                .append(time);
        sb.append("YOUR_SIGN_SECRET");
        // The observer is passed into the body so that writing the file reports progress to it.
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, callBack);

        MultipartBody.Builder partBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        partBuilder.addFormDataPart("file", file.getName(), fileRequestBody);
        partBuilder.addFormDataPart("caller", "native");
        partBuilder.addFormDataPart("time", time + "");
        partBuilder.addFormDataPart("nonce", nonce);

        // If hashing throws, the error is logged and the form is sent without a sign field.
        try {
            partBuilder.addFormDataPart("sign", MD5Utils.getMD5FromString(sb.toString()));
            Logger.i(partBuilder.toString());
        } catch (Exception e) {
            Logger.i(e.getMessage());
            e.printStackTrace();
        }
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);//表单类型

        // Subscribing callBack routes the server reply to its onNext and any transport error to
        // its onError, both on the main thread.
        Api.getDefault().uploadFile(partBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Each character is drawn independently from the 62 letters and digits using SecureRandom, so
     * a length of 5 allows 62^5 possible nonces.
     */
    private String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        int range = str.length();
        for (int i = 0; i < length; i++) {
            sb.append(str.charAt(RANDOM.nextInt(range)));
        }
        return sb.toString();
    }
}
