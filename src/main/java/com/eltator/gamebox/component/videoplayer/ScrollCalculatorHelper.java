/*
 * Decides when the playing list item has scrolled far enough out of a RecyclerView to pause it.
 * Scroll callbacks call pauseVideo, which finds the playing row from GSYVideoManager's play
 * position, compares its top with the previous top to tell scroll direction, and checks it against
 * rangeBottom. A pause is delivered to OnPauseListener 200ms later, and a newer request cancels
 * the pending one.
 */
package com.eltator.gamebox.component.videoplayer;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ScrollCalculatorHelper {
    private int firstVisible;
    private int visibleCount;
    private int lastVisible;
    private int lastTopY;
    private int headCount;
    private int rangeBottom;
    private int rangeTop;
    private int playId;
    private int playHeight;
    private PauseRunnable runnable;
    private OnPauseListener listener;
    private Handler playHandler = new Handler();

    public interface OnPauseListener {
        void onPause();
    }

    public ScrollCalculatorHelper(int playId, int headCount, int playHeight, int rangeBottom, OnPauseListener listener) {
        this.playId = playId;
        this.playHeight = playHeight;
        this.headCount = headCount;
        this.rangeBottom = rangeBottom;
        this.listener = listener;
    }


    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            pauseVideo(view);
        }
    }

    public void onScroll(RecyclerView view) {
        pauseVideo(view);
    }

    public void onScroll(int firstVisibleItem, int lastVisibleItem, int visibleCount) {
        if (firstVisible == firstVisibleItem) {
            return;
        }
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        this.visibleCount = visibleCount;
    }


    void pauseVideo(RecyclerView view) {
        if (view == null) {
            return;
        }
        //直接使用上次播放位置
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        if (playPosition < 0) {
            return;
        }
        View smallWindow;
        // The manager's position counts data items only, so headCount header rows are added to get
        // the layout position.
        View v = view.getLayoutManager().findViewByPosition(playPosition + headCount);
        // A null view means the row is not laid out any more, i.e. fully scrolled away, so it is
        // paused.
        if (v == null) {
            performPauseVideo();
            return;
        }
        int topY = v.getTop();
        smallWindow = v.findViewById(playId);
        if (smallWindow == null) {
            return;
        }
        if (topY - lastTopY < 0) {//向上滚动
            lastTopY = topY;
            // Example: row height 600 and rangeBottom 100 pause once top goes below -500, leaving
            // fewer than 100px of the row visible.
            if (topY < -(v.getHeight() - rangeBottom)) {
                performPauseVideo();
                return;
            }
        } else if (topY - lastTopY > 0) {//向下滚动
            lastTopY = topY;
            // Scrolling down pauses once fewer than rangeBottom px of the item remain above the list bottom.
            if (topY > view.getHeight() - rangeBottom) {
                performPauseVideo();
                return;
            }
        }
        lastTopY = topY;
    }

    private void performPauseVideo() {
        // Cancelling the previous runnable debounces repeated scroll events into a single pause
        // callback.
        if (runnable != null) {
            playHandler.removeCallbacks(runnable);
        }
        runnable = new PauseRunnable();
        playHandler.postDelayed(runnable, 200);
    }

    private class PauseRunnable implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.onPause();
            }
        }
    }

}
