package com.syteto.webcore.sdk;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the running sessions, one per url, keyed by the MD5 of the url.
 */
public class SonicEngine {

    private static volatile SonicEngine sInstance;

    private final ConcurrentHashMap<String, SonicSession> runningSessions = new ConcurrentHashMap<>();

    private SonicEngine() {
    }

    public static SonicEngine getInstance() {
        if (sInstance == null) {
            synchronized (SonicEngine.class) {
                if (sInstance == null) {
                    sInstance = new SonicEngine();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns null for an empty url, or while a session for the same url is still running (until
     * it is destroyed); the caller then loads the url directly.
     */
    public SonicSession createSession(String url, SonicSessionConfig config) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String id = SonicUtils.getMD5(url);
        SonicSession session = new SonicSession(id, url, config, this);
        if (runningSessions.putIfAbsent(id, session) != null) {
            return null;
        }
        return session;
    }

    void removeSession(SonicSession session) {
        runningSessions.remove(session.id, session);
    }
}
