/*
 * Shared one-argument callback that logs an ApiException at error level through Timber and returns
 * Unit. FirebasePushService passes INSTANCE into ResultCallbacks when saving a token.
 */
package com.stfalcon.ukrainealarm.map.features.messaging;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

import api.ApiException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LogExceptionHandler extends Lambda implements Function1 {
    /**
     * Holds no state, so every caller can share this instance.
     */
    public static final LogExceptionHandler INSTANCE = new LogExceptionHandler();

    public LogExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than an api.ApiException throws ClassCastException.
        ApiException it = (ApiException) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.e(it);
        return Unit.INSTANCE;
    }
}
