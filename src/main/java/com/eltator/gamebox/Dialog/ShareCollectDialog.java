/*
 * Bottom-sheet dialog built around one ShareBean. It shares the bean's page to WeChat, Moments, QQ
 * or Weibo through ShareManager, copies its share URL, and adds it to or removes it from the
 * user's collection. When the bean's auth is 1, it also offers post actions for pinning, headline,
 * hiding and deleting. initView reads the bean once to set visibility and button labels from its
 * collect flag and status bits, then registers this class as click listener so onClick can
 * dispatch by view id. Collect and post actions each run one Api request on the io scheduler and
 * handle the result on the main thread, where the dialog closes, shows a toast and notifies
 * CollectListern or OnStatusChangeListener.
 */
package com.eltator.gamebox.Dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.eltator.commonlib.base.BaseActivity;
import com.eltator.commonlib.utils.ToastUtils;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.base.BaseBottomDialog;
import com.eltator.gamebox.baserx.GetDataObserver;
import com.eltator.gamebox.bean.BaseSucBean;
import com.eltator.gamebox.bean.PostStatusBean;
import com.eltator.gamebox.bean.ShareBean;
import com.eltator.gamebox.shareandlogin.ShareManager;
import com.eltator.gamebox.ui.loginandregister.login.LoginActivity;
import com.eltator.gamebox.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 分享弹框
 */
@SuppressLint("ValidFragment")
public class ShareCollectDialog extends BaseBottomDialog implements View.OnClickListener {
    @BindView(R.id.shareCollect_circle_friends)
    TextView mShareCollectCircleFriends;
    @BindView(R.id.shareCollect_wechat)
    TextView mShareCollectWechat;
    @BindView(R.id.shareCollect_QQ)
    TextView mShareQQ;
    @BindView(R.id.shareCollect_weibo)
    TextView mShareWeibo;
    @BindView(R.id.shareCollect_report)
    TextView mShareReport;
    /**
     * Shown in place of the report button when the bean is the user's own; it opens the same
     * delete confirmation (type 4) as share_delete.
     */
    @BindView(R.id.share_mine_delete)
    TextView mShareMineDelete;
    @BindView(R.id.shareCollect_chaining)
    TextView mShareCollectChaining;
    @BindView(R.id.shareCollect_collect)
    TextView mShareCollectCollect;
    /** 权益编辑部分 **/
    @BindView(R.id.ll_permissions)
    LinearLayout mPermissionsEdite;
    @BindView(R.id.share_cancel)
    TextView mShareCancel;
    @BindView(R.id.share_delete)
    TextView mShareDelete;
    @BindView(R.id.share_hide)
    TextView mShareHide;
    @BindView(R.id.share_top)
    TextView mShareTop;
    @BindView(R.id.share_hot)
    TextView mShareHot;
    /**
     * Its LinearLayout weight is written back as 2 in initView only when the collect button is
     * hidden.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Made visible together with the permissions row by setmPermissionsEdite.
     */
    @BindView(R.id.view3)
    View viewLine;

    /**
     * Collected flag copied from the bean in initView; 1 makes the collect button read "取消收藏" and
     * a click call cancelCollect, any other value reads "收藏" and calls addCollect. It is only
     * assigned in initView, and every collect result dismisses the dialog.
     */
    private int mIs_collect;
    /**
     * Read by initView and every click handler, so it must be non-null before the view is
     * initialised.
     */
    private ShareBean mShareBean;

    /**
     * Optional; when null, a successful collect or cancel request only dismisses and shows a
     * toast.
     */
    private CollectListern collectListern;

    public void setCollectListern(CollectListern collectListern) {
        this.collectListern = collectListern;
    }

    /**
     * 收藏或取消收藏成功的回调
     */
    public interface CollectListern {
        void collectSucc();

        void collectCancelSucc();
    }

    /**
     * Optional receiver of the status the server returns after a post action; it is called only
     * when the response carries both data and info.
     */
    private OnStatusChangeListener onStatusChangeListener;

