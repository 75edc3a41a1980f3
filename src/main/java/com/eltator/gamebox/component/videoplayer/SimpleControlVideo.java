package com.eltator.gamebox.component.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltator.gamebox.R;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The feed and post player: DetailControlVideo's controls plus a share icon, which shows once a
 * share listener is set and is carried over to the full-screen copy.
 */
public class SimpleControlVideo extends DetailControlVideo {

    public interface shareImageOnClickListener {
        void share();
    }

    private shareImageOnClickListener shareListener;

    public SimpleControlVideo(Context context) {
        super(context);
    }

    public SimpleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used by startWindowFullscreen for the full-screen copy.
     */
    public SimpleControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public void setShareImageOnClickListener(final shareImageOnClickListener listener) {
        shareListener = listener;
        View shareImage = findViewById(R.id.iv_share);
        shareImage.setVisibility(listener == null ? GONE : VISIBLE);
        shareImage.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.share();
            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer fullPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        ((SimpleControlVideo) fullPlayer).setShareImageOnClickListener(shareListener);
        return fullPlayer;
    }
}
