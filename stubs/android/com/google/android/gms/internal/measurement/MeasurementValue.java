// Stand-in for play-services-measurement's internal expression value (obfuscated in that library
// itself, and not on the build's class path): what the merged interpreter scope in app/graph/Scope
// binds to a name; UNDEFINED is the value of an empty statement list.
package com.google.android.gms.internal.measurement;

public interface MeasurementValue {
    MeasurementValue UNDEFINED = new MeasurementValue() {
    };
}
