/*
 * Base for dialog fragments: it drops the title, builds the subclass's layout in onCreateView, and
 * sizes and places the window in onStart, the first point at which the dialog's window exists.
 * Subscriptions handed to addRxTask live until onDestroy; the view binding is released earlier, in
 * onDestroyView.
 */
package com.eltator.gamebox.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A dialog in the middle of the screen, four fifths of its width. It inflates getLayoutId(), binds
 * the views and then calls initView(); requests given to addRxTask end with the dialog.
 */
public abstract class BaseCenterDialog extends DialogFragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    private Unbinder unbinder;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for this style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after binding, so the bound fields are already set.
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The transparent background lets the layout's own shape show in place of the default
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A 1080-pixel-wide screen gives an 864-pixel-wide dialog.
        window.setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    protected void addRxTask(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound fields are released here.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // dispose rather than clear: afterwards the container disposes anything added to it at
        // once, so a late addRxTask call does not outlive the dialog.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
