/*
 * Drives a post detail screen. Each public method builds a request, adds the stored access token
 * when one exists, and runs it through Api on an IO thread, bound to the activity's DESTROY event.
 * Results reach the PostDetailView callbacks on the main thread. getCommentList shares curPage and
 * hasMoreData with setCurPage, which resets them for a refresh. Image comments go from
 * sendImagComment through uploadFileList, uploadFileObservable and buildRequestBody, and the
 * uploaded URLs and sizes are then passed to comment.
 */
package com.eltator.gamebox.ui.post.presenter;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.eltator.commonlib.utils.Util;
import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.GApplication;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.PlayConfigBean;
import com.eltator.gamebox.bean.PostDetailBean;
import com.eltator.gamebox.bean.PostImageReq;
import com.eltator.gamebox.bean.UploadRespBean;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.ui.post.view.PostDetailView;
import com.eltator.gamebox.utils.AppUtils;
import com.eltator.gamebox.utils.BitmapUtils;
import com.eltator.gamebox.utils.CollectionUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RxUtils;
import com.tencent.cos.xml.utils.MD5Utils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostDetailPresenter extends BaseActPresenter<PostDetailView> {
    /**
     * Page number for the next comment request. It starts at 1 and rises only after a successful
     * page, so a refresh must call setCurPage first.
     */
    private int curPage = 1;
    /**
     * Cleared once a comment page comes back shorter than AppConfig.PAGE_SIZE. A null list leaves
     * it unchanged.
     */
    private boolean hasMoreData = true;

    /**
     * Number of uploads finished in the current uploadFileList run. It is the numerator of the
     * percentage sent to onSendImageProgress.
     */
    private int curSize = 0;


    /**
     * Fetches the play configuration and passes its info and score to the view. Errors report the
     * throwable's message.
     */
    public void getSendIntegralList() {
        Api.getDefault().playConfig(AppConfig.get().getAccessToken())
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<PlayConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PlayConfigBean bean) {
                        // A null bean or null data is dropped without any view callback, so the
                        // view gets neither success nor failure.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }

                        getMvpView().onGetIntegralInfoSuccess(bean.getData().getInfo(), bean.getData().getScore());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onGetIntegralInfoFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests one page of top-level comments (parent_id 0) for item id of business type 2 in the
     * given sort order, using curPage as the page number.
     */
    public void getCommentList(int id, int sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);
        params.put("page_size", AppConfig.PAGE_SIZE);
        params.put("business", 2);
        params.put("business_id", id);
        params.put("parent_id", 0);
        params.put("sort", sort);
        // Without a stored token the field is left out entirely, not sent empty.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getCommentList(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<PageInfoBean, CommentBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onGetCommentListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, CommentBean> response) {
                        // If PAGE_SIZE were 10, a page of 7 ends paging. A full page of 10 keeps
                        // hasMoreData true, so one more request is made, and it may return
                        // nothing.
                        if (response.list != null && response.list.size() < AppConfig.PAGE_SIZE) {
                            hasMoreData = false;
                        }
                        getMvpView().onGetCommentListSuccess(response.info, response.list);
                        // The page advances only after the view has the data. A failed request
                        // leaves curPage unchanged, so a retry asks for the same page.
                        curPage++;
                    }
                });

    }

    /**
     * Text-only form, which passes null images so no images field is sent.
     */
    public void comment(int parentId, int id, int replyId, String content, boolean replyComment, int replayPos) {
        comment(parentId, id, replyId, content, replyComment, null, replayPos);
    }

    /**
     * Posts a comment or reply on business 2 item id. Only replyId, content and the token are
     * sent. parentId, replyComment and replayPos are handed back with the created CommentBean to
     * onCommentSuccess so the view can place the new entry.
     */
    public void comment(int parentId, int id, int replyId, String content, boolean replyComment, List images, int replayPos) {
        Map<String, Object> params = new HashMap<>();
        params.put("business", 2);
        params.put("business_id", id);
        params.put("content", content);
        params.put("reply_id", replyId);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        if (images != null) {
            // The image list is turned into a JSON string and stored as a string value inside the
            // outer JSON body, so it is encoded twice.
            params.put("images", JsonUtils.toJson(images));

        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().commentVideo(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<CommentBean, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        e.printStackTrace();
                        getMvpView().onCommentFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<CommentBean, Object> response) {
                        getMvpView().onCommentSuccess(parentId, replyComment, replayPos, response.info);
                    }
                });
    }

    /**
     * Loads the post by post_id and hands the response's playUsers and info to the view.
     */
    public void getPostDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", id);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().getPostDetail(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<PostDetailBean, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        LogUtil.d("onFail");
                        e.printStackTrace();
                        getMvpView().onGetDataListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PostDetailBean, Object> response) {
                        getMvpView().onGetDataListSuccess(response.playUsers, response.info);
                    }
                });
    }


    /**
     * Sends the like state through the Api call's own parameters rather than a JSON body, and
     * without the token. On a non-null response the view gets true and pos, whatever isLike was.
     */
    public void likeUp(String business, int businessId, int isLike, int pos) {
        Api.getDefault().likeUp(business, businessId, isLike)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onLikeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> response) {
                        if (response == null) {
                            return;
                        }
                        getMvpView().onLikeSuccess(true, pos);
                    }
                });
    }


    /**
     * Deletes comment id. pos and childPosition are not sent and are only returned to the view
     * with the result.
     */
    public void deleteComment(int id, int pos, int childPosition) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().deleteComment(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, CommentBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onDeleteCommentFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, CommentBean> response) {
                        if (response == null) {
                            return;
                        }
                        // Takes the first item of the response list, or null when the list is null
                        // or empty.
                        CommentBean info = CollectionUtils.isNullOrEmpty(response.list) ? null : response.list.get(0);
                        getMvpView().onDeleteCommentSuccess(pos, childPosition, info);
                    }
                });
    }


    /**
     * Gives score points to userId for business 2 item videoId. On success the view receives the
     * same score that was sent.
     */
    public void sendIntegral(int videoId, int score, int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("business", 2);
        params.put("business_id", videoId);
        params.put("value", score);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().sendIntegral(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onSendIntegralFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> response) {
                        getMvpView().onSendIntegralSuccess(score);
                    }
                });
    }


    /**
     * Follows userId. It shares onSubscribeSuccess and onSubscribeFail with cancelSubscribeUser,
     * and the boolean (true here, false there) tells the two apart.
     */
    public void subscribeUser(int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().subscribeUser(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onSubscribeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> response) {
                        getMvpView().onSubscribeSuccess(true);
                    }
                });
    }


    public void cancelSubscribeUser(int playUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", playUserId);
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        RequestBody body = Api.createRequestBody(JsonUtils.toJson(params));
        Api.getDefault().cancelSubscribeUser(body)
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onSubscribeFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> response) {
                        getMvpView().onSubscribeSuccess(false);
                    }
                });
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }


    public int getCurPage() {
        return curPage;
    }

    /**
     * Also sets hasMoreData back to true, so setCurPage(1) lets loading start again after the end
     * was reached.
     */
    public void setCurPage(int curPage) {
        this.hasMoreData = true;
        this.curPage = curPage;
    }


    /**
     * With no images this falls straight through to the text comment. Otherwise every file is
     * uploaded first, and the comment is posted only after all uploads finish.
     */
    public void sendImagComment(int parentId, int id, int replyId, String content, boolean replyComment, List<String> imgList, int replayPos) {
        if (imgList == null || imgList.isEmpty()) {
            comment(parentId, id, replyId, content, replyComment, replayPos);
            return;
        }
        uploadFileList(imgList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<List<UploadRespBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<UploadRespBean> uploadRespBeans) {
                        // An empty upload result is treated as a failure and routed to the same
                        // onError handler.
                        if (CollectionUtils.isNullOrEmpty(uploadRespBeans)) {
                            onError(null);
                            return;
                        }
                        // The images follow the order the uploads emitted results. Because flatMap
                        // interleaves its inner streams, this can differ from the order of
                        // imgList.
                        List<PostImageReq> images = new ArrayList<>();
                        for (int i = 0; i < uploadRespBeans.size(); i++) {
                            PostImageReq image = new PostImageReq();
                            image.setUrl(uploadRespBeans.get(i).getUrl());
                            // Resolution is sent as width x height; for example, 1080 and 1920
                            // become "1080x1920".
                            image.setResolution(uploadRespBeans.get(i).getWidth() + "x" + uploadRespBeans.get(i).getHeight());
                            images.add(image);
                        }
                        comment(parentId, id, replyId, content, replyComment, images, replayPos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // Any upload failure, including a compression error or an empty
                            // result, shows one fixed message, and no comment is posted.
                            getMvpView().onSendPostFail("上传图片失败");
                        }
                    }
                });
    }

    /**
     * Resets curSize and reports 0% before any upload starts. It then uploads each path and
     * reports progress as each result arrives, and toList gathers every result into one Single.
     * With 4 paths, progress goes 0, 25, 50, 75, 100. The error of any single upload fails the
     * whole list.
     */
    public Single<List<UploadRespBean>> uploadFileList(final List<String> filePathList) {
        curSize = 0;
        getMvpView().onSendImageProgress((int) (curSize * 100f / filePathList.size()));
        return Observable.fromIterable(filePathList).flatMap(new Function<String, ObservableSource<UploadRespBean>>() {
            @Override
            public ObservableSource<UploadRespBean> apply(String filePath) {
                return uploadFileObservable(filePath);
            }
        }).map(new Function<UploadRespBean, UploadRespBean>() {
            @Override
            public UploadRespBean apply(UploadRespBean uploadRespBean) {
                curSize++;
                // For example, 3 of 4 done gives (int)(300f / 4) = 75.
                getMvpView().onSendImageProgress((int) (curSize * 100f / filePathList.size()));
                return uploadRespBean;
            }
        }).subscribeOn(Schedulers.io()).toList();
    }

    /**
     * Turns one path into one upload result. Paths starting with "http" are not uploaded and give
     * a bean built from the text after the last slash. Every other file is measured after any
     * compression and sent through uploadFileItem.
     */
    private Observable<UploadRespBean> uploadFileObservable(String filePath) {
        if (filePath.startsWith("http")) {
            //已经为网络图片，无需上传
            String name = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
            return Observable.just(new UploadRespBean(name));
        }
        BitmapFactory.Options options = null;
        File file = null;
        try {
            int index = filePath.lastIndexOf("/");
            String fileName;
            // A path with no slash gets a name made from the current time in milliseconds plus
            // ".png".
            if (index == -1) {
                fileName = System.currentTimeMillis() + ".png";
            } else {
                fileName = filePath.substring(index + 1);
            }
            LogUtil.d("save fileName:" + fileName);
            // GIF files skip compression and are uploaded from their original path. Any other file
            // is rewritten under the same name in the temp folder, and that copy is what gets
            // measured and uploaded.
            if (!fileName.endsWith(".gif")) {
                String path = initPath("tmp");
                // Falls back to the app cache directory when initPath finds no external storage.
                if (path == null) {
                    path = GApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath();
                }
                path = path + File.separator + fileName;
                BitmapUtils.compressAndGenImage(filePath, path, 1024, false);
                filePath = path;
            }
            options = new BitmapFactory.Options();
            // inJustDecodeBounds fills only outWidth and outHeight without decoding pixels. These
            // measure the file that will actually be uploaded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            LogUtil.d("path:" + filePath);
            file = new File(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            // A compression IO failure becomes an error item. It fails the whole toList batch and
            // leads to the upload-failure message.
            return Observable.error(e);
        }
        final int width = options.outWidth;
        final int height = options.outHeight;
        RequestBody requestBody = buildRequestBody(file);
        return Api.getDefault().uploadFileItem(requestBody).map(new Function<BaseResp<UploadRespBean, Object>, UploadRespBean>() {
            @Override
            public UploadRespBean apply(BaseResp<UploadRespBean, Object> apiResp) {
                // Only code 0 with non-null data counts as success. The locally measured width and
                // height overwrite those fields on data.info.
                if (apiResp != null && apiResp.code == 0 && apiResp.data != null) {
                    apiResp.data.info.setWidth(width);
                    apiResp.data.info.setHeight(height);
                    return apiResp.data.info;
                }
                return null;
            }
        });
    }

    /**
     * Builds the multipart form: the file part plus caller, time in seconds, a 5-character nonce
     * and sign. The sign is the MD5 of "caller=native&nonce=…&time=…" with a constant suffix
     * appended. The time and nonce form parts must therefore be the same values that went into the
     * signed string.
     */
    private RequestBody buildRequestBody(File file) {
        final String time = String.valueOf(System.currentTimeMillis() / 1000);
        final String nonce = AppUtils.getRandomString(5);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("caller=native");
        stringBuilder.append("&nonce=").append(nonce);
        stringBuilder.append("&time=").append(time);
        stringBuilder.append("YOUR_SIGN_SECRET");
        String extension = "jpg";
        // The extension is taken after the last '.' of the file name and defaults to "jpg".
        // MimeTypeMap maps it to the part's media type, falling back to the jpg type.
        int lastIndex = file.getName().lastIndexOf(".");
        if (lastIndex != -1) {
            extension = file.getName().substring(lastIndex + 1);
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse(mimeType), file);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("file", file.getName(), requestBody);
        multipartBuilder.addFormDataPart("caller", "native");
        multipartBuilder.addFormDataPart("time", "" + time);
        multipartBuilder.addFormDataPart("nonce", nonce);
        try {
            // If hashing throws, the form is still built, just without a sign part.
            multipartBuilder.addFormDataPart("sign", MD5Utils.getMD5FromString(stringBuilder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return multipartBuilder.build();
    }

    /**
     * Returns a folder named after the package on external storage, creating it if missing, or
     * null when Util reports no SD card.
     */
    private String initPath(String folderName) {
        String path = null;
        if (Util.isSdCardAvailable()) {
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + GApplication.getInstance().getApplicationContext().getPackageName();
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            path = dirFile.getAbsolutePath();
        }
        return path;
    }


}
