/*
 * Lets a screen pick a picture from the album or take one with the camera, then decodes the
 * result, centre-crops and scales it when crop is on, saves it as a JPEG and hands the bitmap and
 * the file to the listener. The start methods launch the system activity, and the host activity
 * must forward its onActivityResult here, where the request codes select the source. The config
 * provider supplies the cache subfolder, FileProvider authority, JPEG quality and target size, so
 * it must be set before the camera starts or any result arrives.
 */
package com.eltator.gamebox.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a picture from the album or the camera, crops it to the configured size when asked, and
 * hands the bitmap and its saved JPEG to the listener.
 */
public class ImageChooseHelper {
    private static final int REQUEST_ALBUM = 0x101;
    private static final int REQUEST_CAMERA = 0x102;

    private final Activity activity;
    private boolean crop;
    private ImageConfigProvider configProvider;
    private OnFinishChooseAndCropImageListener listener;
    /**
     * Set by startCamearPic and read back when the camera result arrives; it is null until the
     * camera has been started.
     */
    private File cameraFile;

    public ImageChooseHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setImageConfigProvider(ImageConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setOnFinishChooseAndCropImageListener(OnFinishChooseAndCropImageListener listener) {
        this.listener = listener;
    }

    public void startImageChoose() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void startCamearPic() {
        cameraFile = newFile("camera_");
        // The camera app gets a content URI from FileProvider rather than a file URI, and the
        // grants added below let it write the photo into that file.
        Uri uri = FileProvider.getUriForFile(activity, configProvider.getAuthority(), cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and unknown request codes return early, so the host can forward every
        // result here.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA)) {
            return;
        }
        // A camera result is read from the file passed as EXTRA_OUTPUT, and an album result
        // carries its URI in the intent data.
        Uri uri = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile) : (data == null ? null : data.getData());
        if (uri == null) {
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return;
            }
            if (crop) {
                bitmap = cropToSize(bitmap, configProvider.getWidth(), configProvider.getHeight());
            }
            File file = newFile("image_");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, configProvider.getCompressQuality(), out);
            }
            if (listener != null) {
                listener.onFinish(bitmap, file);
            }
        } catch (IOException e) {
            LogUtil.e("image choose: " + e);
        }
    }

    /** The centre of the picture in the target's proportions, scaled to width x height. */
    private static Bitmap cropToSize(Bitmap source, int width, int height) {
        // The larger ratio keeps the crop window inside the source. Example: a 1000x500 source for
        // a 200x200 target gives scale max(0.2, 0.4) = 0.4, a 500x500 window at offset (250, 0),
        // then scaled to 200x200.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int cropWidth = Math.round(width / scale);
        int cropHeight = Math.round(height / scale);
        Bitmap centre = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(centre, width, height, true);
    }

    private File newFile(String prefix) {
        File root = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(root, configProvider.getFilePath());
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    public interface ImageConfigProvider {
        String getFilePath();

        String getAuthority();

        int getCompressQuality();

        int getHeight();

        int getWidth();
    }

    public interface OnFinishChooseAndCropImageListener {
        void onFinish(Bitmap bitmap, File file);
    }
}
