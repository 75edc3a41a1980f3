/*
 * start passes the item's id and URL. initView loads the URL into the WebView, and initData asks
 * InfoDetailPresenter for the item by id. The two bottom views go to onViewClicked: one opens the
 * comment list. The other sends a user without an access token to login, and otherwise opens a
 * CommentInputDialog whose text goes to presenter.comment. Each result is shown as a toast.
 */
package com.eltator.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.InfoDetailBean;
import com.eltator.gamebox.ui.game.presenter.InfoDetailPresenter;
import com.eltator.gamebox.ui.game.view.InfoDetailView;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.widget.CommentInputDialog;

/**
 * 资讯详情: the news page at the item's URL, with a bar to comment on it and to open its comments.
 */
public class InfoDetailActivity extends BaseActivity implements InfoDetailView {

    @BindView(R.id.web_view)
    WebView webView;

    InfoDetailPresenter presenter;
    /**
     * Read from the Intent, 0 when absent. It is used for the detail request, the comment list and
     * new comments.
     */
    int infoId;

    public static void start(Context context, int id, String url) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void initView() {
        infoId = getIntent().getIntExtra("id", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty URL leaves the page blank, but the detail request in initData still
        // runs.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
        presenter = new InfoDetailPresenter();
        presenter.attachView(this);
        presenter.getInfoDetail(infoId);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_comment, R.id.tv_all_comment})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_all_comment) {
            InfoCommentActivity.start(this, infoId);
        } else if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            LoginActivity.start(this);
        } else {
            // show returns the dialog, so the send listener can be set on it afterwards.
            CommentInputDialog dialog = (CommentInputDialog) CommentInputDialog.newInstance(null)
                    .setDimAmount(0.5F)
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
            dialog.setListener(new CommentInputDialog.OnSendListener() {
                @Override
                public void onSend(String value) {
                    // The outcome arrives in onCommentSuccess or onCommentFail.
                    presenter.comment(infoId, value);
                }
            });
        }
    }

    @Override
    public void onGetDataSuccess(InfoDetailBean info) {
    }

    @Override
    public void onGetDataFail(String message) {
        showCustomToast(message);
    }

    @Override
    public void onCommentSuccess(Object result) {
        showCustomToast("评论成功");
    }

    @Override
    public void onCommentFail(String message) {
        showCustomToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
