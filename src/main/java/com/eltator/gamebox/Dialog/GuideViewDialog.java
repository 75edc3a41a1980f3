/*
 * Shows a full-screen guide overlay only the first time it is constructed. That first run writes a
 * stored flag and adds the inflated layout on top of the activity content, and a tap anywhere on
 * the overlay removes it. Any later construction finds the flag false and does nothing.
 */
package com.eltator.gamebox.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltator.commonlib.utils.SharedPreferencesUtil;
import com.eltator.gamebox.R;

/**
 * 新功能提示引导页
 */

public class GuideViewDialog {

    public GuideViewDialog(Context context) {
        // Points the preferences helper at the guide store before the flag is read.
        SharedPreferencesUtil.init(context, "guide", Context.MODE_PRIVATE);

        // The flag defaults to true, so it reads true until this code writes false; after that the
        // constructor returns early.
        if (!SharedPreferencesUtil.getInstance().getBoolean("isGuideFrist", true))
            return;
        // The flag is written before the overlay appears, so the guide counts as seen even if the
        // user never taps it.
        SharedPreferencesUtil.getInstance().putBoolean("isGuideFrist", false);
        LayoutInflater inflater = LayoutInflater.from(context);
        // context must be an Activity because it is cast to reach the window; the overlay goes
        // into the content frame.
        final ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Inflated without a parent, so the match-parent params set next take effect when it is
        // added.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_guideviewdialog, null, false);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        // Tapping the overlay takes it out of the content frame; nothing else here closes it.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decorView.removeView(rootView);
            }
        });
        decorView.addView(rootView);
    }
}
