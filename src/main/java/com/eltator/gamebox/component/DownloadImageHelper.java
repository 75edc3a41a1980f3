/*
 * Saves a remote picture to the device and gives a scratch folder for temporary pictures. On an IO
 * thread (through RxUtils), Glide fetches the file, it is copied into the app's external pictures
 * folder under a time-stamped name, and the media scanner is asked to index it. Back on the main
 * thread, a toast shows the saved path or a failure message. Each save joins one
 * CompositeDisposable, and destroy drops any result still pending, so call it when the activity
 * goes away.
 */
package com.eltator.gamebox.component;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.eltator.gamebox.utils.FileUtils;
import com.eltator.gamebox.utils.RxUtils;
import com.eltator.gamebox.utils.ToastUitl;

import java.io.File;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Saves pictures from their URLs into the app's pictures folder, and gives a folder for temporary
 * pictures.
 */
public class DownloadImageHelper {
    private final Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadImageHelper(Activity activity) {
        this.activity = activity;
    }

    public String getTmpPath() {
        // The external cache folder can be null, for example while shared storage is unavailable;
        // the internal cache is then used instead.
        File root = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(root, "tmp");
        // Creates the folder when it is missing so callers can write into it straight away; an
        // existing folder is left as it is.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void saveImage(final String url) {
        disposables.add(Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // get() blocks until Glide has the file, which is acceptable only because this
                // runs off the main thread; a load failure throws and reaches the error consumer.
                File source = Glide.with(activity).downloadOnly().load(url).submit().get();
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // Takes the text after the last slash, so ".../a/pic.png" gives "pic.png", while
                // ".../a/pic" has no dot and is saved as "<millis>_pic.jpg".
                String name = url.substring(url.lastIndexOf('/') + 1);
                File target = new File(dir, System.currentTimeMillis() + "_" + (name.contains(".") ? name : name + ".jpg"));
                FileUtils.fileChannelCopy(source, target);
                // Lets gallery apps see the new file; no MIME types or callback are given.
                MediaScannerConnection.scanFile(activity, new String[]{target.getAbsolutePath()}, null, null);
                return target;
            }
        }).compose(RxUtils.<File>applyIOToMainThreadSchedulers()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) {
                ToastUitl.showShort("图片已保存至" + file.getAbsolutePath());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ToastUitl.showShort("图片保存失败");
            }
        }));
    }

    public void destroy() {
        disposables.clear();
    }
}
