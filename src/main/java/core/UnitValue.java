package core;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the app's Java calls it by: {@code INSTANCE} is {@code kotlin.Unit.INSTANCE}.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
