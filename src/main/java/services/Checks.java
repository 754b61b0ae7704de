package services;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Play services' Preconditions.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
