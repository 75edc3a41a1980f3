/*
 * In-app browser screen. Every public toUrl overload funnels into start, which packs the URL,
 * title, right-hand text and page-title flag into intent extras; subclasses can pass their own
 * class and reuse the same keys. initView reads those extras, fills the top bar and configures the
 * WebView, and initData then loads the URL into that view, so it needs initView to have run first.
 */
package com.eltator.gamebox.component.hybird;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.R;

/**
 * In-app browser: loads one address in a WebView under the top bar. The bar shows the given title,
 * or the page's own title when none is given and the caller asks for it, and the given right text.
 * Links open inside the screen, and Back first goes back through the pages.
 */
public class WebViewActivity extends BaseActivity {
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String RIGHT_TEXT = "rightText";
    private static final String PAGE_TITLE = "pageTitle";

    private WebView webView;
    private TextView tcTopBarTitle;

    public static void toUrl(Context context, String url) {
        // Defaults to showing the page's own title.
        toUrl(context, url, true);
    }

    /**
     * @param pageTitle whether the bar shows the page's own title
     */
    public static void toUrl(Context context, String url, boolean pageTitle) {
        // With no title, whether the bar follows the page title depends on pageTitle alone.
        start(context, WebViewActivity.class, url, null, null, pageTitle);
    }

    public static void toUrl(Context context, String url, String title) {
        toUrl(context, url, title, null);
    }

    public static void toUrl(Context context, String url, String title, String rightText) {
        // pageTitle is true here but has no effect when title is non-empty, because initView uses
        // the page title only when the given title is empty.
        start(context, WebViewActivity.class, url, title, rightText, true);
    }

    protected static void start(Context context, Class<? extends WebViewActivity> screen, String url,
                                  String title, String rightText, boolean pageTitle) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(RIGHT_TEXT, rightText);
        intent.putExtra(PAGE_TITLE, pageTitle);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        tcTopBarTitle = findViewById(R.id.tcTopBarTitle);
        tcTopBarTitle.setText(getIntent().getStringExtra(TITLE));
        String rightText = getIntent().getStringExtra(RIGHT_TEXT);
        // The right-hand text is set and made visible only when it is non-empty; otherwise the
        // view stays as the layout defines it.
        if (!TextUtils.isEmpty(rightText)) {
            TextView tvRightTitle = findViewById(R.id.tvRightTitle);
            tvRightTitle.setText(rightText);
            tvRightTitle.setVisibility(View.VISIBLE);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links loading in this WebView rather than handing
        // them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Title "Help" gives false whatever the flag; no title with the flag false also gives
        // false, leaving the bar empty; a missing flag counts as true.
        final boolean pageTitle = TextUtils.isEmpty(getIntent().getStringExtra(TITLE))
                && getIntent().getBooleanExtra(PAGE_TITLE, true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called for each page loaded, so the bar follows navigation as well as the first
                // page.
                if (pageTitle) {
                    tcTopBarTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the address from the intent once; later pages come from links inside the view.
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView's own history before closing the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
