package app.widget;

import app.util.m_2;

import events.AlertEvent;

import o7.j_2;

import tracking.EventTracker;

import z7.l_2;

public final class AlertStorer extends m_2 implements l_2 {
    /**
     * Holds no state, so this single instance can be reused for every event.
     */
    public static final AlertStorer INSTANCE = new AlertStorer();

    public AlertStorer() {
        super(1);
    }

    @Override
    public final Object p(Object obj) {
        AlertEvent it = (AlertEvent) obj;
        a8.l_2.f(it, "it");
        EventTracker.track(it);
        return j_2.a;
    }
}
