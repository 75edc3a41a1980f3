/*
 * Stand-in for MultipleStatusView (com.classic.common), which no registry serves: written for this
 * project from its callers, with only the members that they use.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows either its content children or one status view: loading, empty, error or no network. The
 * status views are made in code unless the caller passes its own. The retry listener gets clicks on
 * the view with the app's id error_retry_view or no_network_retry_view; the built-in error and
 * no-network views carry those ids themselves.
 */
public class MultipleStatusView extends RelativeLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        LayoutParams params = null;
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
        }
        show(loadingView, params, null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = text("暂无数据", null);
        }
        show(emptyView, null, null);
    }

    public void showEmpty(View view, ViewGroup.LayoutParams params) {
        emptyView = replace(emptyView, view);
        show(emptyView, params, null);
    }

    public void showError() {
        if (errorView == null) {
            errorView = text("加载失败，点击重试", "error_retry_view");
        }
        show(errorView, null, "error_retry_view");
    }

    public void showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = text("网络异常，点击重试", "no_network_retry_view");
        }
        show(noNetworkView, null, "no_network_retry_view");
    }

    public void showNoNetwork(int layoutId, ViewGroup.LayoutParams params) {
        showNoNetwork(LayoutInflater.from(getContext()).inflate(layoutId, null), params);
    }

    public void showNoNetwork(View view, ViewGroup.LayoutParams params) {
        noNetworkView = replace(noNetworkView, view);
        show(noNetworkView, params, "no_network_retry_view");
    }

    /** Hides the status views and shows every other child. */
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isStatusView(child) ? GONE : VISIBLE);
        }
    }

    private boolean isStatusView(View view) {
        return view == loadingView || view == emptyView || view == errorView || view == noNetworkView;
    }

    private View replace(View old, View view) {
        if (old != null && old != view) {
            removeView(old);
        }
        return view;
    }

    private TextView text(String text, String retryIdName) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        if (retryIdName != null) {
            view.setId(appId(retryIdName));
        }
        return view;
    }

    private int appId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    /** Adds the status view if needed, shows only it, and hands its retry view the retry listener. */
    private void show(View view, ViewGroup.LayoutParams params, String retryIdName) {
        if (view.getParent() != this) {
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addView(view, params);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
        if (retryIdName != null) {
            View retry = view.findViewById(appId(retryIdName));
            if (retry != null) {
                retry.setOnClickListener(onRetryClickListener);
            }
        }
    }
}
