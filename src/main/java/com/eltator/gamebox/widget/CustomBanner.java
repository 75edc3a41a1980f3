package com.eltator.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.eltator.gamebox.widget.banner.MZBannerView;

/**
 * The banner that the home, sign-in and ranking screens put in their layouts.
 */
public class CustomBanner extends MZBannerView {

    public CustomBanner(Context context) {
        super(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
