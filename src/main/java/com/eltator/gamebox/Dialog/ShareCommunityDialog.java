/*
 * Share-only bottom-sheet dialog with WeChat, Moments, QQ, Weibo and cancel buttons. initView
 * attaches one anonymous listener per button. Each share listener initialises the ShareManager
 * singleton with the bean given to the constructor, runs that platform's share call and closes the
 * dialog. Cancel only closes it.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.shareandlogin.ShareManager;

/**
 * @description 分享弹框
 */
@SuppressLint("ValidFragment")
public class ShareCommunityDialog extends BaseBottomDialog {
    @BindView(R.id.shareCollect_circle_friends)
    TextView mShareFriends;
    @BindView(R.id.shareCollect_wechat)
    TextView mShareWechat;
    @BindView(R.id.shareCollect_QQ)
    TextView mShareQQ;
    @BindView(R.id.shareCollect_weibo)
    TextView mShareWeibo;

    @BindView(R.id.share_cancel)
    TextView mShareCancel;
    /**
     * Stays null when the no-argument constructor is used, and is then passed to ShareManager as
     * null on any share click.
     */
    private ShareBean mShareBean;

    /**
     * Leaves mShareBean unset; only the other constructor supplies content to share.
     */
    public ShareCommunityDialog() {
    }

    public ShareCommunityDialog(ShareBean shareBean) {
        this.mShareBean=shareBean;
    }

    @Override
    public int getLayoutId() {
        return  R.layout.view_dialog_share;
    }

    @Override
    public void initView() {
        initEvent();
    }

    private void initEvent() {
        mShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike ShareCollectDialog, no share_url check is made before sharing, and the
                // dialog closes right after the share call returns.
                ShareManager.getInstance().init(getContext(),mShareBean).shareWebpager(Wechat.NAME);
                dismiss();
            }
        });

        mShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().init(getContext(),mShareBean).shareWebpager(WechatMoments.NAME);
                dismiss();
            }
        });

        mShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().init(getContext(),mShareBean).shareQQWebPager();
                dismiss();
            }
        });

        mShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().init(getContext(),mShareBean).shareSinaWeiboText();
                dismiss();
            }
        });
    }
}
