/*
 * Shows a bottom sheet that shares the given ShareBean as a web page, plus a cancel button. Wechat
 * and moments call shareWebpager with their platform name, while QQ and Weibo call their own
 * ShareManager methods. Every button closes the sheet right after its call. The bean is handed to
 * a constructor and kept only in a field, not in fragment arguments.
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

@SuppressLint("ValidFragment")
public class ShareFriendDialog extends BaseBottomDialog {

    /**
     * The ids are plain numbered ones; the field used in each handler below decides which platform
     * a view shares to.
     */
    @BindView(R.id.textView99)
    TextView mShareFriendsCircle;
    @BindView(R.id.textView100)
    TextView mShareWeChat;
    @BindView(R.id.textView98)
    TextView mShareqq;
    @BindView(R.id.textView97)
    TextView mShareWeiBo;
    @BindView(R.id.share_cancel)
    TextView mShareCancel;

    private ShareBean mShareBean;

    /**
     * With this constructor, which is also the one used when the fragment is recreated, mShareBean
     * is null and is passed on to ShareManager as is.
     */
    public ShareFriendDialog() {
    }

    /**
     * The bean is held only here, not saved in a Bundle, so it is lost if the fragment is
     * recreated.
     */
    public ShareFriendDialog(ShareBean data) {
        mShareBean = data;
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
        mShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // init receives the current context and bean on each click, and dismiss follows
                // without waiting on anything from ShareManager.
                ShareManager.getInstance().init(getContext(), mShareBean).shareWebpager(Wechat.NAME);
                dismiss();
            }
        });
        mShareFriendsCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().init(getContext(), mShareBean).shareWebpager(WechatMoments.NAME);
                dismiss();
            }
        });
        mShareqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().init(getContext(), mShareBean).shareQQWebPager();
                dismiss();
            }
        });
        mShareWeiBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().init(getContext(), mShareBean).shareSinaWeiboText();
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dialog_share_friend;
    }
}
