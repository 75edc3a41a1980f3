package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.eltator.gamebox.R;

/**
 * The send-code button: startTimer() disables it and counts 60 seconds down on its text; at the
 * end, or on setSatrt(false), it is enabled again with a resend text.
 */
public class CountDownTimerButton extends AppCompatButton {
    private static final int SECONDS = 60;
    private int enabledColor;
    private CountDownTimer timer;
    private boolean restartOnAttach;

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        enabledColor = getCurrentTextColor();
    }

    /**
     * The text colour while the button can be tapped, e.g. "#FE8C13".
     */
    public void setTextColor(String color) {
        enabledColor = Color.parseColor(color);
        if (isEnabled()) {
            setTextColor(enabledColor);
        }
    }

    public void startTimer() {
        stop();
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.color999999));
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getResources().getString(R.string.count_down_seconds, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                finishTimer();
            }
        };
        timer.start();
    }

    /**
     * true starts the count-down; false ends it at once, e.g. when sending the code failed.
     */
    public void setSatrt(boolean start) {
        if (start) {
            startTimer();
        } else {
            finishTimer();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            stop();
            restartOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    private void finishTimer() {
        restartOnAttach = false;
        stop();
        setEnabled(true);
        setTextColor(enabledColor);
        setText(R.string.count_down_resend);
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
