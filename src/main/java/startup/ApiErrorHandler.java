/*
 * Function1 callback that logs an ApiException with Timber and posts its localized message to the
 * presenter's errorMessage. TopicVisibilityHandler also passes it when unsubscribing from
 * "tgUpdates".
 */
package startup;

import timber.log.Timber;
import api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ApiException handler for fetchChannelsVisibility; it passes the message on without setting a retry
 * action.
 */
public final class ApiErrorHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public ApiErrorHandler(MainPresenter mainPresenter) {
        super(1);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null passes the cast but is rejected by checkNotNullParameter; any other type throws
        // ClassCastException.
        Throwable th = (ApiException) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Timber.e(th);
        this.presenter.errorMessage.setValue(th.getLocalizedMessage());
        return Unit.INSTANCE;
    }
}
