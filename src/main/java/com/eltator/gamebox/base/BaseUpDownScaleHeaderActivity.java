/*
 * Base activity that turns a downward drag over a fully expanded AppBarLayout into a
 * pull-to-refresh gesture. An offset listener records whether the header is fully shown.
 * dispatchTouchEvent then measures vertical drags, damps them into a progress value and pushes it
 * to the subclass's UpdateProgressListenter. When the finger lifts with progress above zero,
 * upRelease animates back to 0, and if the pull exceeded one sixth of the screen height it calls
 * refershViewData. While that animation runs, touch events pass straight to the superclass.
 */
package com.eltator.gamebox.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.base.BasePresenter;
import com.eltator.commonlib.baserx.RxManager;
import com.eltator.commonlib.utils.StatusBarUtil;
import com.eltator.gamebox.utils.DisplayUtil;

/**
 * 可上拉下拉 伸缩Header 的页面基类
 */
public abstract class BaseUpDownScaleHeaderActivity<T extends BasePresenter> extends BaseActivity<T> {

    /**
     * 获取屏幕高度
     **/
    private int screenHeight;
    /**
     * 下拉多少高度才算刷新
     */
    private int refershHeight;

    private float downY;
    private int progress;
    private float moveY;
    private float downX, downY1, lastX, lastY;
    /**
     * 下拉Y轴的触发方向
     */
    private boolean isIntercpetor;
    /**
     * 下拉X轴的触发方向
     */
    private boolean isHorizon;
    private int scaledSlop;
    public boolean isCanRefersh;
    //  手指抬起后的动画
    private boolean isUpRealse;
    private boolean isScrollHeader;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  计算下拉刷新距离
        screenHeight = DisplayUtil.getScreenHeight(this);
        // Example: on a screen 1920 px tall the refresh threshold is 320 px.
        refershHeight = screenHeight / 6;
        //  监听Header的偏移
        getAppbarLayout().addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // verticalOffset is 0 when the header is fully expanded and negative once it is partly
            // collapsed, so pulls are only tracked at the top.
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //   只有轮播图完整显示的时候
                isScrollHeader = verticalOffset >= 0;
            }
        });
        //  初始化RxManager
        mRxManager = new RxManager();
        // System touch slop; a drag must move further than this before the pull takes over the
        // events.
        scaledSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }


    @Override
    protected void SetStatusBarColor() {
        StatusBarUtil.StatusBarLightMode(this);
    }


    /**
     * 手指动作
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //  判断是否释放了手指
        if (isUpRealse) {
            // No tracking happens during the release animation, so a new touch can't change
            // progress mid-animation.
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on every down and set here only if the header is fully shown; otherwise
                // the first vertical move below sets it.
                downY = 0;
                if (isScrollHeader) {
                    downY = ev.getRawY();
                    downY1 = ev.getRawY();
                    downX = ev.getRawX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScrollHeader) {
                    lastX = x;
                    lastY = y;
                    //  当下拉幅度的Y轴距离大于X轴距离说明可以滚动了！
                    float diffX = Math.abs(lastX - downX);
                    float diffY = Math.abs(lastY - downY1);
                    // Tracking only happens when the vertical step outweighs the horizontal one,
                    // or a pull is already under way, and the gesture has not been latched as
                    // horizontal.
                    if ((diffY - diffX > 0 || isIntercpetor) && !isHorizon) {
                        if (downY == 0) {
                            downY = ev.getRawY();
                        }
                        moveY = 0;
                        moveY = ev.getRawY() - downY;
                        //   moveY大于最小滚动值说明可以真正滚动了！既isIntercetpor = true
                        if (moveY > scaledSlop) {
                            isIntercpetor = true;
                            // moveY is reduced by the fraction diffY / (screenHeight/2 + diffY).
                            // downY1 stops advancing while events are consumed, so diffY grows
                            // with the drag and the damping increases. Example with screenHeight
                            // 1920, moveY 300 and diffY 300: 300 - 300*300/1260 ≈ 228.
                            progress = (int) Math.abs(moveY - (moveY) * (diffY / (screenHeight / 2 + diffY)));
                            getUpdateProgressListenter().upDateProgress(progress);
                            // Consuming the move keeps child views from scrolling while the header
                            // is being pulled.
                            return true;
                        }
                    }
                    // Once a step is more horizontal than vertical, the gesture is latched as
                    // horizontal until ACTION_UP and no pull starts from it.
                    if (diffX - diffY > 0) isHorizon = true;
                    // The reference point advances on each move that is not consumed, so diffX and
                    // diffY compare single steps.
                    downY1 = lastY;
                    downX = lastX;
                }
                break;
            case MotionEvent.ACTION_UP:
                downY = 0;
                isIntercpetor = false;
                isHorizon = false;
                // Any pull progress consumes the up event and starts the spring-back, and the
                // event is not passed to the superclass.
                if (progress > 0) {
                    upRelease();
                    return true;
                }
                break;
        }
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 释放
     */
    public void upRelease() {
        isUpRealse = true;
        //  判断下拉滚动的距离是否符合刷新
        isCanRefersh = getProgress() > refershHeight;
        // Animates from the current progress to 0 over 100 ms and reports each frame to the update
        // listener.
        ValueAnimator animator = ValueAnimator.ofInt(getProgress(), 0);
        animator.setDuration(100);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getUpdateProgressListenter().upDateProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //  动画结束之后，判断是否符合刷新数据的条件
                if (isCanRefersh) {
                    refershViewData();
                }

                // State is reset only after the animation ends, and that reset is what reopens
                // touch tracking.
                isUpRealse = false;
                isCanRefersh = false;
                progress = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    public interface UpdateProgressListenter {
        void upDateProgress(int pro);
    }

    public abstract UpdateProgressListenter getUpdateProgressListenter();

    public abstract AppBarLayout getAppbarLayout();

    /**
     * 当下拉达到一定高度松开手之后需要做的刷新
     */
    public void refershViewData() {
    }

    /**
     * 获取当前滚动的进度
     *
     * @return int
     */
    public abstract int getProgress();

}
