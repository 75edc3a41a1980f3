/*
 * Extends the GSY standard player for an embedded detail-page video and its fullscreen copy. init
 * binds extra views: a blurred background, a pause icon, a duration label, a volume label and a
 * back button. Taps on the container or pause icon go to clickStartIcon, and the back button goes
 * to the fullscreen button. Fullscreen swipe gestures and double taps are neutralised.
 * videoScreenType is copied to the fullscreen instance in startWindowFullscreen and back in
 * resolveNormalVideoShow, and resolveTypeUI reapplies it each time. Volume moves in 10% steps with
 * a percentage label that hides itself after 3 seconds.
 */
package com.eltator.gamebox.component.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.eltator.commonlib.utils.AppManager;
import com.eltator.commonlib.utils.ToastUtils;
import com.eltator.gamebox.Dialog.BaseDialog;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.utils.CustomTextView;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.SPUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 游戏详情页抽离的视频控制页
 */
public class DetailControlVideo extends StandardGSYVideoPlayer {

    ImageView videoBg;
    ImageView coverImage;
    ImageView pauseImage;
    TextView tvVideoTime;
    CustomTextView tvVolume;
    View containerView;
    ImageView backImage;
    int defaultResId;
    String coverOriginUrl;
    boolean showVideoTime = false;
    boolean isPlayVisible = true;

    //0：竖屏   1：横屏
    int videoScreenType = 0;
    /**
     * Cached in stream units, read once in init and afterwards changed only by changeAudioVolume,
     * so each step builds on this cached value rather than re-reading the stream.
     */
    float curVolume;
    float maxVolume;

    public DetailControlVideo(Context context) {
        super(context);

    }

