/*
 * Wraps OkHttp request and response bodies so that the bytes moving through them are counted and
 * passed to a callback, along with the caller's tag. A download wraps the response source in a
 * ForwardingSource that adds each read to a running total. An upload wraps the sink given to
 * writeTo in a ForwardingSink that adds each write. Content type and length are passed on from the
 * wrapped body unchanged. The callback may be null, and then the counting still happens but
 * nothing is reported.
 */
package mira.fertilitytracker.android_us.base.baselib;

import java.io.IOException;

import mira.fertilitytracker.android_us.base.baselib.interf.DownloadCallback;
import mira.fertilitytracker.android_us.base.baselib.interf.UploadCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Bodies that report how many bytes have passed, for download and upload progress.
 */
public class OKProgressHelper {

    /**
     * Reports each read of the wrapped body to the callback as bytes read so far out of the
     * length.
     */
    public static class ProgressResponseBody extends ResponseBody {
        /**
         * Passed back unchanged with every progress report, so one callback can tell bodies apart.
         */
        private final int tag;
        private final ResponseBody responseBody;
        private final DownloadCallback callback;
        /**
         * Built on the first call to source() and kept, so every later reader goes through the
         * same counting source and the total is never reset.
         */
        private BufferedSource bufferedSource;

        public ProgressResponseBody(int tag, ResponseBody responseBody, DownloadCallback callback) {
            this.tag = tag;
            this.responseBody = responseBody;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Running total for this body: reads of 8192 and then 4000 bytes report 8192 and
                // then 12192.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // A return of -1 marks the end of the stream and is not added, so the total
                    // equals the bytes actually read; contentLength() is asked on every report and
                    // may be -1 when the length is unknown.
                    long bytesRead = super.read(sink, byteCount);
                    if (bytesRead != -1) {
                        totalBytesRead += bytesRead;
                        if (callback != null) {
                            callback.onProgress(tag, totalBytesRead, responseBody.contentLength());
                        }
                    }
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Reports each write of the wrapped body to the callback as bytes written so far out of the
     * length.
     */
    public static class ProgressRequestBody extends RequestBody {
        private final int tag;
        private final RequestBody requestBody;
        private final UploadCallback callback;

        public ProgressRequestBody(int tag, RequestBody requestBody, UploadCallback callback) {
            this.tag = tag;
            this.requestBody = requestBody;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The length is read once before writing; if the wrapped body reports -1 because its
            // length is unknown, every report carries -1 as the total.
            final long total = contentLength();
            BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
                long bytesWritten = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The count is added only after the wrapped sink accepts the write, so a write
                    // that throws is never reported.
                    super.write(source, byteCount);
                    bytesWritten += byteCount;
                    if (callback != null) {
                        callback.onProgress(tag, bytesWritten, total);
                    }
                }
            });
            requestBody.writeTo(progressSink);
            // The buffer over the counting sink holds written bytes until it is flushed; without
            // this the last bytes would not reach the real sink and the final report would be
            // missing.
            progressSink.flush();
        }
    }
}
