/*
 * Runs a compose screen for a text post with up to nine pictures or one video, then submits it
 * through the presenter. Picker results become PublishImgBean rows in a three-column grid, and
 * each row carries an upload type (1 picture, 2 video) and a state (3 waiting, 4 uploading, 5
 * done, 6 failed). Every rebind of the grid tries to start an upload for a waiting row, but the
 * isUpLoading flag lets only one run at a time. Each success or failure clears the flag and
 * refreshes the grid, so the next waiting row starts. Submitting is refused while the flag is set.
 */
package com.eltator.gamebox.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.eltator.commonlib.base.BaseActivity;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.R;
import com.eltator.gamebox.bean.PlaySaySendBean;
import com.eltator.gamebox.bean.PublishImgBean;
import com.eltator.gamebox.bean.UploadBean;
import com.eltator.gamebox.ui.publish.contract.PublishPlayTalkContract;
import com.eltator.gamebox.ui.publish.presenter.PublishPlayTalkPresenter;
import com.eltator.gamebox.uploadfile.FileUploadObserver;
import com.eltator.gamebox.uploadfile.UpLoadFileClient;
import com.eltator.gamebox.utils.CommonUtils;
import com.eltator.gamebox.utils.FileUtils;
import com.eltator.gamebox.utils.ToastUitl;
import com.eltator.gamebox.videoupload.TXUGCPublish;
import com.eltator.gamebox.videoupload.TXUGCPublishTypeDef;
import com.eltator.gamebox.widget.LoadingDialog;
import com.eltator.gamebox.widget.UpLoadStatusView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import top.zibin.luban.Luban;