    public interface OnStatusChangeListener {
        void onStatusChanged(int status);
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    public TextView getShareCollectCircleFriends() {
        return mShareCollectCircleFriends;
    }

    public TextView getShareCollectWechat() {
        return mShareCollectWechat;
    }

    public TextView getShareCollectChaining() {
        return mShareCollectChaining;
    }

    public TextView getShareCollectCollect() {
        return mShareCollectCollect;
    }

    public TextView getShareCancel() {
        return mShareCancel;
    }

    /**
     * The bean is kept as given and read later by initView and the click handlers, so changes made
     * to it before the dialog is shown are seen.
     */
    public ShareCollectDialog(ShareBean shareBean) {
        this.mShareBean = shareBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dialog_share_collect;
    }

    @Override
    public void initView() {
        mIs_collect = mShareBean.getIs_collect();
        // isHideCollect removes the collect button from the layout; isMine swaps the report button
        // for the own-delete button.
        mShareCollectCollect.setVisibility(mShareBean.isHideCollect() ? View.GONE : View.VISIBLE);
        if (mShareBean.isMine()) {
            mShareMineDelete.setVisibility(View.VISIBLE);
            mShareReport.setVisibility(View.GONE);
        }

        // The weight is set to 1 first, but the params are handed back to the view only in the
        // hidden-collect branch, where tvLeft ends up with weight 2.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLeft.getLayoutParams();
        layoutParams.weight = 1;
        if (mShareBean.isHideCollect()) {
            layoutParams.weight = 2;
            tvLeft.setLayoutParams(layoutParams);
        }

        if (mIs_collect == 1) {
            mShareCollectCollect.setText("取消收藏");
        } else {
            mShareCollectCollect.setText("收藏");
        }

        // Only an auth of exactly 1 reveals the post-action row; any other value leaves it as the
        // layout defines it.
        if (1 == mShareBean.getAuth()) {
            setmPermissionsEdite();
        }

        // bit 4: headline ("头条")
        if ((mShareBean.getStatus() & 4) == 4) {
            // Example: status 0x14 (20) has both bits set, so this reads "取消头条" and the pin button
            // reads "取消置顶"; status 0x10 gives "头条" here, because 0x10 & 4 is 0. These labels later
            // become the confirmation titles.
            mShareTop.setText("取消头条");
        } else {
            mShareTop.setText("头条");
        }

        // bit 0x10: pinned ("置顶")
        if ((mShareBean.getStatus() & 0x10) == 0x10) {
            mShareHot.setText("取消置顶");
        } else {
            mShareHot.setText("置顶");
        }

        int hotBit = mShareBean.getStatus() & 0x10;
        Log.d("", "initView: " + hotBit);
        // initEvent is only called from here, so no button reacts to clicks before initView has
        // run.
        initEvent();
    }

