/*
 * Callbacks through which MusicListPresenter hands its screen a page of music entries or a failure
 * message.
 */
package com.eltator.gamebox.ui.act.video;

import com.eltator.gamebox.ui.act.video.bean.TCBGMInfo;
import com.eltator.gamebox.ui.mine.expand.mvp.MvpView;

import java.util.List;

public interface MusicListView extends MvpView {

    void onGetDataListSuccess(List<TCBGMInfo> list);

    void onGetDataListFail(String msg);
}
