package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import events.AlertEvent;

import kotlin.Unit;

import tracking.EventTracker;

import kotlin.jvm.functions.Function1;

public final class AlertStorer extends Lambda implements Function1 {
    /**
     * Holds no state, so this single instance can be reused for every event.
     */
    public static final AlertStorer INSTANCE = new AlertStorer();

    public AlertStorer() {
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
