package app.widget;

import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Shared error callback for AlertHistoryViewsFactory.loadAlerts. The argument must be an api.ApiException, or
 * the cast throws.
 */
public final class ViewsFactoryLogHandler extends Lambda implements Function1 {

    public static final ViewsFactoryLogHandler instance = new ViewsFactoryLogHandler();

    public ViewsFactoryLogHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        api.ApiException error = (api.ApiException) obj;
        Timber.e(error);
        return Unit.INSTANCE;
    }
}
