/*
 * A screen picks files, and getVideoInfo or buildFileInfoList turn them into FileInfoBean entries.
 * sendImagePost or sendVideoPost then upload them one at a time through upload, and sendPost
 * submits the post with the returned URLs. Every result goes back through SendPostView callbacks
 * from getMvpView. Compressed pictures and video covers share the tmpPath directory, and
 * is_service, once set, goes with every later post.
 */
package com.eltator.gamebox.ui.post.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.eltator.gamebox.AppConfig;
import com.eltator.gamebox.api.Api;
import com.eltator.gamebox.baserx.net.ApiException;
import com.eltator.gamebox.baserx.net.ApiSubscriber;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.FileInfoBean;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.UploadBean;
import com.eltator.gamebox.ui.mine.expand.mvp.BaseActPresenter;
import com.eltator.gamebox.ui.post.view.SendPostView;
import com.eltator.gamebox.uploadfile.FileUploadObserver;
import com.eltator.gamebox.uploadfile.UpLoadFileClient;
import com.eltator.gamebox.utils.BitmapUtils;
import com.eltator.gamebox.utils.JsonUtils;
import com.eltator.gamebox.utils.LogUtil;
import com.eltator.gamebox.utils.RxUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends a post to a club: text only, with pictures (each compressed into tmpPath, then uploaded),
 * or with one video (uploaded together with a frame of it as the cover). A feedback post carries
 * is_service.
 */
public class SendPostPresenter extends BaseActPresenter<SendPostView> {

    private final String tmpPath;
    /**
     * Sent only when non-empty, and kept for later posts until it is set again.
     */
    private String is_service;

    public SendPostPresenter(String tmpPath) {
        this.tmpPath = tmpPath;
    }

    public void setIs_service(String is_service) {
        this.is_service = is_service;
    }

