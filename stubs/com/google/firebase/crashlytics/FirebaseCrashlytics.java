// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics). No crash
// reporting back end exists here: it keeps the user id it is given.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    public String getUserId() {
        return userId;
    }
}
