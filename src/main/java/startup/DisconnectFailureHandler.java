/*
 * Logs a disconnect failure, posts its localized message to errorMessage, and stores a retry that
 * calls disconnect again. Unlike the channel visibility handlers, it does not call onFlowError.
 */
package startup;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for disconnect; it passes the message to errorMessage and sets
 * DisconnectAction as the retry.
 */
public final class DisconnectFailureHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public DisconnectFailureHandler(MainPresenter mainPresenter) {
        super(1);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Timber.e(th);
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.errorMessage.setValue(th.getLocalizedMessage());
        // Each failure builds a new DisconnectAction that is bound to this same presenter.
        mainPresenter.setRetryAction(new DisconnectAction(mainPresenter));
        return Unit.INSTANCE;
    }
}
