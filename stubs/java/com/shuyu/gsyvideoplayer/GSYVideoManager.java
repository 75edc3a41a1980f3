/* Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.shuyu.gsyvideoplayer;

import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Holds the one player in use at a time, and the cache proxy that URLs set up with cacheWithPlay
 * go through. getMediaPlayer() is null while no player is in use.
 */
public class GSYVideoManager implements IPlayerManager {
    private static GSYVideoManager manager;

    private HttpProxyCacheServer proxy;
    private GSYVideoPlayer player;

    public static synchronized GSYVideoManager instance() {
        if (manager == null) {
            manager = new GSYVideoManager();
        }
        return manager;
    }

    public static void onPause() {
        GSYVideoPlayer current = instance().player;
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoPlayer current = instance().player;
        if (current != null) {
            current.onVideoResume();
        }
    }

    public void setProxy(HttpProxyCacheServer proxy) {
        this.proxy = proxy;
    }

    public void setLogLevel(int level) {
        Debuger.printfLog("log level " + level + " is not used: there is no media player");
    }

    /**
     * The list position of the player in use, -1 when none is.
     */
    public int getPlayPosition() {
        return player == null ? -1 : player.getPlayPosition();
    }

    public IPlayerManager getMediaPlayer() {
        return player == null ? null : this;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    /**
     * Makes next the player in use, releasing the one before, and hands its URL on, through the
     * cache proxy when cacheWithPlay is set.
     */
    public void prepare(GSYVideoPlayer next, String url, boolean cacheWithPlay) {
        if (player != null && player != next) {
            player.release();
        }
        player = next;
        String source = cacheWithPlay && proxy != null ? proxy.getProxyUrl(url) : url;
        Debuger.printfLog("no video renderer on this host: " + source + " is not decoded");
    }

    /**
     * Hands the use on between a player and its full-screen copy.
     */
    public void switchPlayer(GSYVideoPlayer from, GSYVideoPlayer to) {
        if (player == from) {
            player = to;
        }
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
