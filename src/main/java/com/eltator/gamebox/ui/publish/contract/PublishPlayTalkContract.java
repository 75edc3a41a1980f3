/*
 * Defines the three roles of the post-publishing screen. The Model sends posts to the server, the
 * Presenter relays the Model's Rx callbacks to the View, and the View also receives per-item video
 * upload progress and results. Upload callbacks carry back the UpLoadStatusView and list position
 * that were passed to UpLoadVideo, so the View can update the matching item.
 */
package com.eltator.gamebox.ui.publish.contract;

import com.eltator.gamebox.bean.PlaySaySendBean;
import com.eltator.gamebox.bean.PublishImgBean;
import com.eltator.gamebox.videoupload.TXUGCPublishTypeDef;
import com.eltator.gamebox.widget.UpLoadStatusView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface PublishPlayTalkContract {
    interface Model {
        void playSaySend(String token, String content, List<PublishImgBean> imgBeanList, String club);
        void postSend(String token, String gameid, String content, List<PublishImgBean> imgBeanList);
    }

    interface View {
        void playSaySendSucc(PlaySaySendBean.DataBean playSaySendBean);

        void onComplete();

        void onSubscribe(Disposable disposable);

        void _onError(String message);

        void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result, UpLoadStatusView view, int position);

        void onPublishVideoProgress(long uploadBytes, long totalBytes, UpLoadStatusView view, int position);
    }

    interface Presenter {
        /**
         * Takes no token, because the presenter implementation reads the stored token itself;
         * postSend, by contrast, expects the caller to pass one.
         */
        void playSaySend(String content, List<PublishImgBean> imgBeanList, String club);

        void _onError(String message);

        void postSend(String token, String gameid, String content, List<PublishImgBean> imgBeanList);

        void playSaySendSucc(PlaySaySendBean playSaySendBean);

        void onComplete();

        void onSubscribe(Disposable disposable);

        void UpLoadVideo(UpLoadStatusView upLoadStatusView, PublishImgBean publishImgBean, int position);
    }
}
