package app.widget;

import app.util.m_2;

import o7.j_2;

import z7.l_2;

/**
 * Shared error callback for clearHistory. The argument must be an h6.a, or the cast throws.
 */
public final class EventLogHandler extends m_2 implements l_2 {

    public static final EventLogHandler instance = new EventLogHandler();

    public EventLogHandler() {
        super(1);
    }

    @Override
    public final Object p(Object obj) {
        api.ApiException error = (api.ApiException) obj;
        ga.a.a(error);
        return j_2.a;
    }
}
