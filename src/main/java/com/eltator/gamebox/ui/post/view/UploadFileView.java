/*
 * Callbacks reporting the separate outcomes of a file upload and of sending a post.
 */
package com.eltator.gamebox.ui.post.view;

import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

public interface UploadFileView extends MvpView {

    void onUploadSuccess();

    void onUploadFail(String errorMsg);

    void onSendPostSuccess();

    void onSendPostFail(String msg);

}
