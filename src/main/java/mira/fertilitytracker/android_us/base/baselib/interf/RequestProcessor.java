/*
 * Maps an OkHttp Request to the one actually sent; OkHttp requests are immutable, so changes mean
 * returning a new Request.
 */
package mira.fertilitytracker.android_us.base.baselib.interf;

import okhttp3.Request;

/**
 * okhttp v3
 * 拦截request
 */
public interface RequestProcessor {
    Request processRequest(Request request);
}