public class PublishPlayTalkActivity extends BaseActivity<PublishPlayTalkPresenter> implements PublishPlayTalkContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rcvChooseImg)
    RecyclerView rcvChooseImg;
    @BindView(R.id.llChoosePicture)
    LinearLayout llChoosePicture;
    @BindView(R.id.llChooseVideo)
    LinearLayout llChooseVideo;
    @BindView(R.id.tcTopBarTitle)
    TextView tcTopBarTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.etPublishContent)
    EditText etPublishContent;
    /**
     * Backs the adapter, so removing from or adding to the adapter's data changes this list.
     */
    private List<PublishImgBean> listImg;
    private CommonAdapter<PublishImgBean> rcvChooseImgAdapter;
    /**
     * Matches the picker's result in onActivityResult; any other request code is ignored there.
     */
    private int REQUEST_CODE_CHOOSE = 1;
    private int chooseImgNum = 9;
    /**
     * These two flags are the current media mode and are set just before the picker opens.
     * onActivityResult reads them to choose between compressing pictures and reading video
     * metadata.
     */
    private boolean isChoosePicture = false;
    private boolean isChooseVideo = false;
    private TXUGCPublish mVideoPublish;
    private LoadingDialog loadingDialog;
    /**
     * Set when an upload starts and cleared by the success or failure callbacks; it serializes
     * uploads and blocks submitting.
     */
    private boolean isUpLoading = false;
    /**
     * Filled from the launching intent in initData and sent with either kind of submit.
     */
    private String mClbId = "";
    private boolean isClub = false;
    /**
     * Intent extra keys shared by the static startAction and initData.
     */
    private static String CLUBID="club_id";
    private static String ISCLUB="isclub";


    @Override
    protected int initLayoutId() {
        return R.layout.activity_publish_play_talk;
    }

    @Override
    protected void initView() {
        initBackBtn();
        tcTopBarTitle.setText("发表");
        loadingDialog = new LoadingDialog(this);
        listImg = new ArrayList<>();
        rcvChooseImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rcvChooseImgAdapter = new CommonAdapter<PublishImgBean>(mContext, R.layout.item_publish_choose_img, listImg) {
            @Override
            protected void convert(ViewHolder holder, PublishImgBean bean, int position) {
                // Runs for every row on each bind, so status views and upload starts follow the
                // bean's stored state rather than the view's history.
                holder.setVisible(R.id.ivDelImg, true);
                if (isChooseVideo) {
                    holder.setVisible(R.id.ivPlayVideo, true);
                } else {
                    holder.setVisible(R.id.ivPlayVideo, false);
                }
                holder.setOnClickListener(R.id.ivDelImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delImg(position);
                    }
                });
                // State 4 has no case, so a row that is uploading keeps whatever the status view
                // already shows.
                switch (bean.getUploadstate()) {
                    case 3:
                        ((UpLoadStatusView) holder.getView(R.id.upLoadStatusView)).setWaitUpLoad();
                        break;

                    case 5:
                        ((UpLoadStatusView) holder.getView(R.id.upLoadStatusView)).setUploadflish();
                        break;
                    case 6:
                        ((UpLoadStatusView) holder.getView(R.id.upLoadStatusView)).setUploadError();
                        break;

                }
                //开始执行上传即可
                if (bean.getUploadType() == 1) {
                    // Pictures start through initPbUpLoadView, which repeats the state and flag
                    // check itself.
                    initPbUpLoadView(((UpLoadStatusView) holder.getView(R.id.upLoadStatusView)), bean, position);
                } else if (bean.getUploadType() == 2) {
                    // Videos go to the presenter, which reports back through
                    // onPublishVideoProgress and onPublishComplete with the same view and
                    // position.
                    if (bean.getUploadstate() == 3 && !isUpLoading) {
                        isUpLoading = true;
                        mPresenter.UpLoadVideo(((UpLoadStatusView) holder.getView(R.id.upLoadStatusView)), bean, position);
                    }
                }
            }
        };
        rcvChooseImg.setAdapter(rcvChooseImgAdapter);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("发表");
    }

    /**
     * Entry point for other screens; the two extras are read back in initData, and isClub picks
     * which presenter call submits the post.
     */
    public static void  startAction(Context context,String clubId,boolean isClub){
        Intent intent=new Intent(context,PublishPlayTalkActivity.class);
        intent.putExtra(CLUBID,clubId);
        intent.putExtra(ISCLUB,isClub);
        context.startActivity(intent);
    }

    /**
     * Starts an image upload only for a row still in state 3 and only when no other upload is
     * running. The callbacks write to the bound item.
     */
    private void initPbUpLoadView(UpLoadStatusView view, PublishImgBean bean, int position) {
        Logger.e(bean.toString() + "---" + position);
        if (bean.getUploadstate() == 3 && !isUpLoading) {
            isUpLoading = true;
            FileUploadObserver observer = new FileUploadObserver<UploadBean>() {
                @Override
                public void onUpLoadSuccess(UploadBean baseBean) {
                    // Clearing the flag before notifyDataSetChanged matters, because the rebind is
                    // what lets the next row still in state 3 begin its upload.
                    isUpLoading = false;
                    view.setUploadflish();
                    // The stored URL is what the submit later sends for this row.
                    bean.setUrl(baseBean.getData().getInfo().getUrl());
                    bean.setUploadstate(5);
                    rcvChooseImgAdapter.notifyDataSetChanged();
                }

                @Override
                public void onUpLoadFail(String errorMsg) {
                    Logger.e(errorMsg);
                    view.setUploadError();
                    // A failed row moves to state 6 and is not retried by later rebinds, since
                    // only state 3 starts an upload.
                    bean.setUploadFinish(true);
                    bean.setUploadstate(6);
                    isUpLoading = false;
                    rcvChooseImgAdapter.notifyDataSetChanged();

                }

                @Override
                public void onProgress(final int progress) {
                    // Progress may arrive off the main thread, so the value passes through an io
                    // subscription and reaches the status view on the main thread; the row is
                    // marked uploading on the way.
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                            bean.setUploadstate(4);
                            emitter.onNext(progress);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(@NonNull Integer integer) throws Exception {
                                    if (view != null) {
                                        view.setUploadProgress(integer);
                                    }
                                }
                            });
                }
            };
            // Uploads the compressed file path stored on the bean, not the picker's uri.
            UpLoadFileClient.getInstance().upLoadFile(new File(bean.getPath()), observer);
        }

    }

    //点击删除
    private void delImg(int position) {
        // Refreshes the whole grid so the remaining rows rebind with their new positions.
        rcvChooseImgAdapter.getDatas().remove(position);
        rcvChooseImgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens the Matisse picker with a remaining quota; for example, four pictures already chosen
     * gives num 5.
     */
    private void startAction(Set<MimeType> mimeTypes, boolean isCapture, int num) {
        // A quota of zero or less means the limit is reached, which shows a toast instead of
        // opening the picker.
        if (num > 0) {
            Matisse.from(this)
                    .choose(mimeTypes, true)
                    .countable(true)
                    .capture(isCapture)
                    .captureStrategy(new CaptureStrategy(true, "com.eltator.gamebox.fileprovider"))
                    .maxSelectable(num)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new PicassoEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            ToastUitl.showLong("选择数量超过限制");
        }

    }

    @Override
    protected void initData() {
        // An absent club id leaves mClbId null, and isClub falls back to false.
        mClbId=getIntent().getStringExtra(CLUBID);
        isClub=getIntent().getBooleanExtra(ISCLUB,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result other than RESULT_OK and leaves the list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Logger.i(Matisse.obtainResult(data).toString());
            Logger.i(Matisse.obtainPathResult(data).toString());
            if (isChoosePicture) {
                // Compression with Luban runs on the io scheduler because get() works
                // synchronously; the rows are built back on the main thread.
                Flowable.just(Matisse.obtainPathResult(data))
                        .observeOn(Schedulers.io())
                        .map((new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(@NonNull List<String> list) throws Exception {
                                return Luban.with(mContext).load(list).get();
                            }
                        }))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(@NonNull List<File> list) {
                                Logger.e(list.toString());
                                // This local list shadows the field; the rows reach the adapter
                                // through addAll.
                                List<PublishImgBean> listImg = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    PublishImgBean publishImgBean = new PublishImgBean();
                                    // Pairs compressed file i with picker uri i, which relies on
                                    // both lists keeping the same order and length.
                                    publishImgBean.setUri(Matisse.obtainResult(data).get(i));
                                    publishImgBean.setPath(list.get(i).getPath());
                                    publishImgBean.setUploadType(1);
                                    publishImgBean.setUploadstate(3);
                                    listImg.add(publishImgBean);
                                }
                                rcvChooseImgAdapter.addAll(listImg);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) {
                                Logger.e(throwable.toString());
                            }
                        });
            } else if (isChooseVideo) {
                // Video rows are built on the calling thread without compression, keeping the
                // picked path for the upload.
                List<PublishImgBean> list = new ArrayList<>();
                for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(Matisse.obtainPathResult(data).get(i));
                    PublishImgBean info = new PublishImgBean();
                    info.setUri(Matisse.obtainResult(data).get(i));
                    info.setPath(Matisse.obtainPathResult(data).get(i));
                    info.setUploadType(2);
                    info.setUploadstate(3);
                    // Uses a frame from the video, saved to a file, as the row's thumbnail until
                    // upload finishes.
                    info.setThumb(FileUtils.saveBitmap(mContext, media.getFrameAtTime()));
                    String duration = CommonUtils.getVideoTime(Matisse.obtainPathResult(data).get(i));
                    // Keeps the part of the duration string before the first dot and divides it by
                    // 1000 with integer division; for example, "12345.0" gives "12".
                    String time = "" + Integer.parseInt(duration.substring(0, duration.indexOf("."))) / 1000;
                    info.setTime(time);
                    list.add(info);
                }
                rcvChooseImgAdapter.addAll(list);
            }
        }
    }


    @OnClick({R.id.llChoosePicture, R.id.llChooseVideo, R.id.tvRightTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llChoosePicture:
                // Pictures are allowed unless video mode is active with a row present, so an empty
                // list lets the mode switch.
                if (!isChooseVideo || rcvChooseImgAdapter.getDatas().size() == 0) {
                    if (rcvChooseImgAdapter.getDatas().size() < 9) {
                        isChoosePicture = true;
                        isChooseVideo = false;
                        // Asks only for what is left of nine; with seven rows the picker allows
                        // two more.
                        startAction(MimeType.ofImage(), true, 9 - rcvChooseImgAdapter.getDatas().size());
                    } else {
                        ToastUitl.showLong("最多只能选择9张图片");
                    }
                } else {
                    ToastUitl.showLong("不能同时选择多种类型");
                }
                break;
            case R.id.llChooseVideo:
                // With a video already in the list, 1 - size is 0, so startAction shows the limit
                // toast.
                if (!isChoosePicture || rcvChooseImgAdapter.getDatas().size() == 0) {
                    isChoosePicture = false;
                    isChooseVideo = true;
                    startAction(MimeType.ofVideo(), false, 1 - rcvChooseImgAdapter.getDatas().size());
                } else {
                    ToastUitl.showLong("不能同时选择多种类型");
                }
                break;

            case R.id.tvRightTitle:
                // Post text is required even when media is attached.
                if (TextUtils.isEmpty(etPublishContent.getText())) {
                    ToastUitl.showLong("请输入需要发表的内容！");
                    return;
                }
                if (isUpLoading) {
                    ToastUitl.showLong("文件上传中，请稍后");
                    return;
                }
                showProgress();
                // Club posts pass an access token and the club id; other posts pass the same id
                // last. Both send every row, whatever its state.
                if (isClub) {
                    mPresenter.postSend(AppConfig.get().getAccessToken(),mClbId, etPublishContent.getText().toString(), rcvChooseImgAdapter.getDatas());

                } else {
                    mPresenter.playSaySend( etPublishContent.getText().toString(),rcvChooseImgAdapter.getDatas(),mClbId);

                }

                break;
        }
    }

    @Override
    public void playSaySendSucc(PlaySaySendBean.DataBean bean) {
        // Success closes the screen, and the composed content is discarded with it.
        dismissProgress();
        ToastUitl.showLong("发表成功");
        finish();
    }

    @Override
    public void onComplete() {
        // Closes both the base progress indicator and the local loading dialog.
        dismissProgress();
        loadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onPublishVideoProgress(long uploadBytes, long totalBytes, UpLoadStatusView view, int position) {
        // The position comes from when the upload started and is used as-is against the current
        // list.
        if (rcvChooseImgAdapter != null && rcvChooseImgAdapter.getDatas() != null && rcvChooseImgAdapter.getDatas().size() > 0) {
            rcvChooseImgAdapter.getDatas().get(position).setUploadstate(4);
            rcvChooseImgAdapter.getDatas().get(position).setSize(String.valueOf(CommonUtils.bytes2kb(totalBytes)));
            // Converts bytes to a percentage; for example, 512 of 2048 bytes gives 25.
            int progress = (int) ((float) uploadBytes / totalBytes * 100);
            view.setUploadProgress(progress);
        }
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result, UpLoadStatusView view, int position) {
        if (rcvChooseImgAdapter != null && rcvChooseImgAdapter.getDatas() != null && rcvChooseImgAdapter.getDatas().size() > 0) {
            // A zero return code counts as success; any other value marks the row failed.
            if (result.retCode == 0) {
                isUpLoading = false;
                view.setUploadflish();
                rcvChooseImgAdapter.getDatas().get(position).setUrl(result.videoURL);
                // Replaces the local frame thumbnail with the cover URL returned by the upload.
                rcvChooseImgAdapter.getDatas().get(position).setThumb(result.coverURL);
                rcvChooseImgAdapter.getDatas().get(position).setUploadstate(5);
                rcvChooseImgAdapter.notifyDataSetChanged();

            } else {
                view.setUploadError();
                rcvChooseImgAdapter.getDatas().get(position).setUploadFinish(true);
                rcvChooseImgAdapter.getDatas().get(position).setUploadstate(6);
                isUpLoading = false;
                rcvChooseImgAdapter.notifyDataSetChanged();

            }
        } else {
            // With the list empty there is no row to update, but the flag still clears so that
            // submitting is possible again.
            isUpLoading = false;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Hands each presenter subscription to the base class for tracking.
        addRxTask(disposable);
    }

    @Override
    public void _onError(String error) {
        // Errors are only shown; any progress indicator opened by submit is left as it is.
        ToastUitl.showLong(error);
    }
}