    /**
     * The first page of clubs; the screen takes the first one as its default.
     */
    public void getClubList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("page_size", AppConfig.PAGE_SIZE);
        // The token is added only when the user is logged in, so the club list also loads without
        // one.
        if (!TextUtils.isEmpty(AppConfig.get().getAccessToken())) {
            params.put("token", AppConfig.get().getAccessToken());
        }
        // Runs on an IO thread, answers on the main thread, and is dropped when the activity is
        // destroyed.
        Api.getDefault().getClubList(Api.createRequestBody(JsonUtils.toJson(params)))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<PageInfoBean, ClubBean>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onGetClubListFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<PageInfoBean, ClubBean> response) {
                        getMvpView().onGetClubListSuccess(response.list);
                    }
                });
    }

    /**
     * Only the paths are set here; compress or getVideoInfo fill in size and resolution later.
     */
    public List<FileInfoBean> buildFileInfoList(List<String> paths) {
        List<FileInfoBean> list = new ArrayList<>();
        for (String path : paths) {
            list.add(new FileInfoBean(path));
        }
        return list;
    }

    /**
     * Reads the picked video's size, length, resolution and first frame (saved into tmpPath as its
     * cover) and hands them to the screen for sendVideoPost.
     */
    public void getVideoInfo(String path) {
        FileInfoBean info = new FileInfoBean(path);
        info.setSize(new File(path).length());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.setResolution(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    + "x" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration is given in milliseconds as text, so "12345" becomes 12345. A null or empty
            // value becomes 0, and a non-number throws into the catch below.
            info.setTime(TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration));
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                File cover = new File(tmpDir(), System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    // Reached only if opening the file and compressing the frame did not throw, so
                    // a failed write leaves no cover path.
                    info.setThumbPath(cover.getAbsolutePath());
                }
            }
        } catch (RuntimeException | IOException e) {
            LogUtil.d("getVideoInfo " + path + ": " + e);
        } finally {
            // release is declared to throw IOException, so it gets its own catch, and the callback
            // below runs either way.
            try {
                retriever.release();
            } catch (IOException e) {
                LogUtil.d("getVideoInfo release: " + e);
            }
        }
        getMvpView().onGetVideoInfoSuccess(info);
    }

    public void sendImagePost(final Integer clubId, final String title, final String content, final List<FileInfoBean> images) {
        List<String> paths = new ArrayList<>();
        for (FileInfoBean image : images) {
            // All pictures are compressed on the calling thread before the first upload starts.
            paths.add(compress(image));
        }
        upload(paths, new ArrayList<String>(), new UploadDone() {
            @Override
            public void onDone(List<String> urls) {
                // upload keeps the order of paths, so URL i belongs to picture i; for [a.jpg,
                // b.gif], the compressed a and the untouched b come back as [u0, u1].
                for (int i = 0; i < images.size(); i++) {
                    images.get(i).setUrl(urls.get(i));
                }
                sendPost(clubId, title, content, images, null);
            }
        });
    }

    public void sendVideoPost(final Integer clubId, final String title, final String content, final List<FileInfoBean> videos) {
        // Only the first entry is used, and an empty list throws here.
        final FileInfoBean video = videos.get(0);
        if (video == null) {
            getMvpView().onUploadFail("未读到视频信息，请重新选择视频");
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(video.getPath());
        // The cover goes second only if getVideoInfo managed to make one, so a second URL always
        // means a cover.
        if (video.getThumbPath() != null) {
            paths.add(video.getThumbPath());
        }
        upload(paths, new ArrayList<String>(), new UploadDone() {
            @Override
            public void onDone(List<String> urls) {
                video.setUrl(urls.get(0));
                if (urls.size() > 1) {
                    video.setThumb(urls.get(1));
                }
                // Unlike the picture path, this one tells the screen that the upload ended and
                // posting began before the request is sent.
                getMvpView().onUploadSuccess();
                getMvpView().onSendPostTip("发表中");
                sendPost(clubId, title, content, null, videos);
            }
        });
    }

    public void sendPost(Integer clubId, String title, String content, List<FileInfoBean> images, List<FileInfoBean> videos) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", AppConfig.get().getAccessToken());
        if (clubId != null) {
            params.put("club_id", clubId);
        }
        params.put("title", title);
        params.put("content", content);
        if (!TextUtils.isEmpty(is_service)) {
            params.put("is_service", is_service);
        }
        if (images != null) {
            params.put("images", images);
        }
        if (videos != null) {
            params.put("videos", videos);
        }
        Api.getDefault().sendPost(Api.createRequestBody(JsonUtils.toJson(params)))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<Object, Object>() {
                    @Override
                    protected void onFail(ApiException e) {
                        getMvpView().onSendPostFail(e.message);
                    }

                    @Override
                    public void onSuccess(BaseResp.ItemBean<Object, Object> response) {
                        getMvpView().onSendPostSuccess();
                    }
                });
    }

    /**
     * Receives the URLs in the same order as the uploaded paths.
     */
    private interface UploadDone {
        void onDone(List<String> urls);
    }

    /**
     * Uploads paths one after another, adding each returned URL to urls; progress counts over all
     * of them, e.g. half of the second of four files reports 37.
     */
    private void upload(final List<String> paths, final List<String> urls, final UploadDone done) {
        // The chain ends when every path has a URL. An empty path list calls done at once with an
        // empty list, so a post without pictures is sent directly.
        if (urls.size() == paths.size()) {
            done.onDone(urls);
            return;
        }
        // The next file is the one at urls.size(), so each call uploads exactly one file.
        UpLoadFileClient.getInstance().upLoadFile(new File(paths.get(urls.size())), new FileUploadObserver<UploadBean>() {
            @Override
            public void onProgress(int progress) {
                // For example, the first of two files at 40 reports (0*100+40)/2 = 20, and the
                // last of three at 100 reports (2*100+100)/3 = 100.
                getMvpView().onSendImageProgress((urls.size() * 100 + progress) / paths.size());
            }

            @Override
            public void onUpLoadSuccess(UploadBean uploadBean) {
                urls.add(uploadBean.getData().getInfo().getUrl());
                upload(paths, urls, done);
            }

            @Override
            public void onUpLoadFail(String msg) {
                // A failure ends the chain: done never runs, so no post is sent.
                getMvpView().onUploadFail("上传失败：" + msg);
            }
        });
    }

    /**
     * A copy of the picture compressed to about 1024 KB in tmpPath (a GIF is sent as it is); the
     * picture's resolution goes into image.
     */
    private String compress(FileInfoBean image) {
        String path = image.getPath();
        // Case is ignored, so photo.GIF is also sent uncompressed.
        if (!path.toLowerCase().endsWith(".gif")) {
            try {
                // createTempFile adds a unique part to the name, so pictures with the same name do
                // not overwrite each other.
                String target = File.createTempFile("img", "_" + new File(path).getName(), tmpDir()).getAbsolutePath();
                BitmapUtils.compressAndGenImage(path, target, 1024, false);
                // The path switches only after compression returns; if it throws, the original
                // file is uploaded.
                path = target;
            } catch (IOException e) {
                LogUtil.d("compress " + path + ": " + e);
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, giving the size of the file actually uploaded, e.g.
        // 1080x1920; a file that cannot be decoded gives -1x-1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        image.setResolution(options.outWidth + "x" + options.outHeight);
        return path;
    }

    private File tmpDir() {
        File dir = new File(tmpPath);
        // The result of mkdirs is ignored, so an existing directory is fine.
        dir.mkdirs();
        return dir;
    }
}
