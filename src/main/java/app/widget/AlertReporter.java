/*
 * Logs each ApiException it receives as an error through Timber and returns Unit, so it can be
 * passed wherever a one-argument Kotlin function is expected.
 */
package app.widget;

import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

import api.ApiException;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class AlertReporter extends Lambda implements Function1 {
    /**
     * No fields, so one shared instance handles every event passed to invoke.
     */
    public static final AlertReporter INSTANCE = new AlertReporter();

    public AlertReporter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an ApiException fails this cast before the null check runs.
        ApiException it = (ApiException) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.e(it);
        return Unit.INSTANCE;
    }
}
