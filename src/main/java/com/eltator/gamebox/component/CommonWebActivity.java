package com.eltator.gamebox.component;

import android.content.Context;

import com.eltator.gamebox.component.hybird.WebViewActivity;

/**
 * The in-app browser as the game-token screens open it: a page under a given title.
 */
public class CommonWebActivity extends WebViewActivity {

    public static void startAct(Context context, String url, String title) {
        start(context, CommonWebActivity.class, url, title, null, true);
    }
}
