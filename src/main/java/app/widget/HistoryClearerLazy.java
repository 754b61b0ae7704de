package app.widget;

import app.util.m_2;
import app.util.y_2;

import app.domain.remotework.SubscribeOnTopicUseCase;

/**
 * Resolves SubscribeOnTopicUseCase for AbstractAlertWidgetProvider.historyClearer the first time
 * that field is read.
 */
public final class HistoryClearerLazy extends m_2 implements z7.a {

    public final n9.a component;

    public HistoryClearerLazy(n9.a component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object b() {
        n9.a component = this.component;
        // There are two lookup paths: an n9.b_2 component goes through its a(), and any other goes
        // through b().
        if (component instanceof n9.b_2) {
            return ((n9.b_2) component).a().a(null, y_2.a(SubscribeOnTopicUseCase.class), null);
        }
        return ((w9.b_2) component.b().a).b.a(null, y_2.a(SubscribeOnTopicUseCase.class), null);
    }
}
