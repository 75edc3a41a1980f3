/* Working replacement for AndroidVideoCache (com.danikula.videocache), a video cache: written for this project from its callers, with only the members they use. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Caches videos in a folder, one file per URL, named by the URL's MD5. getProxyUrl gives the
 * cached file's URI once the whole video is there; until then it gives the URL itself and fetches
 * the video in the background. Past the size or count limit, the files used least recently go
 * first.
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDirectory;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;
    /** URLs being fetched now. */
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());

    private HttpProxyCacheServer(Builder builder) {
        cacheDirectory = builder.cacheDirectory;
        maxCacheSize = builder.maxCacheSize;
        maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    public String getProxyUrl(final String url) {
        final File file = new File(cacheDirectory, md5(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (loading.add(url)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        fetch(url, file);
                        trim();
                    } catch (IOException e) {
                        Log.w(TAG, "cannot cache " + url, e);
                    } finally {
                        loading.remove(url);
                    }
                }
            }, "video-cache").start();
        }
        return url;
    }

    /**
     * Writes the whole response to a ".download" file that becomes the cached file only when
     * complete.
     */
    private void fetch(String url, File file) throws IOException {
        cacheDirectory.mkdirs();
        File part = new File(cacheDirectory, file.getName() + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot rename " + part);
            }
        } finally {
            part.delete();
            connection.disconnect();
        }
    }

    /**
     * Keeps the most recently used files that fit both limits and deletes the rest.
     */
    private synchronized void trim() {
        File[] files = cacheDirectory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        long size = 0;
        int count = 0;
        for (File file : files) {
            if (file.getName().endsWith(".download")) {
                continue;
            }
            long length = file.length();
            if (size + length > maxCacheSize || count + 1 > maxCacheFilesCount) {
                file.delete();
            } else {
                size += length;
                count++;
            }
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private File cacheDirectory;
        private long maxCacheSize = 512 * 1024 * 1024;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheDirectory = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
