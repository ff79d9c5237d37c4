/*
 * Collects the settings for one OkRequestHelper (tag, url, description, destination file and
 * download progress callback) by passing each one straight to a helper made with the builder.
 * build() hands that helper out. Every setter returns the builder, so calls can be chained.
 */
package mira.fertilitytracker.android_us.base.baselib;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.base.baselib.interf.DownloadCallback;

/**
 * Sets up one OkRequestHelper request step by step.
 */
public class RequestBuilder {

    /**
     * One helper per builder; build() returns this same instance, so settings made through the
     * builder after build() still change it.
     */
    private final OkRequestHelper mHelper = new OkRequestHelper();

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    public RequestBuilder tag(int tag) {
        mHelper.tag(tag);
        return this;
    }

    public RequestBuilder url(String url) {
        mHelper.url(url);
        return this;
    }

    public RequestBuilder desc(String desc) {
        mHelper.setDesc(desc);
        return this;
    }

    public RequestBuilder fileDestPath(boolean overWrite, String destPath) {
        mHelper.setFileDestPath(overWrite, destPath);
        return this;
    }

    public RequestBuilder downloadProgressCallback(DownloadCallback callback) {
        mHelper.setDownloadProgressCallback(callback);
        return this;
    }

    /**
     * The shared clients are set up on first use, since OkRequestHelper needs them to send.
     */
    public OkRequestHelper build() {
        if (OkRequestHelper.clientProvider() == null) {
            OkRequestHelper.initRequestHelper(App.getInstance());
        }
        return mHelper;
    }
}
