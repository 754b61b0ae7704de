package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import events.AlertEvent;

import kotlin.Unit;

import tracking.EventTracker;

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
        AlertEvent it = (AlertEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        EventTracker.track(it);
        return Unit.INSTANCE;
    }
}
