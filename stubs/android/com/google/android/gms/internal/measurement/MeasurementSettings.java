// Stand-in for a play-services-measurement internal class (obfuscated in that library itself, and
// not on the build's class path). The merged measurement copy in AppUtils only makes one.
package com.google.android.gms.internal.measurement;

public final class MeasurementSettings {
}
