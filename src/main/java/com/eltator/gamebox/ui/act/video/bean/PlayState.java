/*
 * Holds integer codes for playback and editing states, each STATE_NONE plus a fixed offset, giving
 * the consecutive values 0 through 9.
 */
package com.eltator.gamebox.ui.act.video.bean;

public class PlayState {
    public static final int STATE_NONE = 0;
    /**
     * Changing STATE_NONE shifts every later code with it.
     */
    public static final int STATE_PLAY = STATE_NONE+1;
    public static final int STATE_RESUME = STATE_NONE+2;
    public static final int STATE_PAUSE = STATE_NONE+3;
    public static final int STATE_STOP = STATE_NONE+4;
    public static final int STATE_CANCEL = STATE_NONE+5;
    public static final int STATE_PREVIEW_AT_TIME = STATE_NONE+6;
    public static final int STATE_CUT = STATE_NONE+7;
    public static final int STATE_GENERATE = STATE_NONE+8;
    public static final int STATE_TIME_EFFECT = STATE_NONE+9;

}
