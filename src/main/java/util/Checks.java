package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the name the app's Java calls them by; each hands on to the same-named check.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
