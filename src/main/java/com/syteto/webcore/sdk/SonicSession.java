package com.syteto.webcore.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One page load: the url, its id (MD5 of the url) and the client that shows it. The url is loaded
 * into the client's WebView once the client reports ready.
 */
public class SonicSession {

    final String id;
    final String srcUrl;
    final SonicSessionConfig config;
    private final SonicEngine engine;
    private volatile SonicSessionClientImpl sessionClient;
    private final AtomicBoolean clientIsReady = new AtomicBoolean(false);
    private volatile boolean destroyed = false;

    SonicSession(String id, String url, SonicSessionConfig config, SonicEngine engine) {
        this.id = id;
        this.srcUrl = url;
        this.config = config;
        this.engine = engine;
    }

    public SonicSessionClientImpl getSessionClient() {
        return sessionClient;
    }

    /**
     * Binds the client to this session; a client moved from another session follows this one from
     * now on. Returns false for a null client or a destroyed session.
     */
    public boolean bindClient(SonicSessionClientImpl client) {
        if (client == null || destroyed) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    /**
     * Loads the url into the bound client's WebView, once per session.
     */
    boolean onClientReady() {
        SonicSessionClientImpl client = sessionClient;
        if (destroyed || client == null || !clientIsReady.compareAndSet(false, true)) {
            return false;
        }
        client.loadUrl(srcUrl);
        return true;
    }

    public void destroy() {
        destroyed = true;
        SonicSessionClientImpl client = sessionClient;
        if (client != null) {
            client.unbindSession(this);
        }
        sessionClient = null;
        engine.removeSession(this);
    }
}
