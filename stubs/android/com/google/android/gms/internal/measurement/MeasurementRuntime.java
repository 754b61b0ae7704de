// Stand-in for play-services-measurement's internal runtime object (obfuscated in that library
// itself, and not on the build's class path), with the members the merged copy in TaskHolder reads:
// the app id, the logger, and the check that the runtime was set up before use.
package com.google.android.gms.internal.measurement;

public final class MeasurementRuntime {
    public final String appId;
    public final MeasurementLogger logger;

    public MeasurementRuntime(String appId, MeasurementLogger logger) {
        this.appId = appId;
        this.logger = logger;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
