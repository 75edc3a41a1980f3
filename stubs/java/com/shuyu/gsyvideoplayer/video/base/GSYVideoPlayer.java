/* Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

/**
 * A player view with no renderer: it keeps the URL and the play state (playing, paused, released)
 * that the page's calls set, shows the matching start button, and moves into and out of a
 * full-screen copy of itself. Nothing is decoded or drawn. The controls are built in code; a
 * subclass's getLayoutId() layout is inflated over them.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_ERROR = 4;

    /** The id of the full-screen copy in the activity's content view. */
    private static final int FULLSCREEN_ID = View.generateViewId();

    protected Context mContext;
    protected AudioManager mAudioManager;
    /** -1 until a URL is set up. */
    protected int mCurrentState = -1;
    protected boolean mHadPlay;
    protected int mRotate;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIfCurrentIsFullscreen;
    protected TextureView mTextureView;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;
    protected ProgressBar mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;

    private String mUrl;
    private boolean mCacheWithPlay;
    private int mPlayPosition = -1;
    private int mShrinkImageRes;
    /** On a full-screen copy, the player it was made from. */
    private GSYVideoPlayer mNormalPlayer;

    protected GSYVideoPlayer(Context context, AttributeSet attrs, boolean fullFlag) {
        super(context, attrs);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    /**
     * A layout to inflate over the controls, 0 for none.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                GSYVideoPlayer.this.onSurfaceTextureAvailable(surface, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTopContainer = new LinearLayout(context);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mBottomContainer = new LinearLayout(context);
        ((LinearLayout) mBottomContainer).setGravity(Gravity.END);
        mFullscreenButton = new ImageView(context);
        mBottomContainer.addView(mFullscreenButton);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mLoadingProgressBar = new ProgressBar(context);
        mLoadingProgressBar.setVisibility(GONE);
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLockScreen = new ImageView(context);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    backFromFull();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
    }

    public void setUp(String url, boolean cacheWithPlay) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        setState(CURRENT_STATE_NORMAL);
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Without a renderer playback never ends, so there is nothing to loop.
     */
    public void setLooping(boolean looping) {
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * The full-screen button's image on a full-screen copy.
     */
    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        if (mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    /**
     * The full-screen button's image on this player.
     */
    public void setEnlargeImageRes(int res) {
        if (!mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(res);
        }
    }

    /**
     * Pauses, resumes, or starts; a start off Wi-Fi for a URL that is not a file asks through
     * showWifiDialog first.
     */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfLog("no URL set up");
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (!mUrl.startsWith("file") && !NetworkUtils.isWifiConnected(mContext)) {
            showWifiDialog();
        } else {
            startPlayLogic();
        }
    }

    /**
     * Becomes the player in use and counts as playing; the URL goes to GSYVideoManager, which
     * hands it to the cache proxy.
     */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYVideoManager.instance().prepare(this, mUrl, mCacheWithPlay);
        setState(CURRENT_STATE_PREPAREING);
        mHadPlay = true;
        setState(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (mCurrentState != -1) {
            setState(CURRENT_STATE_NORMAL);
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    /**
     * The base plays on without asking.
     */
    protected void showWifiDialog() {
        Debuger.printfLog("not on Wi-Fi, playing " + mUrl);
        startPlayLogic();
    }

    private void setState(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PREPAREING) {
            changeUiToPreparingShow();
        } else {
            setViewShowState(mLoadingProgressBar, GONE);
        }
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void updateStartImage() {
        setViewShowState(mStartButton, VISIBLE);
        mStartButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The renderer's seek, volume and brightness gestures are not rebuilt, so no gesture reaches
     * this or touchDoubleUp.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchDoubleUp() {
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Debuger.printfLog("surface " + width + "x" + height + " ready; nothing is drawn on it");
    }

    /**
     * The video would be fitted by GSYVideoType's show type; with no video there is nothing to
     * fit.
     */
    protected void changeTextureViewShowType() {
        Debuger.printfLog("show type " + GSYVideoType.getShowType());
    }

    /**
     * Lays a copy of this player, made with its (Context, Boolean) constructor, over the
     * activity's content and hands it the URL, the state and the use. The action and status bars
     * stay.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            GSYVideoPlayer full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
            full.setId(FULLSCREEN_ID);
            full.mNormalPlayer = this;
            full.copyState(this);
            full.setShrinkImageRes(mShrinkImageRes);
            full.updateStartImage();
            contentView(context).addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            GSYVideoManager.instance().switchPlayer(this, full);
            return full;
        } catch (ReflectiveOperationException e) {
            Log.e("GSYVideoPlayer", "no full-screen copy of " + getClass().getName(), e);
            return null;
        }
    }

    /**
     * Closes the full-screen copy in context's activity, if one is open.
     */
    public static boolean backFromWindowFull(Context context) {
        View full = contentView(context).findViewById(FULLSCREEN_ID);
        if (!(full instanceof GSYVideoPlayer)) {
            return false;
        }
        ((GSYVideoPlayer) full).backFromFull();
        return true;
    }

    /**
     * On a full-screen copy: hands the use back to the player it came from, which takes it away.
     */
    private void backFromFull() {
        GSYVideoManager.instance().switchPlayer(this, mNormalPlayer);
        mNormalPlayer.resolveNormalVideoShow(this, (ViewGroup) getParent(), this);
    }

    /**
     * Removes the full-screen copy oldF from vp and takes back its state.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            copyState(gsyVideoPlayer);
        }
        updateStartImage();
    }

    private void copyState(GSYVideoPlayer from) {
        mUrl = from.mUrl;
        mCacheWithPlay = from.mCacheWithPlay;
        mPlayPosition = from.mPlayPosition;
        mCurrentState = from.mCurrentState;
        mHadPlay = from.mHadPlay;
    }

    private static ViewGroup contentView(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((Activity) context).findViewById(android.R.id.content);
    }
}
