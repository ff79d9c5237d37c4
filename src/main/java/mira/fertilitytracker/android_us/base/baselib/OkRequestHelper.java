/*
 * Builds and sends HTTP requests through OkHttp, one configured request per instance: the caller
 * sets a URL (or host and path), params, headers and callbacks, then calls one send method for
 * GET, form POST, JSON POST, gzip POST, plain or ranged download, or multipart upload. Most sends
 * go into a shared static list and reach the shared client's dispatcher one at a time, only when
 * the dispatcher has no waiting calls; the application interceptor pulls the next one after each
 * finished exchange. initRequestHelper must run first, because it creates the disk cache and the
 * shared clients. Every instance shares the clients, the pending list, the DNS override map and
 * the optional request processor; results come back through the callback interfaces with the
 * instance's tag.
 */
package mira.fertilitytracker.android_us.base.baselib;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.zip.GZIPOutputStream;

import mira.fertilitytracker.android_us.base.baselib.interf.CacheCallback;
import mira.fertilitytracker.android_us.base.baselib.interf.DownloadCallback;
import mira.fertilitytracker.android_us.base.baselib.interf.HttpCallback;
import mira.fertilitytracker.android_us.base.baselib.interf.RequestProcessor;
import mira.fertilitytracker.android_us.base.baselib.interf.StatusCode;
import mira.fertilitytracker.android_us.base.baselib.interf.UploadCallback;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

public class OkRequestHelper {
    /**
     * Used both for URL-encoding params in getFormateParams and for the charset in
     * FORM_URLENCODED.
     */
    private final static String CHARSET_NAME = "UTF-8";
    private static Application mApplication;
    private String desc = "";
    /**
     * setParams replaces this reference with the caller's map rather than copying entries, so
     * later edits to that map are seen by the next send.
     */
    private Map<String, String> params = new HashMap<String, String>();
    private String host = "";
    private String path = "";
    /**
     * When non-empty this wins over host and path in getUrl.
     */
    private String url = "";
    private HttpCallback httpCallback;
    private DownloadCallback downloadCallback = null;
    private UploadCallback uploadCallback = null;
    private boolean needLog = false;
    private boolean saveCache = false;
    private boolean overWrite = false;
    /**
     * The last Call created by this instance; each send overwrites it, so cancel reaches only the
     * most recent request.
     */
    private Call call;
    /**
     * Passed back unchanged to every callback, and to the progress wrappers for uploads and
     * downloads.
     */
    private int tag;
    private String destPath;
    /**
     * Three file sources read by uploadFiles; the setFiles overloads only append, so repeated
     * calls add up.
     */
    private List<String> files = new ArrayList<String>();
    private List<Pair<String, String>> filesList = new ArrayList<Pair<String, String>>();
    private Map<String, Pair<String, String>> filesMap = new HashMap<String, Pair<String, String>>();
    /**
     * Custom headers are added after defaultHeader with addHeader, so a key present in both maps
     * is sent twice rather than replaced.
     */
    private Map<String, String> header = new HashMap<String, String>();
    private static final String TAG = OkRequestHelper.class.getSimpleName();

