// Stand-in for play-services-measurement's internal return value (obfuscated in that library
// itself, and not on the build's class path): the result of a return statement, which ends the
// statement list that app/graph/Scope runs.
package com.google.android.gms.internal.measurement;

public class MeasurementReturn implements MeasurementValue {
    public final MeasurementValue value;

    public MeasurementReturn(MeasurementValue value) {
        this.value = value;
    }
}
