/* Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt here: written for this project from its callers, with only the members they use. */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {

    boolean isPlaying();
}
