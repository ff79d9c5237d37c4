/*
 * Starts an asynchronous GET on a fresh OkHttp client. The client's network interceptor wraps each
 * response body so that reading it reports progress. Progress comes only while the callback reads
 * the body. Each read reports the running byte total, the declared length (OkHttp gives -1 when
 * unknown) and whether the end was reached.
 */
package com.syteto.personal_centerlibrary.body

import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Downloads a file with OkHttp, reporting read progress to a [ProgressListener] while the
 * [Callback] consumes the body.
 */
object DownLoadUtil {

    fun downloadFile(url: String, listener: ProgressListener, callback: Callback) {
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // The wrapper keeps the original type and length, so the callback gets the same
                // body with progress reporting added.
                response.newBuilder().body(ProgressResponseBody(response.body!!, listener)).build()
            }
            .build()
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: ProgressListener
    ) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var total = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // The end-of-stream result is not added. For example, a 100-byte body read as
                    // 60 and then 40 bytes reports 60, then 100, then 100 with done set to true.
                    if (read != -1L) total += read
                    listener.onProgress(total, body.contentLength(), read == -1L)
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
