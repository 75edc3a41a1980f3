/*
 * Lays a transparent edit text over a row of six boxes at the same height. The edit text takes the
 * focus and the digits, and its length filter stops input at six. Each change rewrites every box
 * from the whole text. The shown field remembers the previous length, so onInput can tell a
 * deletion from new input: a shorter text calls deleteContent, and a text that reaches six calls
 * inputComplete. getInputContent reads the edit text directly.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltator.gamebox.utils.DisplayUtil;

/**
 * Six boxes for a verification code, one digit each. A hidden edit text over the boxes takes the
 * typing; the listener hears when the last box is filled and when a digit is deleted.
 */
public class VerificationCodeView extends FrameLayout {
    /**
     * Sets both the number of boxes and the length limit of the edit text.
     */
    private static final int COUNT = 6;
    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;
    /**
     * How many digits the boxes showed before the last change.
     */
    private int shown;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        int size = DisplayUtil.dip2px(44);
        for (int i = 0; i < COUNT; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.WHITE);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(DisplayUtil.dip2px(1), 0xFFCCCCCC);
            boxes[i].setBackground(frame);
            // Zero width with weight 1 shares the row width equally among the boxes; the height is
            // 44 dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.leftMargin = params.rightMargin = DisplayUtil.dip2px(4);
            row.addView(boxes[i], params);
        }
        // The row is added before the edit text, so the edit text lies on top and gets the
        // touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input beyond six digits is rejected, so the code is never longer than the number of
        // boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // With transparent text, no background and no cursor, only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    private void onInput(String code) {
        for (int i = 0; i < COUNT; i++) {
            // Rewriting every box keeps them right after a paste or a multi-digit delete: for
            // "123", boxes 0 to 2 hold the digits and boxes 3 to 5 are blank.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (inputCompleteListener != null) {
            // Going from 6 digits to 5 calls deleteContent; going from 5 to 6 calls inputComplete.
            // A change that leaves the code at six digits without making it shorter calls
            // inputComplete again.
            if (code.length() < shown) {
                inputCompleteListener.deleteContent();
            } else if (code.length() == COUNT) {
                inputCompleteListener.inputComplete();
            }
        }
        // Updated even when no listener is set, so a listener added later compares against the
        // real previous length.
        shown = code.length();
    }

    /**
     * The digits typed so far.
     */
    public String getInputContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
