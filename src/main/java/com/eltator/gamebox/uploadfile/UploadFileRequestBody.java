/*
 * Wraps a file's request body so that each chunk OkHttp writes is counted and reported to a
 * FileUploadObserver. The media type comes from the file extension. writeTo sends the inner body
 * through a counting sink, which after each write passes the running total and the full length to
 * onProgressChange.
 */
package com.eltator.gamebox.uploadfile;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 带上传进度监听的请求体
 */
public class UploadFileRequestBody extends RequestBody {


    private RequestBody mRequestBody;

    private FileUploadObserver fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver fileUploadObserver) {
        // An unknown or missing extension yields null, and the body is then created without a
        // media type.
        String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getPath()));
        mRequestBody = RequestBody.create(fileType == null ? null : MediaType.parse(fileType), file);
        this.fileUploadObserver = fileUploadObserver;
    }


    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counter is made on each writeTo call, so a repeated write starts counting from
        // zero again.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        mRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // The count is added only after the delegate write returns, so a write that throws is
            // not reported as progress.
            super.write(source, byteCount);
            bytesWritten += byteCount;

            if (fileUploadObserver != null) {
                // contentLength() here is the outer body's, meaning the file's full length, and it
                // is the denominator of the percentage.
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
