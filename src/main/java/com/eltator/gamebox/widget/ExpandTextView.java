/*
 * Shows text after a styled head prefix. When head, text and an expand label overflow the line
 * limit, it cuts the text to fit with an ellipsis and adds a clickable expand label. Tapping
 * expand lifts the limit and shows the full text with a collapse label, and tapping collapse
 * restores the stored limit and truncates again. setCloseText is the entry point: it records
 * originText, which both click handlers and setExpandText reuse. Line fitting is measured with
 * StaticLayout at initWidth, so the view needs a width, or initWidth(int) must be called, before
 * text is set.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import com.eltator.gamebox.R;

/**
 * 全文展开折叠
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * getWidth() is 0 before layout, so this normally starts at 0, and createWorkingLayout then
     * falls back to the current width.
     */
    private int initWidth = getWidth();
    /**
     * 记录用户设置的最大行数，自己维护一个，不需要限定API 16
     */
    private int mMaxLines = 2;
    /**
     * Built once in the constructors and prepended to the text in every state.
     */
    private SpannableString SPAN_HEAD = null;
    private SpannableString SPAN_CLOSE = null;
    private SpannableString SPAN_EXPAND = null;
    private String TEXT_EXPAND = "  全文";
    private String TEXT_CLOSE = "  收起";
    private String TEXT_HEAD = "公告: ";
    private String originText;
    private ExpendButtonOnClickListener mListener;

    public ExpandTextView(Context context) {
        super(context);
        initHeadText();
        initCloseEnd();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeadText();
        initCloseEnd();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeadText();
        initCloseEnd();
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Storing the value lets the collapse click restore it after expanding has raised the real
        // limit to Integer.MAX_VALUE.
        mMaxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    private void initHeadText() {
        SPAN_HEAD = new SpannableString(TEXT_HEAD);
        ButtonSpan buttonSpan = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, R.color.maintitlecolor);
        SPAN_HEAD.setSpan(buttonSpan, 0, TEXT_HEAD.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    private void initCloseEnd() {
        SPAN_CLOSE = new SpannableString(TEXT_EXPAND);
        ButtonSpan buttonSpan = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling the super method lifts the limit without overwriting mMaxLines, so
                // collapsing can bring back the value set by the user.
                ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                setExpandText(originText);

                if (mListener != null) {
                    mListener.listener();
                }
            }
        }, R.color.color_yellow_4e);
        SPAN_CLOSE.setSpan(buttonSpan, 0, TEXT_EXPAND.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    private void initExpandEnd() {
        SPAN_EXPAND = new SpannableString(TEXT_CLOSE);
        ButtonSpan buttonSpan = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved limit is restored first, so setCloseText measures against it and
                // truncates again.
                ExpandTextView.super.setMaxLines(mMaxLines);
                setCloseText(originText);
            }
        }, R.color.color_yellow_4e);
        SPAN_EXPAND.setSpan(buttonSpan, 0, TEXT_CLOSE.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    public void setCloseText(CharSequence text) {
        int width = getWidth();
        if (SPAN_CLOSE == null) {
            initCloseEnd();
        }
        originText = text.toString();//记录原始文本

        int exceed = 0;
        int maxLine;
        // getMaxLines() exists only from API 16, so older devices use the stored copy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            maxLine = mMaxLines;
        } else {
            maxLine = getMaxLines();
        }
        String result = null;
        StringBuffer stringBuffer = new StringBuffer(originText);
        if (maxLine != -1) {
            // Concatenation uses the spans' toString, so the measured text is the plain characters
            // of head, body and button label.
            Layout layout = createWorkingLayout(SPAN_HEAD + stringBuffer.toString() + SPAN_CLOSE);
            if (layout.getLineCount() > maxLine) {

                String text2 = originText;
                // The end offset is counted in the combined string, head included, and is clamped
                // to the body length. For example, an offset of 40 keeps the first 40 body
                // characters, trimmed, and the loop below shortens that if needed.
                int end = layout.getLineEnd(maxLine - 1);
                if (end > originText.length()) {
                    end = originText.length();
                }
                result = originText.substring(0, end).trim();
                text2 = result + "...";
                layout = createWorkingLayout(SPAN_HEAD + text2 + SPAN_CLOSE);
                exceed = 0;
                // 逐字截短，直到加上省略号与按钮后不超过最大行数
                while (layout.getLineCount() > maxLine) {
                    int lastIndex = result.length() - 1;
                    if (lastIndex == -1) {
                        break;
                    }
                    result = result.substring(0, lastIndex);
                    text2 = result + "...";
                    layout = createWorkingLayout(SPAN_HEAD + text2 + SPAN_CLOSE);
                }
                result = result + "...";
                exceed = 1;
            }
        }
        setText("");
        // exceed is 1 only after truncation. In that case the ellipsis and expand label are
        // appended; otherwise the untouched body follows the head with no button.
        if (exceed == 1) {
            append(SPAN_HEAD);
            append(result);
            append(SPAN_CLOSE);

            // LinkMovementMethod is what routes taps to clickable spans in the text.
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            append(SPAN_HEAD);
            append(stringBuffer.toString());

        }
    }

    public void setExpandText(String text) {
        if (SPAN_EXPAND == null) {
            initExpandEnd();
        }
        // If adding the collapse label makes the text wrap to one more line than adding the head
        // does, the output starts with a line break.
        int lineCountWithHead = createWorkingLayout(text + SPAN_HEAD).getLineCount();
        int lineCountWithCloseText = createWorkingLayout(text + TEXT_CLOSE).getLineCount();
        if (lineCountWithCloseText > lineCountWithHead) {
            setText("\n");
        } else {
            setText("");
        }
        append(SPAN_HEAD);
        append(originText);
        append(SPAN_EXPAND);
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Width is initWidth minus horizontal padding. Line spacing is read from the view only on API
     * 16 and up, where those getters exist, and defaults to 1.0 and 0 below that.
     */
    private Layout createWorkingLayout(String workingText) {
        if (initWidth == 0) {
            initWidth = getWidth();
        }
        Layout workingLayout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            workingLayout = new StaticLayout(workingText, getPaint(), initWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, this.getLineSpacingMultiplier(), this.getLineSpacingExtra(), false);
        } else {
            workingLayout = new StaticLayout(workingText, getPaint(), initWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }
        return workingLayout;
    }

    /**
     * The listener fires only on expand clicks, not on collapse.
     */
    public void setListener(ExpendButtonOnClickListener listener) {
        mListener = listener;
    }

    public interface ExpendButtonOnClickListener {

        void listener();
    }
}