    public static class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
        }
    }

    private static OkHttpClient client = null;
    private static OkHttpClient uploadClient = null;

    // 默认请求头
    private Map<String, String> defaultHeader = new HashMap<String, String>() {{
        put("charset", "UTF-8");
        put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
    }};

    // 待发起的网络请求队列
    private static List<Pair<Call, Callback>> networkRequests = new ArrayList<>();

    // 网络请求处理器
    private static RequestProcessor requestProcessor = null;

    // 请求超时静态时间
    private static int TimeOutUnit = 60;

    /**
     * Hands one pending call to OkHttp only when the dispatcher has no calls waiting. It runs
     * after each enqueue and at the end of each pass through the application interceptor, so the
     * list drains one item per trigger. Throws if client is still null, that is before
     * initRequestHelper.
     */
    private static void dispatchNetworkRequest() {
        if (client.dispatcher().queuedCallsCount() < 1) {
            enqueueNetworkRequest();
        }
    }

    private static synchronized void enqueueNetworkRequest() {
        synchronized (networkRequests) {
            if (networkRequests.size() > 0) {
                // Removing before enqueueing means a call is never handed to OkHttp twice.
                Pair<Call, Callback> requestPair = networkRequests.remove(0);
                requestPair.first.enqueue(requestPair.second);
            }
        }
    }

    /**
     * Disk cache of 5 * 1024 * 1024 = 5,242,880 bytes in the app cache directory, attached to the
     * client in resetConfig.
     */
    private static Cache cache = null;

    /**
     * Must be called once before any request. The cache is assigned before resetConfig because
     * resetConfig passes it to the client builder.
     */
    public static void initRequestHelper(Application application) {
        mApplication = application;
        cache = new Cache(application.getCacheDir(), 5 * 1024 * 1024);
        resetConfig();
    }

    /**
     * 取消网络请求
     */
    public void cancel() {
        // Dropping the pair from the pending list stops a call that was not yet dispatched from
        // ever being sent; cancelling the Call covers one already handed to OkHttp, whose callback
        // then gets onFailure. Each Call is added once, so the loop stops at the first match.
        synchronized (networkRequests) {
            Iterator<Pair<Call, Callback>> iterator = networkRequests.iterator();
            while (iterator.hasNext()) {
                Pair<Call, Callback> requestPair = iterator.next();
                if (requestPair.first == call) {
                    iterator.remove();
                    break;
                }
            }

            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * A null URL is ignored and the previous value kept.
     */
    public void url(String url) {
        if (null != url)
            this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void hostAndPath(String host, String path) {
        if (null != host)
            this.host = host;
        if (null != path)
            this.path = path;
    }

    public void setParams(Map<String, String> params) {
        if (null != params)
            this.params = params;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void tag(int tag) {
        this.tag = tag;
    }

    /**
     * Entries are merged into the instance map; a later call with the same key overwrites the
     * earlier value.
     */
    public void setRequestHeader(Map<String, String> header) {
        if (null != header) {
            for (Entry<String, String> HossRequestHeader : header.entrySet())
                this.header.put(HossRequestHeader.getKey(), HossRequestHeader.getValue());
        }
    }

    /**
     * overWrite changes meaning per method: downloadFile fails on an existing file unless it is
     * set, and downloadFileRange resumes an existing file unless it is set.
     */
    public void setFileDestPath(boolean overWrite, String destPath) {
        this.overWrite = overWrite;
        if (null != destPath)
            this.destPath = destPath;
    }

    public void setHttpCallback(HttpCallback httpCallback) {
        this.httpCallback = httpCallback;
    }

    public void setUploadProgressCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void setDownloadProgressCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    private CacheCallback cacheCallback;

    public void setSaveCache(CacheCallback cacheCallback) {
        saveCache = true;
        this.cacheCallback = cacheCallback;
    }

    /**
     * GET请求
     */
    public void getEnqueue() {
        needLog = true;
        if (TextUtils.isEmpty(desc)) {
            desc = "网络请求";
        }
        StringBuilder finalUrl = new StringBuilder(getUrl());
        // getUrl returns "" when neither url nor host and path were set; the callback gets
        // ERROR_PARAM and nothing is queued.
        if (finalUrl.length() == 0) {
            if (httpCallback != null) {
                httpCallback.onFail(tag, StatusCode.ERROR_PARAM, new HttpException(StatusCode.ERROR_PARAM, "HttpGet must set url!"));
            }
            return;
        }
        String formatParams = getFormateParams();
        if (!TextUtils.isEmpty(formatParams)) {
            if (!finalUrl.toString().contains("?")) {
                finalUrl.append("?");
            }
            if (!finalUrl.toString().endsWith("?") && !finalUrl.toString().endsWith("&")) {
                finalUrl.append("&");
            }
            finalUrl.append(formatParams);
        }

        String urlName = finalUrl.toString();
        Builder requestBuilder = new Builder().url(urlName);
        for (Entry<String, String> headerEntry : defaultHeader.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        for (Entry<String, String> headerEntry : header.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        // Goes through the shared pending list and the shared client; onData's success flag is
        // true only for exactly 200, so codes such as 201 or 204 arrive as false with their code.
        enqueue(requestBuilder, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException ex) {
                if (httpCallback != null) {
                    httpCallback.onFail(tag, parseStatusCode(ex), new HttpException(parseStatusCode(ex), ex.getMessage()));
                }
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                Log.e("code", response.code() + response.toString());
                if (httpCallback != null) {
                    // body().string() reads the whole body into memory and closes it; replaceJson
                    // then strips any JSONP-style wrapper.
                    httpCallback.onData(tag, 200 == response.code(), response.code(),
                            replaceJson(response.body().string()));
                }
            }
        }, client);
    }

    public void postEnqueue() {
        needLog = true;
        if (TextUtils.isEmpty(desc)) {
            desc = "post网络请求";
        }
        StringBuilder finalUrl = new StringBuilder(getUrl());
        if (finalUrl.length() == 0) {
            if (httpCallback != null) {
                httpCallback.onFail(tag, StatusCode.ERROR_PARAM, new HttpException(StatusCode.ERROR_PARAM, "HttpPost must set url!"));
            }
            return;
        }

        String urlName = finalUrl.toString();
        Builder requestBuilder = new Builder().url(urlName);
        for (Entry<String, String> headerEntry : defaultHeader.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        for (Entry<String, String> headerEntry : header.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        String formatParams = getFormateParams();
        // Params are form-encoded into the body, not the URL; with no params the body is empty.
        requestBuilder.post(RequestBody.create(FORM_URLENCODED, formatParams));
        enqueue(requestBuilder, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException ex) {
                if (httpCallback != null) {
                    httpCallback.onFail(tag, parseStatusCode(ex), new HttpException(parseStatusCode(ex), ex.getMessage()));
                }
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                if (httpCallback != null) {
                    httpCallback.onData(tag, 200 == response.code(), response.code(),
                            replaceJson(response.body().string()));
                }
            }
        }, client);
    }

    /**
     * Sends data as a JSON body. It must be non-empty and parse as a JSON object, so a top-level
     * array such as "[1]" is rejected with ERROR_PARAM before any request is built.
     */
    public void postDataByte(final String data) {
        needLog = true;
        if (TextUtils.isEmpty(desc)) {
            desc = "post数据流网络请求";
        }
        StringBuilder finalUrl = new StringBuilder(getUrl());
        if (finalUrl.length() == 0) {
            if (httpCallback != null) {
                httpCallback.onFail(tag, StatusCode.ERROR_PARAM, new HttpException(StatusCode.ERROR_PARAM, "HttpPost must set url!"));
            }
            return;
        }

        if (null == data || "".equals(data)) {
            if (httpCallback != null) {
                httpCallback.onFail(tag, StatusCode.ERROR_PARAM, new HttpException(StatusCode.ERROR_PARAM, "Post data must be json"));
            }
            return;
        }
        try {
            // Parsing only validates; the parsed object is discarded and the original string is
            // sent.
            new JSONObject(data);
        } catch (JSONException e) {
            if (httpCallback != null) {
                httpCallback.onFail(tag, StatusCode.ERROR_PARAM, new HttpException(StatusCode.ERROR_PARAM, "data must be json:" + data));
            }
            return;
        }

        String urlName = finalUrl.toString();
        Builder requestBuilder = new Builder().url(urlName);
        for (Entry<String, String> headerEntry : defaultHeader.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        for (Entry<String, String> headerEntry : header.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        requestBuilder.post(new RequestBody() {
            @Override
            public MediaType contentType() {
                // OkHttp sets the Content-Type header from the body's media type, replacing the
                // form type from defaultHeader.
                return MediaType.parse("application/json; charset=utf-8");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                sink.write(data.getBytes());
            }
        });
        enqueue(requestBuilder, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException ex) {
                if (httpCallback != null) {
                    httpCallback.onFail(tag, parseStatusCode(ex), new HttpException(parseStatusCode(ex), ex.getMessage()));
                }
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                if (httpCallback != null) {
                    httpCallback.onData(tag, 200 == response.code(), response.code(),
                            replaceJson(response.body().string()));
                }
            }
        }, client);
    }

    public void postEnQueueGzip() {
        needLog = true;
        if (TextUtils.isEmpty(desc)) {
            desc = "post上传压缩文件网络请求";
        }
        StringBuilder finalUrl = new StringBuilder(getUrl());
        if (finalUrl.length() == 0) {
            if (httpCallback != null) {
                httpCallback.onFail(tag, StatusCode.ERROR_PARAM, new HttpException("PostEnQueueGzip must set url!"));
            }
            return;
        }

        String urlName = finalUrl.toString();
        Builder requestBuilder = new Builder().url(urlName);
        for (Entry<String, String> headerEntry : defaultHeader.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        for (Entry<String, String> headerEntry : header.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        // Tells the server the body bytes are gzip-compressed; the media type below still names
        // the uncompressed form encoding.
        requestBuilder.addHeader("Content-Encoding", "gzip");

        // Keys and values are URL-encoded as for postEnqueue; {"a":"x y"} becomes "a=x+y" before
        // compression.
        String formatParams = getFormateParams();
        byte[] newBody = null;
        try {
            // finish() writes the gzip trailer before the bytes are taken; without it the server
            // would get a truncated stream.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(os);
            gos.write(formatParams.getBytes("UTF-8"));
            gos.flush();
            gos.finish();
            gos.close();
            newBody = os.toByteArray();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        // The compressed bytes go out with the form media type, with Content-Encoding marking the
        // compression.
        requestBuilder.post(RequestBody.create(FORM_URLENCODED, newBody));
        enqueue(requestBuilder, new Callback() {
            @Override
            public void onFailure(Call arg0, IOException ex) {
                if (httpCallback != null) {
                    httpCallback.onFail(tag, parseStatusCode(ex), new HttpException(parseStatusCode(ex), ex.getMessage()));
                }
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                if (httpCallback != null) {
                    httpCallback.onData(tag, 200 == response.code(), response.code(),
                            replaceJson(response.body().string()));
                }
            }
        }, client);
    }


    public String getCacheKey() {
        StringBuilder finalUrl = new StringBuilder(getUrl());
        finalUrl.append(getFormateParams());
        return MD5.getMD5(finalUrl.toString());
    }

    /**
     * Downloads the whole body to destPath. Unlike the other sends it skips the shared pending
     * list and enqueues directly on a client derived from the shared one, adding an interceptor
     * that wraps the response body for downloadCallback.
     */
    public void downloadFile() {
        if (TextUtils.isEmpty(desc)) {
            desc = "下载文件";
        }
        StringBuilder finalUrl = new StringBuilder(getUrl());
        if (finalUrl.length() == 0) {
            if (null != downloadCallback) {
                downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PARAM, "GetFileProgress url can't be null!"));
            }
            return;
        }
        String formatParams = getFormateParams();
        if (!TextUtils.isEmpty(formatParams)) {
            if (!finalUrl.toString().contains("?")) {
                finalUrl.append("?");
            }
            if (!finalUrl.toString().endsWith("?") && !finalUrl.toString().endsWith("&")) {
                finalUrl.append("&");
            }
            finalUrl.append(formatParams);
        }
        String urlName = finalUrl.toString();
        // The destination must be set before any network work; failure is reported through
        // downloadCallback only.
        if (TextUtils.isEmpty(destPath)) {
            if (null != downloadCallback) {
                downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PARAM, "GetFileProgress: destPath can't be null!"));
            }
            return;
        }
        final File fileUpdate = new File(destPath);
        // Missing parent directories are created; if mkdirs fails the callback gets
        // ERROR_PERMISSION_DENIED.
        if (!fileUpdate.getParentFile().exists()) {
            boolean bMr = fileUpdate.getParentFile().mkdirs();
            if (!bMr) {
                if (null != downloadCallback) {
                    downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PERMISSION_DENIED,
                            "GetFileProgress: destPath permission denied!"));
                }
                return;
            }
        }
        // An existing file fails the call unless overWrite is set, in which case it is deleted so
        // createNewFile in onResponse can succeed.
        if (fileUpdate.exists()) {
            if (!overWrite) {
                if (null != downloadCallback) {
                    downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PARAM, "GetFileProgress: file already exist!"));
                }
                return;
            }
            fileUpdate.delete();
        }
        Builder requestBuilder = new Builder().url(urlName);

        // newBuilder shares the shared client's connection pool, dispatcher, cache and
        // interceptors but copies the interceptor list, so the addition below does not touch the
        // shared client.
        OkHttpClient.Builder clientBuilder = client.newBuilder();

        clientBuilder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // The wrapped body is what onResponse reads, so it sees the bytes as the loop
                // copies them to disk, along with tag and downloadCallback.
                return originalResponse.newBuilder().body(new OKProgressHelper.ProgressResponseBody(tag,
                        originalResponse.body(), downloadCallback)).build();
            }
        });
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call arg0, IOException ex) {
                if (null != downloadCallback) {
                    downloadCallback.onFail(tag, new HttpException(parseStatusCode(ex), ex.getMessage()));
                }
            }

            // Only 2xx responses are written; any other status goes to onFail with the response
            // code and body text.
            @Override
            public void onResponse(Call call, Response resp) throws IOException {
                if (resp.isSuccessful()) {
                    BufferedOutputStream os = null;
                    BufferedInputStream is = null;
                    byte[] b = new byte[8192];
                    int len = 0;
                    try {
                        // createNewFile returns false if the file appeared since the earlier
                        // check; that case and any exception are reported as
                        // ERROR_PERMISSION_DENIED.
                        if (!fileUpdate.createNewFile()) {
                            if (null != downloadCallback) {
                                downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PERMISSION_DENIED, "GetFileProgress destPath permission denied!"));
                            }
                            return;
                        }
                    } catch (Exception e) {
                        if (null != downloadCallback) {
                            downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PERMISSION_DENIED, "GetFileProgress destPath permission denied!"));
                        }
                        return;
                    }
                    try {
                        is = new BufferedInputStream(resp.body().byteStream());
                        os = new BufferedOutputStream(new FileOutputStream(fileUpdate));
                        // Copies in 8 KiB chunks until read returns -1; onSucess is called only
                        // after the final flush.
                        while ((len = is.read(b, 0, b.length)) != -1) {
                            os.write(b, 0, len);
                        }
                        os.flush();
                        if (null != downloadCallback) {
                            downloadCallback.onSucess(tag, fileUpdate);
                        }
                    } catch (Exception e) {
                        if (null != downloadCallback) {
                            downloadCallback.onFail(tag, new HttpException(parseStatusCode(e), e.getMessage()));
                        }
                    } finally {
                        // Both streams are closed in finally whether the copy succeeded or threw.
                        if (null != os) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (null != is) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (null != downloadCallback) {
                        downloadCallback.onFail(tag, new HttpException(resp.code(), resp.body().string()));
                    }
                }
            }
        };
        // The request is tagged with this helper, as in enqueue.
        final Request request = requestBuilder.tag(this).build();
        call = clientBuilder.build().newCall(request);
        call.enqueue(callback);
    }

    /**
     * Resumable download to destPath. It goes through the shared pending list and client, and
     * reports progress itself from the file length instead of wrapping the body.
     */
    public void downloadFileRange() {
        if (TextUtils.isEmpty(desc)) {
            desc = "下载文件";
        }
        StringBuilder finalUrl = new StringBuilder(getUrl());
        if (finalUrl.length() == 0) {
            if (null != downloadCallback) {
                downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PARAM, "downloadFileRange url can't be null!"));
            }

            return;
        }
        String formatParams = getFormateParams();
        if (!TextUtils.isEmpty(formatParams)) {
            if (!finalUrl.toString().contains("?")) {
                finalUrl.append("?");
            }
            if (!finalUrl.toString().endsWith("?") && !finalUrl.toString().endsWith("&")) {
                finalUrl.append("&");
            }
            finalUrl.append(formatParams);
        }
        String urlName = finalUrl.toString();

        if (TextUtils.isEmpty(destPath)) {
            if (null != downloadCallback) {
                downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PARAM, "downloadFileRange: destPath can't be null!"));
            }
            return;
        }
        final File fileUpdate = new File(destPath);
        if (!fileUpdate.getParentFile().exists()) {
            boolean bMr = fileUpdate.getParentFile().mkdirs();
            if (!bMr) {
                if (null != downloadCallback) {
                    downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PERMISSION_DENIED,
                            "downloadFileRange: destPath permission denied!"));
                }
                return;
            }
        }

        Builder requestBuilder = new Builder().url(urlName);
        // overWrite deletes the file for a fresh start; otherwise a non-empty file asks for the
        // rest. Example: 1000 bytes on disk gives "Range: bytes=1000-". An empty existing file
        // sends no Range header.
        if (fileUpdate.exists()) {
            if (overWrite) {
                fileUpdate.delete();
            } else {
                if (fileUpdate.length() > 0) {
                    requestBuilder.addHeader("Range", "bytes=" + fileUpdate.length() + "-");
                }
            }
        }

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call arg0, IOException ex) {
                if (null != downloadCallback) {
                    downloadCallback.onFail(tag, new HttpException(parseStatusCode(ex), ex.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response resp) throws IOException {
                if (resp.isSuccessful()) {
                    BufferedInputStream is = null;
                    RandomAccessFile os = null;
                    byte[] b = new byte[8192];
                    int len = 0;
                    try {
                        // The file is created only if missing; an existing partial file is kept
                        // for appending.
                        if (!fileUpdate.exists()) {
                            if (!fileUpdate.createNewFile()) {
                                if (null != downloadCallback) {
                                    downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PERMISSION_DENIED,
                                            "downloadFileRange destPath permission denied!"));
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        if (null != downloadCallback) {
                            downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PERMISSION_DENIED,
                                    "downloadFileRange destPath permission denied!"));
                        }
                        return;
                    }
                    try {
                        is = new BufferedInputStream(resp.body().byteStream());
                        // "rw" mode opens without truncating, so existing bytes stay in place.
                        os = new RandomAccessFile(fileUpdate, "rw");
                        // On 206 writing starts at the current end; on 200 the write position
                        // stays at 0 and the body is written from the start of the file.
                        if (resp.code() == 206) { // 断点续传
                            os.seek(fileUpdate.length());
                        }
                        // Expected total is the bytes still to come plus the bytes already in the
                        // file. Example: 1000 bytes on disk and a Content-Length of 4000 give
                        // 5000.
                        long contentLenth = resp.body().contentLength() + os.length();

                        while ((len = is.read(b, 0, b.length)) != -1) {
                            os.write(b, 0, len);
                            if (null != downloadCallback) {
                                // os.length() grows as writes extend the file, so each report
                                // gives bytes on disk against the expected total.
                                downloadCallback.onProgress(tag, os.length(), contentLenth);
                            }
                        }

                        // Closed before onSucess so the file is complete on disk; the second close
                        // in finally does nothing.
                        os.close();
                        if (null != downloadCallback) {
                            downloadCallback.onSucess(tag, fileUpdate);
                        }
                    } catch (Exception e) {
                        if (null != downloadCallback) {
                            downloadCallback.onFail(tag, new HttpException(parseStatusCode(e), e.getMessage()));
                        }
                    } finally {
                        if (null != os) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (null != is) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Any non-2xx reply deletes the local file, so the next call starts from byte
                    // 0 with no Range header.
                    if (fileUpdate.exists()) {
                        fileUpdate.delete();
                    }
                    if (null != downloadCallback) {
                        downloadCallback.onFail(tag, new HttpException(resp.code(), resp.body().string()));
                    }
                }
            }
        };
        enqueue(requestBuilder, callback, client);
    }

    /**
     * 设置参数文件集
     */
    public void setFiles(Map<String, Pair<String, String>> files) {
        // Each entry maps a form field name to a pair of (file path, MIME type); the path also
        // serves as the part's filename.
        if (null != files) {
            filesMap.putAll(files);
        }
    }

    /**
     * 设置参数文件集
     */
    public void setFiles(List<Pair<String, String>> files) {
        // Each pair is (form field name, file path); the path also serves as the filename.
        if (null != files) {
            filesList.addAll(files);
        }
    }

    /**
     * 设置参数文件集
     */
    public void setFiles(String[] files) {
        // Each string is a file path used as both the field name and the filename.
        if (null != files)
            this.files.addAll(Arrays.asList(files));
    }

    /**
     * Posts a multipart form of params and files through uploadClient, whose read and write
     * timeouts are in minutes. The body is wrapped by buildRequestBody with tag and
     * uploadCallback, and no default or custom headers are added.
     */
    public void uploadFiles() {
        needLog = true;
        if (TextUtils.isEmpty(desc)) {
            desc = "上传文件";
        }
        StringBuilder finalUrl = new StringBuilder(getUrl());
        if (finalUrl.length() == 0) {
            if (null != uploadCallback) {
                uploadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PARAM, "uploadFileProgress url can't be null!"));
            }
            return;
        }
        String urlName = finalUrl.toString();

        if (null == files) {
            if (null != downloadCallback) {
                downloadCallback.onFail(tag, new HttpException(StatusCode.ERROR_PARAM, "uploadFileProgress files can't be null!"));
            }
            return;
        }
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        if (null != params) {
            // Each param becomes its own form-data part with no content type.
            for (Entry<String, String> param : params.entrySet()) {
                multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + param.getKey() + "\""),
                        RequestBody.create(null, param.getValue()));
            }
        }
        String filesLog = "";
        // From the array overload: the full path is used as the part name, the filename and the
        // file to read.
        for (String file : files) {
            multipartBuilder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + file + "\"; filename=\"" + file + "\""),
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(file)));
            filesLog += file;
        }
        // From the list overload: first is the part name; second is both the filename and the path
        // read.
        for (Pair<String, String> fileUpload : filesList) {
            multipartBuilder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + fileUpload.first + "\"; filename=\"" + fileUpload.second + "\""),
                    RequestBody.create(MediaType.parse("application/octet-stream"), new File(fileUpload.second)));
            filesLog += fileUpload.first;
        }
        // From the map overload: the key is the part name, first is the filename and path, and
        // second is parsed as the part's MIME type.
        for (Entry<String, Pair<String, String>> fileUpload : filesMap.entrySet()) {
            multipartBuilder.addPart(Headers.of("Content-Disposition",
                    "form-data; name=\"" + fileUpload.getKey() + "\"; filename=\"" + fileUpload.getValue().first + "\""),
                    RequestBody.create(MediaType.parse(fileUpload.getValue().second), new File(fileUpload.getValue().first)));
            filesLog += fileUpload.getValue().first;
        }
        enqueue(new Builder().url(urlName).post(buildRequestBody(tag, multipartBuilder.build(), uploadCallback)),
                new Callback() {
                    @Override
                    public void onFailure(Call arg0, IOException ex) {
                        if (null != uploadCallback) {
                            uploadCallback.onFail(tag, new HttpException(parseStatusCode(ex), ex.getMessage()));
                        }
                    }

                    @Override
                    public void onResponse(Call arg0, Response response) throws IOException {
                        if (null != uploadCallback) {
                            // As with the other sends, success means exactly status 200, and the
                            // body passes through replaceJson.
                            uploadCallback.onData(tag, 200 == response.code(), response.code(),
                                    replaceJson(response.body().string()));
                        }
                    }
                }, uploadClient);
    }

    /**
     * Strips a JSONP-style wrapper and returns plain JSON text. Example: "callback({\"a\":1});"
     * loses the trailing ";", then the leading "callback", then the outer parentheses, giving
     * "{\"a\":1}". The prefix checks test the original content, not the trimmed result. Plain JSON
     * passes through unchanged, and null returns null.
     */
    private String replaceJson(String content) {
        String result = content;
        if (content != null && content.endsWith(";"))
            result = content.substring(0, content.length() - 1);
        if (result != null && content.startsWith("null"))
            result = result.replaceFirst("null", "");
        if (result != null && content.startsWith("callback"))
            result = result.replaceFirst("callback", "");
        if (result != null && content.startsWith("jsonp"))
            result = result.replaceFirst("jsonp", "");
        if (result != null && result.startsWith("(") && result.endsWith(")")) {
            // replaceFirst takes a regex, so the parenthesis must be escaped; the closing one is
            // cut by substring.
            result = result.replaceFirst("\\(", "");
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Used for the form POST and gzip POST bodies.
     */
    public static final MediaType FORM_URLENCODED = MediaType.parse("application/x-www-form-urlencoded;charset=" + CHARSET_NAME);


    /**
     * Builds the request tagged with this helper and stores the Call for cancel, but only records
     * it in the pending list; the network is reached once dispatchNetworkRequest, now or after a
     * later exchange, hands it to OkHttp.
     */
    private void enqueue(Builder requestBuilder, final Callback callback, OkHttpClient client) {
        final Request request = requestBuilder.tag(this).build();
        this.call = client.newCall(request);

        synchronized (networkRequests) {
            networkRequests.add(0, new Pair<Call, Callback>(this.call, callback));
        }
        dispatchNetworkRequest();
    }

    /**
     * Returns the shared client, which is null before initRequestHelper and replaced by each
     * resetConfig.
     */
    public static OkHttpClient clientProvider() {
        return client;
    }

    private static Map<String, String> dnsFilter = new HashMap<String, String>();            // 主机名到 IP 的映射

    /**
     * Entries are added or overwritten, never removed; the client's Dns consults the map on every
     * lookup, so changes apply to new connections without a rebuild.
     */
    public static void setDnsFilter(Map<String, String> map) {
        dnsFilter.putAll(map);
    }

    /**
     * Application interceptor on the shared client, and on clients derived from it. With a request
     * processor set, it sends the processed request and returns at once, skipping cache
     * revalidation and the dispatch of the next pending call. Otherwise it first asks the cache
     * only; OkHttp answers FORCE_CACHE with a 504 when nothing is cached, which falls through to a
     * plain network request.
     */
    static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // 专用请求处理器，如果设置了，直接使用处理后的请求
            if (requestProcessor != null) {
                return chain.proceed(requestProcessor.processRequest(request));
            }

            // 先只读取缓存
            Response originalResponse = chain.proceed(request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE).build());
            Response networkResponse;
            if (originalResponse.isSuccessful()) {
                String last_modify = originalResponse.header("Last-Modified");
                String etag = originalResponse.header("ETag");
                String cacheControl = originalResponse.header("Cache-Control");

                // 带上缓存的校验信息重新请求
                Request.Builder requestBuilder = request.newBuilder();
                // Cached validators become conditional headers, letting the server reply 304
                // instead of resending the body.
                if (!TextUtils.isEmpty(etag)) {
                    requestBuilder.addHeader("If-None-Match", etag);
                }
                if (!TextUtils.isEmpty(last_modify)) {
                    requestBuilder.addHeader("If-Modified-Since", last_modify);
                }
                // The cached Cache-Control is copied only if it is not the FORCE_CACHE value that
                // cacheIntecepter stamps on small responses.
                if (!TextUtils.isEmpty(cacheControl)
                        && !TextUtils.equals(cacheControl, CacheControl.FORCE_CACHE.toString())) {
                    requestBuilder.addHeader("Cache-Control", cacheControl);
                }
                networkResponse = chain.proceed(requestBuilder.build());
                // 未修改时使用缓存的响应
                if (304 == networkResponse.code()) {
                    Log.e("dada", "304");
                    // On 304 the empty network body is closed and the cached response, body still
                    // open, is returned; otherwise the cached body is closed so it does not hold
                    // the cache entry.
                    networkResponse.body().close();
                    networkResponse = originalResponse;
                } else {
                    originalResponse.body().close();
                }
            } else {
                networkResponse = chain.proceed(request);
            }
            // Each finished exchange triggers the next pending call, which keeps the shared list
            // draining.
            dispatchNetworkRequest();
            return networkResponse;
        }
    };

    // 记录请求日志；较小的成功响应若没有 Cache-Control，则标记为强制缓存
    static Interceptor cacheIntecepter = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();
            Logger.getLogger("dada").info(String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));
            Response response = chain.proceed(chain.request());
            long t2 = System.nanoTime();
            Logger.getLogger("dada").info(String.format("Received response for %s  code:%s in %.1fms%n%s",
                    response.request().url(), response.code(), (t2 - t1) / 1e6d, response.headers()));
            if (response.isSuccessful()) {
                long length = response.body().contentLength();
                // Threshold is 100 * 1024 = 102,400 bytes. contentLength() is -1 when the length
                // is unknown, so such bodies count as small.
                if (length > 100 * 1024) {
                    return response;
                } else {
                    if (TextUtils.isEmpty(response.header("Cache-Control"))) {
                        response = response.newBuilder().header("Cache-Control", CacheControl.FORCE_CACHE.toString()).removeHeader("Pragma").build();
                    }
                    return response;
                }
            } else {
                return response;
            }
        }
    };

    /**
     * Rebuilds the shared client from scratch with the current TimeOutUnit: HTTP/1.1 only, retry
     * on connection failure, the disk cache, the DNS override and the interceptors. Calls already
     * made keep the old client; new sends use the new one.
     */
    private static void resetConfig() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.connectTimeout(TimeOutUnit, TimeUnit.SECONDS);
        builder.readTimeout(TimeOutUnit, TimeUnit.SECONDS);
        builder.writeTimeout(TimeOutUnit, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.cache(cache);

        builder.dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                Log.e("lookup", "hostname:" + hostname);
                // A non-empty mapping is resolved with getByName, so it may be an IP literal or
                // another hostname, and yields one address; otherwise the system resolver is used,
                // which throws UnknownHostException on failure.
                if (dnsFilter.containsKey(hostname) && !TextUtils.isEmpty(dnsFilter.get(hostname))) {
                    List<InetAddress> list = new ArrayList<>();
                    list.add(InetAddress.getByName(dnsFilter.get(hostname)));
                    return list;
                }
                return Arrays.asList(InetAddress.getAllByName(hostname));
            }
        });

        // The application interceptor runs once per call above the cache; the network interceptors
        // below run per network exchange, so the cache-only probe in the application interceptor
        // never reaches them.
        builder.addInterceptor(interceptor);
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                if (!response.isSuccessful()) {
                    response.code();
                }
                return response;
            }
        });
        builder.networkInterceptors().add(cacheIntecepter);
        client = builder.build();

        // Built only on the first resetConfig, so uploadClient keeps that client's configuration:
        // 60 second connect and 60 minute read and write timeouts.
        if (null == uploadClient) {
            uploadClient = client.newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.MINUTES)
                    .writeTimeout(60, TimeUnit.MINUTES)
                    .build();
        }
    }

    private static Request buildIpHostRequest(Request currentRequest) {
        String originalHost = currentRequest.url().host();
        if (TextUtils.isEmpty(originalHost)) {
            Log.e(TAG, "buildIpHostRequest: parse host failed." + currentRequest.url().host());
            return currentRequest;
        }
        String requestIp = null;

        try {
            requestIp = DnsUtil.getInstance().query(originalHost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestIp == null || requestIp.length() == 0) {
            Log.e(TAG, "buildIpHostRequest: query ip failed." + originalHost);
            return currentRequest;
        }
        String newUrl = currentRequest.url().url().toString().replace(originalHost, requestIp);
        Request.Builder builder = new Request.Builder();
        builder.url(newUrl).method(currentRequest.method(), currentRequest.body()).headers(currentRequest.headers()).tag(currentRequest.tag());
        builder.removeHeader("Host");
        builder.addHeader("Host", originalHost);
        return builder.build();

    }

    private static ConnectionChangeReceiver myReceiver;

    public static enum NetState {
        NET_NO, // 没网络
        NET_2G, // 2g网络
        NET_3G, // 3g网络
        NET_4G, //4g网络
        NET_WIFI, // wifi
        NET_UNKNOWN // 未知网络
    }

    /**
     * Starts as NET_4G; parseStatusCode reports no connection only when this is NET_NO.
     */
    private static NetState mNetState = NetState.NET_4G;

    private static void changeNetState(NetState inState) {
        if (inState != mNetState) {
            mNetState = inState;
            switch (mNetState) {
                case NET_2G:
                    TimeOutUnit = 60;
                    resetConfig();
                    break;
                case NET_3G:
                    TimeOutUnit = 40;
                    resetConfig();
                    break;
                case NET_4G:
                case NET_WIFI:
                    TimeOutUnit = 20;
                    resetConfig();
                    break;
            }
        }
    }

    /**
     * Maps a failure to a StatusCode: ConnectException to ERROR_CONNECTION, BindException to
     * ERROR_BIND, SocketTimeoutException to ERROR_SOCKET_TIME_OUT, and anything else, e.g.
     * UnknownHostException, to ERROR_OTHER. A NET_NO state overrides all of these with
     * ERROR_CONNECTION_NONE.
     */
    private StatusCode parseStatusCode(Exception ex) {
        StatusCode result = StatusCode.ERROR_OTHER;
        if (mNetState == NetState.NET_NO) {
            return StatusCode.ERROR_CONNECTION_NONE;
        }
        if (ex instanceof ConnectException) {
            result = StatusCode.ERROR_CONNECTION;
        } else if (ex instanceof BindException) {
            result = StatusCode.ERROR_BIND;
        } else if (ex instanceof SocketTimeoutException) {            //连接超时、读取(服务端响应)超时
            result = StatusCode.ERROR_SOCKET_TIME_OUT;
        }
        return result;
    }

    /**
     * Static and shared: once set, every request through the shared client's application
     * interceptor is sent as processRequest returns it, with no cache revalidation.
     */
    public static void setRequestProcessor(RequestProcessor processor) {
        requestProcessor = processor;
    }

    /**
     * 格式化请求参数
     */
    private String formatParamsCommon() {
        StringBuilder sb = new StringBuilder();
        if (null != params) {
            for (Entry<String, String> param : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(param.getKey() + "=" + param.getValue());
            }
        }
        return sb.toString();
    }

    private String getUrl() {
        StringBuilder finalUrl = new StringBuilder(url);
        if (finalUrl.length() == 0) {
            finalUrl.append(host);
            finalUrl.append(path);
        }
        return finalUrl.toString();
    }

    /**
     * URL-encodes each key and value as UTF-8 and joins pairs with "&"; a null or empty value
     * gives "k=", and a null key is encoded as "null". Example: {"a b": "c&d"} gives "a+b=c%26d".
     * Order follows the map's iteration order. If encoding throws, the pairs built so far are
     * returned.
     */
    private String getFormateParams() {
        StringBuilder sbParamCache = new StringBuilder("");
        if (null != params) {
            try {
                for (Entry<String, String> param : params.entrySet()) {
                    if (sbParamCache.length() > 0) {
                        sbParamCache.append("&");
                    }
                    sbParamCache.append(URLEncoder.encode(String.valueOf(param.getKey()), CHARSET_NAME) + "="
                            + URLEncoder.encode(TextUtils.isEmpty(param.getValue()) ? "" : param.getValue(), CHARSET_NAME));
                }
            } catch (Exception exEncode) {
                exEncode.printStackTrace();
            }
        }
        return sbParamCache.toString();
    }

    /**
     * Wraps the multipart body in OKProgressHelper.ProgressRequestBody together with tag and the
     * upload callback; uploadFiles posts the wrapper.
     */
    private static RequestBody buildRequestBody(final int tag, RequestBody requestBody, UploadCallback callback) {
        return new OKProgressHelper.ProgressRequestBody(tag, requestBody, callback);
    }
}