    public DetailControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DetailControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);

    }


    public int getLayoutId() {
        return R.layout.simple_control_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // These reads sit after super.init because they use mAudioManager from the parent class.
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        coverImage = findViewById(R.id.thumb_image);
        pauseImage = findViewById(R.id.iv_pause);
        videoBg = findViewById(R.id.iv_video_bg);
        tvVideoTime = findViewById(R.id.tv_video_time);
        tvVolume = findViewById(R.id.tv_volume);
        backImage = findViewById(R.id.iv_back);
        containerView = findViewById(R.id.fl_container);
        // State -1, normal or error means nothing is playing, so the cover layout is made visible.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fl_container:
                        clickStartIcon();
                        break;
                    case R.id.iv_pause:
                        clickStartIcon();
                        break;
                    case R.id.iv_back:
                        // The back button delegates to the fullscreen button, so leaving
                        // fullscreen takes the same path as pressing that button.
                        getFullscreenButton().performClick();
                        break;

                }
            }
        };
        containerView.setOnClickListener(onClickListener);
        pauseImage.setOnClickListener(onClickListener);
        backImage.setOnClickListener(onClickListener);
    }

    public void clickVideo() {
        clickStartIcon();
    }

    public void setFullScreenRes() {
        this.setShrinkImageRes(R.mipmap.ic_discover_wholescreen_zoom);
        this.setEnlargeImageRes(R.mipmap.ic_discover_wholescreen_white);
    }

    public void setTransformBg(String photoUrl) {
        RequestOptions options = new RequestOptions();
        // Radius 25 with sampling 8 gives a strong blur over a downsampled image for the video
        // backdrop.
        options.transform(new BlurTransformation(25,8));
        // A SimpleTarget is used so the drawable lands on videoBg only once it is ready, with no
        // placeholder applied.
        GlideApp.with(mContext).load(photoUrl).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                videoBg.setImageDrawable(resource);
            }
        });
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);

        // Run after the parent's logic so any seek, volume or brightness drag it has just started
        // is cleared, making fullscreen swipes inert.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp() {
        //不触发播放暂停
    }

    @Override
    protected void showWifiDialog() {
        // The current activity hosts both the toast and the dialog; the cast below requires it to
        // be a FragmentActivity.
        final Activity activity = AppManager.getAppManager().currentActivity();
        if (!NetworkUtils.isAvailable(mContext)) {
            ToastUtils.showCustomToast(activity, R.string.not_network);
            return;
        }
        // Any nonzero stored preference skips the prompt; confirming the dialog stores 2, so later
        // calls start playback directly.
        if (SPUtils.getNetPlayType(mContext) != 0) {
            startPlayLogic();
            return;
        }
        String title = getResources().getString(R.string.not_mobile_data_tip);
        String desc = getResources().getString(R.string.not_mobile_desc_tip);
        final BaseDialog baseDialog = new BaseDialog(title, desc,"继续播放","停止播放");
        baseDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
        baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
            @Override
            public void PositiveOnClick() {
                SPUtils.setNetPlayType(mContext, 2);
                baseDialog.dismiss();
                startPlayLogic();
            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The parent creates a new player instance for fullscreen; the cast assumes it is this
        // class. Screen type and back button must be set on that copy, not on this one.
        DetailControlVideo gsyVideoPlayer = (DetailControlVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        gsyVideoPlayer.videoScreenType = this.videoScreenType;
        gsyVideoPlayer.setBackVisible(true);
        LogUtil.d("startWindowFullscreen");
        gsyVideoPlayer.resolveTypeUI();
        return gsyVideoPlayer;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        coverImage.setScaleType(scaleType);
    }

    public void loadCoverImage(String coverOriginUrl, int defaultResId) {
        this.coverOriginUrl = coverOriginUrl;
        this.defaultResId = defaultResId;
        // Loading through the application context keeps the request independent of this view's
        // lifecycle.
        Glide.with(getContext().getApplicationContext()).load(coverOriginUrl).into(coverImage);
    }

    public void setPauseImageResource(int res) {
        // The start button is cast to ImageView to set the icon, so the layout's start button must
        // be an ImageView.
        if (getStartButton() != null) {
            getStartButton().setVisibility(VISIBLE);
            ((ImageView) getStartButton()).setImageResource(res);
        }
    }

    public void setPauseImageVisible() {
        getStartButton().setVisibility(View.VISIBLE);
    }


    public void setRotateVisible(boolean visible) {
        getFullscreenButton().setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoTimeVisible(boolean visible) {
        tvVideoTime.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoTime(String videoTime) {
        // Setting this flag lets updateStartImage hide the label once playback starts.
        showVideoTime = true;
        tvVideoTime.setText(videoTime);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // On return from fullscreen, gsyVideoPlayer is the fullscreen copy. Its screen type is
        // pulled back into this instance and its back button hidden before the layout is
        // reapplied.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        LogUtil.d("resolveNormalVideoShow");
        if (gsyVideoPlayer != null) {
            DetailControlVideo gsyVideoPlayer1 = (DetailControlVideo) gsyVideoPlayer;
            videoScreenType = gsyVideoPlayer1.videoScreenType;
            gsyVideoPlayer1.setBackVisible(false);
            resolveTypeUI();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(getStartButton(), INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        setViewShowState(tvVideoTime, GONE);
    }

    protected void updateStartImage() {
        LogUtil.d("updateStartImage");
        // Playing or preparing hides the start button and shows the pause icon. Any other state
        // except error shows the play icon, and error leaves both untouched.
        if (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PREPAREING) {
            getStartButton().setVisibility(GONE);
            pauseImage.setImageResource(R.mipmap.ic_discover_pause);
            if (showVideoTime) {
                tvVideoTime.setVisibility(GONE);
            }
        } else if (mCurrentState != CURRENT_STATE_ERROR) {
            getStartButton().setVisibility(VISIBLE);
            pauseImage.setImageResource(R.mipmap.ic_discover_play_white);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureAvailable(surface, width, height);
        // The surface is recreated on attach, so the stored rotation is reapplied here.
        resolveRotateUI();
    }


    private void resolveRotateUI() {
        // Before first playback there is no video frame to rotate, so nothing is done.
        if (!mHadPlay) {
            return;
        }
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    private void resolveTypeUI() {
        if (!mHadPlay) {
            return;
        }

        if (videoScreenType == 1) {
            // setShowType is a static call, so the type applies to every GSY player, not only this
            // one.
            GSYVideoType.setShowType(4);
        } else if (videoScreenType == 0) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }

    public void setVideoScreenType(boolean isLandscape) {
        // Setting the show type here matters before playback, because resolveTypeUI returns early
        // until mHadPlay is true.
        videoScreenType = isLandscape ? 1 : 0;
        if (isLandscape) {
            GSYVideoType.setShowType(4);
        } else {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        resolveTypeUI();
    }

    public void hideBottomProgressBar() {
        isPlayVisible = false;
        // Alpha 0 hides the bars without removing them from layout, and the views can still
        // receive touches, unlike GONE.
        hideViewByAlpha(mBottomProgressBar);
        hideViewByAlpha(mBottomContainer);
    }

    public void setBackVisible(boolean visible) {
        backImage.setVisibility(visible ? VISIBLE : GONE);
    }

    private void hideViewByAlpha(View view) {
        view.setAlpha(0);
    }


    public void changeAudioVolume(boolean isIncrease) {
        // Example with maxVolume 15 and curVolume 7: volume is 0.15 per percent and volumePercent
        // is 46.67. Increasing gives result 56 and curVolume 8.5, and the stream is set to 8.
        // Decreasing from curVolume 1 gives result -4, which is clamped to 0 with curVolume 0.
        float volume = 1.0f * maxVolume / 100;
        float volumePercent = curVolume * 100 / maxVolume;
        int plusVolume = isIncrease ? 1 : -1;
        int result = (int) volumePercent + plusVolume * 10;
        this.curVolume = curVolume + volume * 10 * plusVolume;
        if (result >= 100) {
            result = 100;
            curVolume = maxVolume;
        } else if (result <= 0) {
            result = 0;
            curVolume = 0;
        }
        // The cast truncates fractional steps, so a small maximum can make a 10% step leave the
        // stream level unchanged.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) curVolume, 0);
        showVolume(result);
    }

    Runnable volumeRunnable = new Runnable() {
        @Override
        public void run() {
            tvVolume.setVisibility(GONE);
        }
    };

    private void showVolume(int result) {
        tvVolume.setVisibility(View.VISIBLE);
        tvVolume.setText(result + "%");
        // Removing the pending hide first restarts the 3-second timer on every press.
        tvVolume.removeCallbacks(volumeRunnable);
        tvVolume.postDelayed(volumeRunnable, 3000);
    }
}
