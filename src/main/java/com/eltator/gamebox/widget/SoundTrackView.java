/*
 * Draws a row of equally spaced rounded bars whose heights repeat every eight bars, with a
 * highlighted window of selectTrackCount consecutive bars that the user can drag sideways.
 * onMeasure derives the bar count by dividing the width by one bar plus one gap. calcSelectRect
 * and updateSelectRect turn the start bar into the pixel rectangle selectedRect, which is also the
 * touch target. A drag accumulates a pixel offset in scrolledOffset, snaps it to the nearest bar,
 * clamps it so the window stays inside the row, redraws, and reports the new start bar to the
 * listener.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SoundTrackView extends View {

    private static final String TAG = "SoundTrackView";

    /**
     * Raw pixels used as the cap when the measure mode is AT_MOST; unlike the bar sizes, it is not
     * converted from dp.
     */
    private static final int DEFAULT_WIDTH = 140;
    private static final int DEFAULT_TRACK_WIDTH = 6;
    private static final int DEFAULT_DIVIDER_WIDTH = 5;
    /**
     * Passed straight to drawRoundRect, so this radius is in pixels.
     */
    private static final int DEFAULT_TRACK_ROUND_RADIUS = 8;

    private int trackCount;                     //音轨的总个数
    private int selectTrackCount;               //被选择的音轨的个数
    private int startTrack;                     //起作为开始的音轨，从0开始

    private int trackWidth;                     //每段音轨的宽度，不包括分割线的宽度
    private int dividerWidth;                   //每段音轨的分割线宽度

    private RectF selectedRect = new RectF();   //被选择音轨的区域
    private float fixedOffset;                  //被选择的音轨的固定长度;
    private float lastX;                        //最后一次触控点的X坐标
    private float deltaX;                       //上次触控点与本次触控点偏移量
    private float scrolledOffset;               //已经滚动的像素

    private Paint soundPaint;
    private Paint selectedPaint;

    private OnSelectedListener listener;

    public SoundTrackView(Context context) {
        this(context, null);
    }

    public SoundTrackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        soundPaint = new Paint();
        soundPaint.setAntiAlias(true);
        soundPaint.setColor(Color.parseColor("#CCCCCC"));
        soundPaint.setStyle(Paint.Style.FILL);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.parseColor("#FFD100"));
        selectedPaint.setStyle(Paint.Style.FILL);

        startTrack = 0;
        selectTrackCount = 0;
        // Bar and gap widths are converted from dp; at density 2 they become 12 and 10 px, so one
        // bar step is 22 px.
        trackWidth = dp2px(DEFAULT_TRACK_WIDTH);
        dividerWidth = dp2px(DEFAULT_DIVIDER_WIDTH);
        calcSelectRect();

    }


    /**
     * 设置开始的音轨位置
     */
    public void setTrackPosition(int trackIndex) {
        // The index is used as given, with no clamping; callers should keep it between 0 and
        // getTrackCount() - getSelectTrackCount().
        this.startTrack = trackIndex;
        calcSelectRect();
        postInvalidate();
    }

    /**
     * 设置需要选择的音轨的个数
     *
     * @param count 需要选择音轨的个数
     */
    public void setSelectTrackCount(int count) {
        // Changing the count moves the window back to the first bar.
        selectTrackCount = count;
        startTrack = 0;
        calcSelectRect();
        postInvalidate();

    }

    /**
     * 根据第一条音轨的位置以及需要选择的音轨的个数计算选择区域
     */
    private void calcSelectRect() {
        // With 12 px bars and 10 px gaps, startTrack 3 and a count of 4 give left 66, fixedOffset
        // 88 and right 154; the width includes the gap after the last selected bar. scrolledOffset
        // is reset to left so that a later drag starts from this position.
        selectedRect.left = startTrack * (trackWidth + dividerWidth);
        fixedOffset = selectTrackCount * (trackWidth + dividerWidth);
        selectedRect.right = selectedRect.left + fixedOffset;
        scrolledOffset = selectedRect.left;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        // The height goes through the same helper, so an AT_MOST height is also capped at
        // DEFAULT_WIDTH.
        int height = measureWidth(heightMeasureSpec);
        // The division truncates: a width of 140 px with a 22 px step gives 6 bars (140 / 22 =
        // 6.36).
        trackCount = (int) (width * 1.0f / (dividerWidth + trackWidth));

        selectedRect.top = 0;
        // The window spans the full height, so a touch at any height inside its columns hits it.
        selectedRect.bottom = height;

        setMeasuredDimension(width, height);
    }

    private int measureWidth(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        Log.e(TAG, "width size(px):" + size);

        // EXACTLY and UNSPECIFIED specs return their size unchanged.
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(DEFAULT_WIDTH, size);
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gray bars are drawn first so that the highlighted bars paint over them.
        drawAllTrack(canvas);
        drawSelectTrack(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the window covers every bar there is nothing to drag, so every touch is consumed
        // without moving it.
        if (selectTrackCount >= trackCount) {
            return true;
        }

        // Containment is checked for each event, so a move that lands outside the current
        // rectangle goes to the superclass instead of dragging.
        if (selectedRect.contains(event.getX(), event.getY())) {
            float x = event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    deltaX = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // deltaX is measured from the previous handled event, because lastX is updated
                    // after every DOWN and MOVE.
                    deltaX = x - lastX;
                    updateSelectRect(deltaX);
                    break;
                case MotionEvent.ACTION_UP:
                    return false;
                default:
                    return false;
            }
            lastX = x;
            return true;
        }

        return super.onTouchEvent(event);
    }

    private void updateSelectRect(float deltaX) {
        // Inside the bounds the delta is added. Past an edge, the offset is pulled back to that
        // edge and this event's delta is dropped, so an overshoot is corrected on the next move.
        if (scrolledOffset >= 0
                && scrolledOffset + fixedOffset <= getMeasuredWidth()) {
            scrolledOffset += deltaX;
        } else if (scrolledOffset < 0) {
            scrolledOffset = 0;
        } else if (scrolledOffset + fixedOffset > getMeasuredWidth()) {
            scrolledOffset = getMeasuredWidth() - fixedOffset;
        }

        // Rounds to the nearest bar: an offset of 35 px with a 22 px step gives 1.59 + 0.5 = 2.09,
        // so bar 2. The result is then clamped to the range 0 to trackCount - selectTrackCount.
        startTrack = (int) ((scrolledOffset / (dividerWidth + trackWidth)) + 0.5f);
        if (startTrack > trackCount - selectTrackCount) {
            startTrack = trackCount - selectTrackCount;
        }
        if (startTrack < 0) {
            startTrack = 0;
        }

        // The rectangle is rebuilt from the snapped bar, so the window jumps bar by bar while
        // scrolledOffset keeps the unsnapped pixels.
        int offsetWidth = startTrack * (dividerWidth + trackWidth);
        selectedRect.set(offsetWidth, 0,
                offsetWidth + fixedOffset, getMeasuredHeight());
        invalidate();
        // Called on every move that gets this far, even when startTrack has not changed.
        if(listener != null){
            listener.onSelected(startTrack);
        }
    }

    private void drawSelectTrack(Canvas canvas) {
        int startWith = startTrack * (trackWidth + dividerWidth);

        int screenHeight = getMeasuredHeight();
        // Uses the absolute bar index for the height pattern, so each highlighted bar exactly
        // covers the gray bar beneath it.
        for (int i = startTrack; i < startTrack + selectTrackCount; i++) {
            float trackHeight = 1;
            // Index 6 of each group of eight has no case and keeps the full height factor of 1.
            switch (i % 8) {
                case 0:
                    trackHeight = 0.6f;
                    break;
                case 1:
                    trackHeight = 0.74f;
                    break;
                case 2:
                    trackHeight = 0.88f;
                    break;
                case 3:
                    trackHeight = 0.8f;
                    break;
                case 4:
                    trackHeight = 0.6f;
                    break;
                case 5:
                    trackHeight = 0.74f;
                    break;
                case 7:
                    trackHeight = 0.74f;
                    break;
                default:
                    break;
            }
            float realTrackHeight = screenHeight * trackHeight;

            // Bars are centred vertically: a height of 100 with factor 0.6 gives a 60 px bar
            // spanning 20 to 80.
            RectF rect = new RectF(startWith,
                    (screenHeight - realTrackHeight) / 2,
                    startWith + trackWidth,
                    (screenHeight - realTrackHeight) / 2 + realTrackHeight);
            canvas.drawRoundRect(rect, DEFAULT_TRACK_ROUND_RADIUS,
                    DEFAULT_TRACK_ROUND_RADIUS, selectedPaint);
            startWith += trackWidth + dividerWidth;
        }
    }



    private void drawAllTrack(Canvas canvas) {
        int startWith = 0;
        int screenHeight = getMeasuredHeight();
        for (int i = 0; i < trackCount; i++) {
            float trackHeight = 1;
            switch (i % 8) {
                case 0:
                    trackHeight = 0.6f;
                    break;
                case 1:
                    trackHeight = 0.74f;
                    break;
                case 2:
                    trackHeight = 0.88f;
                    break;
                case 3:
                    trackHeight = 0.8f;
                    break;
                case 4:
                    trackHeight = 0.6f;
                    break;
                case 5:
                    trackHeight = 0.74f;
                    break;
                case 7:
                    trackHeight = 0.74f;
                    break;
                default:
                    break;
            }

            float realTrackHeight = screenHeight * trackHeight;

            RectF rect = new RectF(startWith,
                    (screenHeight - realTrackHeight) / 2,
                    startWith + trackWidth,
                    (screenHeight - realTrackHeight) / 2 + realTrackHeight);
            canvas.drawRoundRect(rect, DEFAULT_TRACK_ROUND_RADIUS,
                    DEFAULT_TRACK_ROUND_RADIUS, soundPaint);
            startWith += trackWidth + dividerWidth;
            Log.e(TAG, "dividerOffset:" + startWith);
        }
    }

    public int dp2px(int dp) {
        Resources r = getContext().getResources();
        float scale = r.getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取总共的音轨的数量
     */
    public int getTrackCount() {
        // Stays 0 until the view has been measured.
        return trackCount;
    }

    /**
     * 获取被选中的音轨的数量
     */
    public int getSelectTrackCount() {
        return selectTrackCount;
    }

    /**
     * 设置监听器
     * @param listener
     */

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 音轨选择监听器，可以监听音轨的选择位置
     */
    public interface OnSelectedListener{
        /**
         * 音轨区域变化的时候，将会被被调用
         * @param startTrack 音轨区域的起始音轨位置
         */
        void onSelected(int startTrack);
    }
}
