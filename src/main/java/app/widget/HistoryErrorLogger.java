/*
 * A one-argument Kotlin function object that logs the ApiException it is given as an error through
 * Timber and returns Unit.
 */
package app.widget;

import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

import api.ApiException;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class HistoryErrorLogger extends Lambda implements Function1 {
    /**
     * Holds no state, so this single instance can be reused for every event.
     */
    public static final HistoryErrorLogger INSTANCE = new HistoryErrorLogger();

    public HistoryErrorLogger() {
        // Passes the function's arity, one, to Lambda.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ApiException argument fails this cast, and a null one fails the check below.
        ApiException it = (ApiException) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.e(it);
        return Unit.INSTANCE;
    }
}
