/*
 * Mediates between the publish screen and PublishPlayTalkModel. Send requests go down to the
 * model, with the stored user token where needed. The model's response callbacks come back here
 * and are forwarded to the view, with success unwrapped to its data part. Separately, UpLoadVideo
 * starts a video upload and reports its progress and completion to the view for one list item.
 */
package com.eltator.gamebox.ui.publish.presenter;

import android.media.MediaMetadataRetriever;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BasePresenter;
import com.eltator.gamebox.bean.PlaySaySendBean;
import com.eltator.gamebox.bean.PublishImgBean;
import com.eltator.gamebox.ui.publish.contract.PublishPlayTalkContract;
import com.eltator.gamebox.ui.publish.model.PublishPlayTalkModel;
import com.eltator.gamebox.utils.FileUtils;
import com.eltator.gamebox.utils.SPUtils;
import com.eltator.gamebox.videoupload.TXUGCPublish;
import com.eltator.gamebox.videoupload.TXUGCPublishTypeDef;
import com.eltator.gamebox.widget.UpLoadStatusView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class PublishPlayTalkPresenter extends BasePresenter<PublishPlayTalkContract.View, PublishPlayTalkModel> implements PublishPlayTalkContract.Presenter {

    @Override
    protected void onStart() {
        // Makes this presenter the target of the model's Rx callbacks; without it, the model's
        // observers have nowhere to report.
        mModel.setmPresenter(this);
    }

    @Override
    public void onComplete() {
        mView.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        mView.onSubscribe(d);
    }

    @Override
    public void playSaySendSucc(PlaySaySendBean playSaySendBean) {
        mView.playSaySendSucc(playSaySendBean.getData());
    }

    @Override
    public void UpLoadVideo(UpLoadStatusView statusView, PublishImgBean publishImgBean, int position){
        // Each call creates its own uploader on the application context. It uses the signature
        // stored under the "signature" key (an empty string if absent), the item's local path as
        // the video and its thumb as the cover.
        TXUGCPublish mVideoPublish = new TXUGCPublish(mContext.getApplicationContext());
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = (String) SPUtils.get(mContext,"signature", "");
        param.videoPath = publishImgBean.getPath();
        param.coverPath = publishImgBean.getThumb();
        Logger.e(param.coverPath);
        mVideoPublish.publishVideo(param);
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(publishImgBean.getPath());
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                Logger.i(uploadBytes+"---"+totalBytes);
                // statusView and position are passed back with each event so the view can tell
                // which item the byte counts belong to.
                mView.onPublishVideoProgress(uploadBytes,totalBytes,statusView, position);
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                try {
                    // The local cover file is removed once the upload ends. A failed delete is
                    // only logged and does not stop the result from reaching the view.
                    FileUtils.deleteFileOrDirectory(new File(publishImgBean.getThumb()));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("删除文件出错");
                }
                Logger.e(result.coverURL);
                Logger.e(result.retCode+"");
                Logger.e(result.videoURL);
                Logger.e(result.descMsg);
                mView.onPublishComplete(result,statusView, position);
            }
        });
    }

    @Override
    public void   playSaySend(String content, List<PublishImgBean> imgBeanList, String club) {
        // The token comes from SPUtils here, whereas postSend relies on the caller to supply it.
        mModel.playSaySend(SPUtils.getUserToken(mContext), content, imgBeanList,club);
    }

    @Override
    public void _onError(String message) {
        Logger.i(message);
        mView._onError(message);
    }

    @Override
    public void postSend(String token, String gameid, String content, List<PublishImgBean> imgBeanList) {
        // gameid is forwarded as the model's club id argument and ends up in the club_id field of
        // the request.
        mModel.postSend(token, gameid, content, imgBeanList);
    }
}
