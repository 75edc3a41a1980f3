/*
 * Callback contract for the post composing screen: a presenter reports the club list load, video
 * file info, upload progress and outcome, the post sending outcome and free-form tip messages
 * through these methods.
 */
package com.eltator.gamebox.ui.post.view;

import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.FileInfoBean;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface SendPostView extends MvpView {

    void onGetClubListSuccess(List<ClubBean> clubList);

    void onGetClubListFail(String msg);

    void onSendPostSuccess();

    void onSendPostFail(String msg);

    void onGetVideoInfoSuccess(FileInfoBean fileInfo);

    void onSendImageProgress(int progress);

    void onUploadSuccess();

    void onUploadFail(String errorMessage);

    void onSendPostTip(String msg);
}
