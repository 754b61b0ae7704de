/*
 * Error callback: it logs the Throwable with Timber, puts its localized message on the presenter's
 * errorMessage, and then calls onFlowError.
 */
package startup;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the message on, then calls onFlowError, but sets no retry action, unlike
 * ChannelsVisibilityFailureHandler.
 */
public final class ChannelsVisibilityErrorHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public ChannelsVisibilityErrorHandler(MainPresenter mainPresenter) {
        super(1);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Timber.e(th);
        MainPresenter mainPresenter = this.presenter;
        // The message is set before onFlowError runs, so it is already posted when the presenter
        // reacts to the failed flow.
        mainPresenter.errorMessage.setValue(th.getLocalizedMessage());
        mainPresenter.onFlowError();
        return Unit.INSTANCE;
    }
}
