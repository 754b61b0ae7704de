package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, which cannot start here without its server and its build
 * plug-in's build id: it collects and reports nothing.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
