// Stand-in for play-services-measurement's internal logger (obfuscated in that library itself, and
// not on the build's class path): the log tag that the merged copy in TaskHolder asks for.
package com.google.android.gms.internal.measurement;

public final class MeasurementLogger {
    private final String logTag;

    public MeasurementLogger(String logTag) {
        this.logTag = logTag;
    }

    public String getLogTag() {
        return logTag;
    }
}
