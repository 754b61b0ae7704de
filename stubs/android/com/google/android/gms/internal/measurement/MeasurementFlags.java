// Stand-in for a play-services-measurement internal flag supplier (obfuscated in that library
// itself, and not on the build's class path): the one flag the merged copy in AppUtils reads. No
// measurement service runs here, so the flag keeps its default, off.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();

    private final Flags flags = new Flags(false);

    public Flags get() {
        return flags;
    }

    public static final class Flags {
        private final boolean enabled;

        Flags(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean enabled() {
            return enabled;
        }
    }
}
