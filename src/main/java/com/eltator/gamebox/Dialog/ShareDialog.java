/*
 * Shows a bottom sheet of four share targets plus cancel for the ShareBean passed in through the
 * fragment arguments. Each target calls ShareManager with a platform name and then closes the
 * dialog. For the Wechat and QQ targets, a GIF share icon is handled first: Glide downloads it, an
 * Rx chain copies it to a file under the bean's save path, and the bean's icon is replaced by that
 * local path before sharing. A progress dialog covers the download and copy and is stopped on
 * success or on failure.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltator.commonlib.utils.DialogUtil;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.BaseBottomDialog;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.shareandlogin.ShareManager;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.FileUtils;
import com.eltator.gamebox.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;

@SuppressLint("ValidFragment")
public class ShareDialog extends BaseBottomDialog {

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

    private ShareBean mShareBean;

    /**
     * Puts the bean in the arguments Bundle under "data", the key onCreate reads back. Keeping it
     * in arguments lets a fragment recreated through the no-argument constructor get the same bean
     * again.
     */
    public static ShareDialog newInstance(ShareBean data) {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Must stay public and empty so the fragment can be instantiated on restore; the bean arrives
     * only through the arguments.
     */
    public ShareDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mShareBean stays null, so the dialog has to be built through
        // newInstance before any share button is used.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mShareBean = (ShareBean) arguments.getSerializable("data");
        }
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
        // Wechat and QQ go through startGifShare, while moments and Weibo share directly, so only
        // these two get the GIF download path.
        mShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGifShare(Wechat.NAME);
            }
        });
        mShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(WechatMoments.NAME);
            }
        });
        mShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGifShare(QQ.NAME);
            }
        });
        mShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(SinaWeibo.NAME);
            }
        });
    }

    /**
     * A GIF URL starts the asynchronous download and copy, which calls startShare itself when the
     * local file is ready; any other icon is shared at once.
     */
    private void startGifShare(String platformName) {
        if (AppUtils.isGifUrl(mShareBean.getShare_icon())) {
            getImageFilePath(mShareBean.getShare_icon(), platformName);
        } else {
            startShare(platformName);
        }
    }

    /**
     * init gets the current context and bean on every call, so a bean whose icon was just swapped
     * for a local path is shared with that path.
     */
    private void startShare(String platformName) {
        ShareManager.getInstance().init(getContext(), mShareBean).shareImage(platformName);
        dismiss();
    }


    /**
     * Downloads the image and copies it to a local file under the save path,
     * then shares that local file with the given platform.
     */
    private void getImageFilePath(String shareUrl, String platform) {
        // The progress dialog opened here is closed in onNext, onError or onLoadFailed.
        DialogUtil.showCustomProgressDialog(getContext(), "图片处理中...");
        GlideApp.with(getContext())
                .downloadOnly()
                .load(shareUrl)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // just("") only triggers the chain; the copy runs inside map, on the
                        // schedulers set by the RxUtils transformer, and its result is the local
                        // path.
                        Observable.just("").map(new Function<String, String>() {
                            @Override
                            public String apply(String s) {
                                int index = shareUrl.lastIndexOf(".");
                                String type1 = shareUrl.substring(index);
                                String fileName = System.currentTimeMillis() + type1;
                                File saveFile = new File(mShareBean.getSavePath(), fileName);
                                FileUtils.fileChannelCopy(resource, saveFile);
                                return saveFile.getAbsolutePath();
                            }
                        }).compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String s) {
                                // If the dialog has been closed meanwhile, the result is dropped.
                                if (!isAdded()) {
                                    return;
                                }
                                DialogUtil.stopProgressDialog();
                                // The bean keeps the local path after this share, because its icon
                                // URL is overwritten.
                                mShareBean.setShare_icon(s);
                                startShare(platform);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a copy failure only the progress dialog is closed; nothing is
                                // shared and the sheet stays open.
                                if (isDetached()) {
                                    return;
                                }
                                DialogUtil.stopProgressDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed download also ends with just the progress dialog closed, no
                        // share and the sheet still open.
                        super.onLoadFailed(errorDrawable);
                        DialogUtil.stopProgressDialog();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dialog_share;
    }
}