    /**
     * 设置权益编辑按钮
     */
    public void setmPermissionsEdite() {
        // Being public, this can also be called from outside initView, revealing the post actions
        // regardless of auth.
        mPermissionsEdite.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The four share cases refuse when share_url is null, showing a toast and leaving the
        // dialog open. Otherwise they initialise the ShareManager singleton with this bean, start
        // the platform share and close the dialog.
        switch (v.getId()) {
            case R.id.shareCollect_circle_friends:
                if (mShareBean.getShare_url() == null) {
                    showToast("分享的內容不存在");
                    return;
                }
                ShareManager.getInstance().init(getContext(), mShareBean).shareWebpager(WechatMoments.NAME);
                dismiss();
                break;
            case R.id.shareCollect_wechat:
                if (mShareBean.getShare_url() == null) {
                    showToast("分享的內容不存在");
                    return;
                }
                ShareManager.getInstance().init(getContext(), mShareBean).shareWebpager(Wechat.NAME);
                dismiss();
                break;
            case R.id.shareCollect_QQ:
                if (mShareBean.getShare_url() == null) {
                    showToast("分享的內容不存在");
                    return;
                }
                ShareManager.getInstance().init(getContext(), mShareBean).shareQQWebPager();
                dismiss();
                break;
            case R.id.shareCollect_weibo:
                if (mShareBean.getShare_url() == null) {
                    showToast("分享的內容不存在");
                    return;
                }
                ShareManager.getInstance().init(getContext(), mShareBean).shareSinaWeiboText();
                dismiss();
                break;
            case R.id.shareCollect_collect:
                // Collecting needs a non-empty access token from AppConfig; without one,
                // LoginActivity opens and the dialog stays up. The requests themselves send the
                // token from SPUtils.
                if (TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
                    LoginActivity.start(getActivity());
                    return;
                }
                if (mIs_collect == 1) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.shareCollect_chaining:
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", mShareBean.getShare_url()));
                showToast("复制成功");
                dismiss();
                break;
            case R.id.shareCollect_report:
                showToast("举报成功");
                dismiss();
                break;
            // Both delete buttons share confirmation type 4.
            case R.id.share_mine_delete:
            case R.id.share_delete:
                displayConfirmDialog("删除确认", "确定要删除此条内容？", 4);
                break;
            case R.id.share_hide:
                displayConfirmDialog("隐藏确认", "确定要隐藏此条内容？", 3);
                break;
            case R.id.share_top:
                // The title and question reuse the button's current label, e.g. a label of "头条"
                // gives the title "头条确认", so the text follows the status bits read in initView.
                String text = mShareTop.getText().toString();
                displayConfirmDialog(text + "确认", "确定要将此条内容" + text + "？", 2);
                break;
            case R.id.share_hot:
                String text2 = mShareHot.getText().toString();
                displayConfirmDialog(text2 + "确认", "确定要将此条内容" + text2 + "？", 1);
                break;
            case R.id.share_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 隐藏　/　删除　显示确认弹框
     * type
     * 1 -- 置顶
     * 2 -- 头条
     * 3 -- 隐藏
     * 4 -- 删除
     **/
    private void displayConfirmDialog(String positiveText, String contentText, int type) {
        BaseDialog baseDialog = new BaseDialog(positiveText, contentText, "确定", "取消");
        // getActivity() is dereferenced here, so the dialog must still be attached when a
        // post-action button is clicked.
        baseDialog.show(getActivity().getSupportFragmentManager(), null);
        baseDialog.setPositiveOnClickListener(new BaseDialog.PositiveOnClickListener() {
            @Override
            public void PositiveOnClick() {
                // The confirmation closes at once; this sheet closes later, when the request
                // succeeds or fails.
                baseDialog.dismiss();
                // Maps the confirmation type to the code sent to operationPost. Type 1 sends 3
                // when pin bit 0x10 is set and 1 otherwise; type 2 sends 8 when headline bit 4 is
                // set and 6 otherwise; hide sends 7; delete sends 2. The bits are read from the
                // bean at confirmation time, the same bits initView used for the labels.
                switch (type) {
                    case 1:
                        if ((mShareBean.getStatus() & 0x10) == 0x10) {
                            setPostStutas(3);
                        } else {
                            setPostStutas(1);
                        }
                        break;
                    case 2:
                        if ((mShareBean.getStatus() & 4) == 4) {
                            setPostStutas(8);
                        } else {
                            setPostStutas(6);
                        }
                        break;
                    case 3:
                        setPostStutas(7);
                        break;
                    case 4:
                        setPostStutas(2);
                        break;
                }
            }
        });
    }

    private void initEvent() {
        mShareCollectCircleFriends.setOnClickListener(this);
        mShareCollectWechat.setOnClickListener(this);
        mShareQQ.setOnClickListener(this);
        mShareWeibo.setOnClickListener(this);
        mShareCollectChaining.setOnClickListener(this);
        mShareCollectCollect.setOnClickListener(this);
        mShareReport.setOnClickListener(this);
        mShareHot.setOnClickListener(this);
        mShareTop.setOnClickListener(this);
        mShareHide.setOnClickListener(this);
        mShareDelete.setOnClickListener(this);
        mShareMineDelete.setOnClickListener(this);
        mShareCancel.setOnClickListener(this);
    }

    /**
     * 收藏
     */
    public void addCollect() {
        // Sends the SPUtils user token with the bean's type and source id. A result goes to
        // collectSuc and an error to collectFail, and both of them dismiss the dialog.
        Api.getDefault().collectAdd(SPUtils.getUserToken(getContext())
                , mShareBean.getType(), mShareBean.getSource_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseSucBean>() {
                    @Override
                    protected void _onNext(BaseSucBean next) {
                        collectSuc();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The Disposable goes to the base dialog's addRxTask after the parent
                        // observer has seen it.
                        addRxTask(d);
                    }

                    @Override
                    public void _onError(String msg) {
                        // The parent's error handling runs first, then this dialog closes and
                        // shows the message.
                        super._onError(msg);
                        collectFail(msg);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect() {
        // Mirrors addCollect against collectCancel, routing results to cancelCollectSuc and
        // cancelCollectFail.
        Api.getDefault().collectCancel(SPUtils.getUserToken(getContext())
                , mShareBean.getType(), mShareBean.getSource_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<BaseSucBean>() {
                    @Override
                    protected void _onNext(BaseSucBean next) {
                        cancelCollectSuc();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addRxTask(d);
                    }

                    @Override
                    public void _onError(String msg) {
                        super._onError(msg);
                        cancelCollectFail(msg);
                    }
                });
    }

    /**
     * The post id is sent as a string, and the code comes from displayConfirmDialog, which only
     * passes 1, 2, 3, 6, 7 or 8.
     */
    private void setPostStutas(int stutas) {
        Api.getDefault().operationPost(SPUtils.getUserToken(getContext())
                , mShareBean.getShare_postId() + "", stutas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDataObserver<PostStatusBean>() {
                    @Override
                    protected void _onNext(PostStatusBean next) {
                        // Code 2 (delete) with an attached activity shows "删除成功"; every other
                        // code, or a delete after the activity is gone, shows "操作成功".
                        if (stutas == 2 && getActivity() != null) {
                            ToastUtils.showCustomToast(getActivity(), "删除成功");
                        } else {
                            ToastUtils.showCustomToast(getActivity(), "操作成功");
                        }
                        setPostStatusSuc(next);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addRxTask(d);
                    }

                    @Override
                    public void _onError(String msg) {
                        super._onError(msg);
                        setPostStatusFail(msg);
                    }
                });
    }

    private void setPostStatusFail(String msg) {
        dismiss();
        showToast(msg);
    }

    /**
     * Dismisses first, then returns quietly when data or info is missing, so the listener only
     * receives a status the server actually sent back.
     */
    private void setPostStatusSuc(PostStatusBean next) {
        dismiss();
        if (next.getData() == null) {
            return;
        }
        PostStatusBean.DataBean.InfoBean infoBean = next.getData().getInfo();
        if (infoBean == null) {
            return;
        }
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onStatusChanged(infoBean.getStatus());
        }
    }

    /**
     * The listener is told before the dialog is dismissed and the toast is shown.
     */
    private void cancelCollectSuc() {
        if (collectListern != null) {
            collectListern.collectCancelSucc();
        }
        dismiss();
        getActivity();
        showToast("取消收藏成功");
    }

    /**
     * Both failure handlers close the dialog and show the server's message unchanged.
     */
    private void cancelCollectFail(String msg) {
        dismiss();
        showToast(msg);
    }

    private void collectFail(String msg) {
        dismiss();
        showToast(msg);
    }

    private void collectSuc() {
        if (collectListern != null) {
            collectListern.collectSucc();
        }
        dismiss();
        showToast("收藏成功");
    }

    /**
     * The host activity must be a BaseActivity: any other host throws ClassCastException here, and
     * a detached dialog gets null and throws NullPointerException.
     */
    private void showToast(String msg) {
        ((BaseActivity) getActivity()).showCustomToast(msg);
    }
}
