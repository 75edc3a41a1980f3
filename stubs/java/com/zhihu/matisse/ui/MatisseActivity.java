/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written for this project
 * from its callers, with only the members that they use.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picker for the requested types (with the camera offered beside it when a
 * capture authority is given) and hands the caller the picked items as content Uris and file paths.
 * Picked content is copied into the cache folder to give it a path. Needs a manifest entry, and a
 * FileProvider for the authority when capturing.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_IS_CAPTURE = "extra_is_capture";
    /**
     * These options arrive as intent extras, but the library's activity reads its options from the
     * shared SelectionSpec instance that its SelectionCreator fills.
     */
    public static final String EXTRA_MIME_TYPES = "mime_types";
    public static final String EXTRA_MIN_VIDEO_DURATION = "min_video_duration";
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_MAX_SELECTABLE = "max_selectable";
    public static final String EXTRA_CAPTURE_AUTHORITY = "capture_authority";
    public static final String EXTRA_CAPTURE_PUBLIC = "capture_public";
    private static final String STATE_CAPTURE_FILE = "capture_file";

    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureFile = (File) savedInstanceState.getSerializable(STATE_CAPTURE_FILE);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(EXTRA_MIME_TYPES))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable() - selected().size() > 1);
        String authority = getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (authority != null) {
            File folder = getIntent().getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false)
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            folder.mkdirs();
            captureFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = captureUri();
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            camera.setClipData(ClipData.newRawUri(null, output));
            pick = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_CAPTURE_FILE, captureFile);
    }

    private Uri captureUri() {
        return FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY), captureFile);
    }

    private int maxSelectable() {
        return getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
    }

    private List<Uri> selected() {
        List<Uri> selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        return selected == null ? new ArrayList<Uri>() : selected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        List<Uri> picked = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                picked.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        boolean isCapture = captureFile != null && (picked.isEmpty() || picked.contains(captureUri()));
        if (isCapture) {
            uris.add(captureUri());
            paths.add(captureFile.getAbsolutePath());
        } else {
            List<Uri> all = selected();
            for (Uri uri : picked) {
                if (!all.contains(uri) && !isShortVideo(uri)) {
                    all.add(uri);
                }
            }
            for (Uri uri : all) {
                String path = path(uri);
                // The system picker sets no limit on how many items are chosen, so items past
                // maxSelectable are dropped here after the pick, whereas the library's gallery
                // stops the user at the limit while choosing.
                if (path != null && uris.size() < maxSelectable()) {
                    uris.add(uri);
                    paths.add(path);
                }
            }
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
                .putExtra(EXTRA_RESULT_IS_CAPTURE, isCapture));
        finish();
    }

    private boolean isShortVideo(Uri uri) {
        long minDuration = getIntent().getLongExtra(EXTRA_MIN_VIDEO_DURATION, 0);
        String type = getContentResolver().getType(uri);
        if (minDuration <= 0 || type == null || !type.startsWith("video/")) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uri);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            // Releasing can only fail on newer systems, and the duration is already read.
        }
        return duration != null && Long.parseLong(duration) < minDuration;
    }

    /** The file path of a file Uri, or of a cache copy of the content; null when it can't be read. */
    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File copy = new File(getCacheDir(), "pick_" + System.nanoTime() + (extension == null ? "" : "." + extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
