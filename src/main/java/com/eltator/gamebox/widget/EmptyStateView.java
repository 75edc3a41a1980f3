/*
 * A LinearLayout that inflates an image, a message text and a spacer view, then offers setters
 * that switch these between loading, error and message-only states. Each constructor stores the
 * context and runs initView, which must finish before any setter, since every setter dereferences
 * the looked-up children. Loading and message-only states hide the image, the error variants show
 * it again, and setLoadMode toggles the spacer.
 */
package com.eltator.gamebox.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltator.gamebox.R;
import com.eltator.gamebox.utils.DisplayUtil;

public class EmptyStateView extends LinearLayout {
    private ImageView ivEmptyPage;
    /**
     * Kept only to build the LayoutInflater in initView.
     */
    private Context mContext;
    private TextView tvMsg;
    private View spaceView;

    public ImageView getIvEmptyPage() {
        return ivEmptyPage;
    }

    public void setIvEmptyPage(int resId) {
        this.ivEmptyPage.setImageResource(resId);
    }

    public TextView getTvMsg() {
        return tvMsg;
    }

    public void setLoadStateMsg(String msg) {
        tvMsg.setText(msg);
    }

    public EmptyStateView(Context context) {
        super(context);
        mContext = context;
        initView();

    }

    public EmptyStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EmptyStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        // Attaching to this view makes the inflated children its own, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_load_empty_stateview, this, true);
        ivEmptyPage = findViewById(R.id.ivEmptyPage);
        tvMsg = findViewById(R.id.tvMsg);
        spaceView = findViewById(R.id.View_Space);
    }

    /**
     * 设置加载状态图标以及文案
     */
    public void setStatusView(@DrawableRes int id, String msg) {
        // Visibility is left unchanged, so if an earlier state hid the image, it stays hidden even
        // though its resource changes.
        ivEmptyPage.setImageResource(id);
        tvMsg.setText(msg);
    }

    public void setStatusView(String msg) {
        ivEmptyPage.setVisibility(GONE);
        tvMsg.setText(msg);
        // The padding from DisplayUtil.px2dip(345) stays on the text, because no other setter
        // resets it.
        tvMsg.setPadding(0, DisplayUtil.px2dip(345), 0, DisplayUtil.px2dip(345));
    }

    public void setLoading(String msg) {
        ivEmptyPage.setVisibility(GONE);
        tvMsg.setText(msg);
    }

    /**
     * Only the image is shown again; the text and image resource from the previous state stay as
     * they were.
     */
    public void setError() {
        ivEmptyPage.setVisibility(VISIBLE);
    }

    public void setError(String msg) {
        ivEmptyPage.setVisibility(VISIBLE);
        tvMsg.setText(msg);
    }

    public void setError(String msg, @DrawableRes int id) {
        ivEmptyPage.setVisibility(VISIBLE);
        tvMsg.setText(msg);
        ivEmptyPage.setImageResource(id);
    }

    /**
     * 显示或隐藏底部留白区域
     */
    public void setLoadMode(boolean loadMoreMode) {
        // True shows the spacer and false removes it from layout with GONE, not INVISIBLE.
        if (loadMoreMode) {
            spaceView.setVisibility(VISIBLE);
        } else {
            spaceView.setVisibility(GONE);
        }
    }
}
