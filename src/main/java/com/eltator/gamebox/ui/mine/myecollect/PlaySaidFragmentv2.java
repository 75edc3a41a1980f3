/*
 * Lists collected video items in the shared multi-type list fragment, loading them through a
 * PostPersenter built with the argument 2, and opens VideoDetailActivity for a tapped row. It also
 * ties the global GSY video player to the fragment lifecycle. Playback pauses and resumes with the
 * fragment, and every video is released when the fragment is destroyed. A back press first tries
 * to leave window full-screen playback. The two message-list callbacks are left empty.
 */
package com.eltator.gamebox.ui.mine.myecollect;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.ui.act.VideoDetailActivity;
import com.eltator.gamebox.ui.game.presenter.PostPersenter;
import com.eltator.gamebox.ui.game.presenter.RecommendPresenter;

import java.util.List;

public class PlaySaidFragmentv2 extends BaseMultiTypeFragmentv2 {
    /**
     * Always attaches an empty Bundle, so getArguments() returns a non-null Bundle even though
     * nothing is stored in it.
     */
    public static PlaySaidFragmentv2 newInstance() {
        PlaySaidFragmentv2 fragment = new PlaySaidFragmentv2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends RecommendPresenter> T getPresenter() {
        // A new presenter is built on every call. The unchecked cast only succeeds when the
        // caller's T is a type that PostPersenter can be assigned to.
        return (T) new PostPersenter(2);
    }

    @Override
    public void onGetMsgListSuccess(List<PushMsgBean> msgBeanList) {

    }

    @Override
    public void onGetMsgListFail(String msg) {

    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is used right after super.initView(), so this override keeps that call
        // first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is cast to CustomItemBean, so every item in this list must be that type.
                // Its id is the only value handed to the detail screen.
                CustomItemBean itemBean = (CustomItemBean) adapter.getItem(position);
                VideoDetailActivity.start(getActivity(),itemBean.getId());
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Hands the result of the library call back to the caller. That result says whether the
        // back press was used to close full-window playback, or whether it should go on to normal
        // back handling.
        return StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the inherited isFull flag in step with rotation: it is true only for landscape,
        // and false for portrait or any other orientation.
        isFull = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever the shared GSY manager is playing while the fragment is not visible.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player that onPause paused.
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all GSY players, not only this fragment's, once the fragment is destroyed.
        GSYVideoPlayer.releaseAllVideos();
    }
}
