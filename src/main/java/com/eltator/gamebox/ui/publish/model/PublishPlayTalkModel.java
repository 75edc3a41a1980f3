/*
 * Builds a JSON post body from text, an optional club id and a list of picked media, sends it
 * through the shared Api service, and reports the outcome to the presenter. Both send methods
 * convert media the same way: every item becomes both a photo entry and a video entry, but only
 * one list is attached, chosen by the first item's upload type. Requests run on the io scheduler,
 * and all Observer callbacks arrive on the Android main thread before going to mPresenter, which
 * has to be set before any send.
 */
package com.eltator.gamebox.ui.publish.model;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseModel;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.bean.PhotoBean;
import com.eltator.gamebox.bean.PlaySaySendBean;
import com.eltator.gamebox.bean.PublishImgBean;
import com.eltator.gamebox.bean.VideosBean;
import com.eltator.gamebox.ui.publish.contract.PublishPlayTalkContract;
import com.eltator.gamebox.ui.publish.presenter.PublishPlayTalkPresenter;
import com.eltator.gamebox.utils.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishPlayTalkModel extends BaseModel<PublishPlayTalkPresenter> implements PublishPlayTalkContract.Model {

    @Override
    public void playSaySend(String token, String content, List<PublishImgBean> imgBeanList, String club) {
        // Every item yields a PhotoBean holding only its url and a VideosBean holding url, thumb,
        // size and time, so both lists stay index-aligned with imgBeanList.
        List<VideosBean> videosBeanList = new ArrayList<>();
        List<PhotoBean> photoBeanList = new ArrayList<>();
        for (int i = 0; i < imgBeanList.size(); i++) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setUrl(imgBeanList.get(i).getUrl());
            photoBeanList.add(photoBean);

            VideosBean videosBean = new VideosBean();
            videosBean.setUrl(imgBeanList.get(i).getUrl());
            videosBean.setThumb(imgBeanList.get(i).getThumb());
            videosBean.setSize(imgBeanList.get(i).getSize());
            videosBean.setTime(imgBeanList.get(i).getTime());
            videosBeanList.add(videosBean);
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("content", content);
        // club_id is left out entirely when club is null or empty, so the server sees no key
        // rather than an empty value.
        if (!TextUtils.isEmpty(club))
            params.put("club_id", club);
        if (imgBeanList != null && imgBeanList.size()>0){
            // Mixed lists are not split; the first item decides. For example, three items whose
            // first has uploadType 1 send images as three url-only entries, while any other type
            // sends videos as three full entries.
            if (imgBeanList.get(0).getUploadType() == 1) {
                Logger.e(photoBeanList.toString());
                params.put("images", photoBeanList);
            }else {
                params.put("videos", videosBeanList);
            }
        }
        // The map, including the nested bean lists, is serialized by JsonUtils into a UTF-8 JSON
        // request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(params));
        Api.getDefault().playSaySend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlaySaySendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable travels through the presenter to the view's onSubscribe,
                        // so the view receives the handle for this request.
                        mPresenter.onSubscribe(d);
                    }

                    @Override
                    public void onNext(PlaySaySendBean playSaySendBean) {
                        // A response code of 0 means success. Any other code is turned into an
                        // error carrying the server's message from data.msg, so success and
                        // failure reach the view through separate callbacks.
                        if (playSaySendBean.getCode() == 0) {
                            mPresenter.playSaySendSucc(playSaySendBean);
                        } else {
                            mPresenter._onError(playSaySendBean.getData().getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures land here, and only the throwable's message
                        // is passed on; that message can be null.
                        mPresenter._onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mPresenter.onComplete();
                    }
                });
    }

    /**
     * Same flow as playSaySend, but against the postSend endpoint and with two differences.
     * club_id is always put, even when clubID is null or empty, and video entries carry no time
     * value.
     */
    @Override
    public void postSend(String token, String clubID,String content, List<PublishImgBean> imgBeanList) {
        List<VideosBean> videosBeanList = new ArrayList<>();
        List<PhotoBean> photoBeanList = new ArrayList<>();
        for (int i = 0; i < imgBeanList.size(); i++) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setUrl(imgBeanList.get(i).getUrl());
            photoBeanList.add(photoBean);

            VideosBean videosBean = new VideosBean();
            videosBean.setUrl(imgBeanList.get(i).getUrl());
            videosBean.setThumb(imgBeanList.get(i).getThumb());
            videosBean.setSize(imgBeanList.get(i).getSize());
            videosBeanList.add(videosBean);
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("content", content);
        params.put("club_id", clubID);
        if (imgBeanList != null && imgBeanList.size()>0){
            if (imgBeanList.get(0).getUploadType() == 1) {
                Logger.e(photoBeanList.toString());
                params.put("images", photoBeanList);
            }else {
                params.put("videos", videosBeanList);
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson(params));
        Api.getDefault().postSend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlaySaySendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mPresenter.onSubscribe(d);
                    }

                    @Override
                    public void onNext(PlaySaySendBean playSaySendBean) {
                        if (playSaySendBean.getCode() == 0) {
                            mPresenter.playSaySendSucc(playSaySendBean);
                        } else {
                            mPresenter._onError(playSaySendBean.getData().getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPresenter._onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mPresenter.onComplete();
                    }
                });
    }
}
