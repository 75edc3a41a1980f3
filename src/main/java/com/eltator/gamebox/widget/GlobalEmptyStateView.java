/*
 * Shows a full-size placeholder made of an image and a message for empty, loading and error
 * states. Callers switch between these states through setters that change only the image, its
 * visibility, the message text and the message's layout.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.DisplayUtil;

public class GlobalEmptyStateView extends LinearLayout {

    private ImageView ivEmptyPage;
    private TextView tvMsg;
    private Context mContext;
    private LinearLayout emptyView;

    public GlobalEmptyStateView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ImageView getIvEmptyPage() {
        return ivEmptyPage;
    }

    public void setIvEmptyPage(int drawable) {
        ivEmptyPage.setImageResource(drawable);
    }

    public TextView getTvMsg() {
        return tvMsg;
    }

    public void setLoadStateMsg(String msg) {
        tvMsg.setText(msg);
    }

    public GlobalEmptyStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public GlobalEmptyStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Every constructor calls this after storing the context. It asks to fill the parent, inflates
     * layout_load_stateview into this view, and caches the image, message and container views.
     */
    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater.from(mContext).inflate(R.layout.layout_load_stateview, this, true);

        ivEmptyPage = findViewById(R.id.ivEmptyPage);
        tvMsg = findViewById(R.id.tvMsg);

        emptyView = findViewById(R.id.empty_retry_view);
    }


    /**
     * Changes the image and text but not the image's visibility, so an image hidden by setLoading
     * or by the text-only setStatusView stays hidden.
     */
    public void setStatusView(int drawable, String stateMsg) {
        ivEmptyPage.setImageResource(drawable);
        tvMsg.setText(stateMsg);
    }


    /**
     * Text-only variant that hides the image and left-aligns the message with 14 dp of top
     * padding. No other setter resets the padding or gravity, so they persist afterwards.
     */
    public void setStatusView(String msg) {
        ivEmptyPage.setVisibility(GONE);
        tvMsg.setText(msg);
        tvMsg.setPadding(0, DisplayUtil.dip2px(14), 0, DisplayUtil.dip2px(0));
        tvMsg.setGravity(Gravity.START);
    }


    public void setLoading(String msg) {
        ivEmptyPage.setVisibility(GONE);
        tvMsg.setText(msg);
    }

    /**
     * The setError overloads are the only setters here that make the image visible again.
     */
    public void setError() {
        ivEmptyPage.setVisibility(VISIBLE);
    }
    public void setError(String msg) {
        ivEmptyPage.setVisibility(VISIBLE);
        tvMsg.setText(msg);
    }
    public void setError(String msg, int resId) {
        ivEmptyPage.setVisibility(VISIBLE);
        tvMsg.setText(msg);
        ivEmptyPage.setImageResource(resId);
    }

    /**
     * Replaces the container's layout params with full width, wrap-content height and the given
     * top margin, which is used as raw pixels with no unit conversion.
     */
    public void setStatusView(int drawable, String stateMsg, int marginTop) {
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = LayoutParams.WRAP_CONTENT;
        params.topMargin = marginTop;
        emptyView.setLayoutParams(params);

        ivEmptyPage.setImageResource(drawable);
        tvMsg.setText(stateMsg);
    }

}
