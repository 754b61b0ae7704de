/*
 * Failure callback: it logs the Throwable, posts its localized message, stores an
 * ObserveChannelsVisibilityAction as the retry, and then calls onFlowError.
 */
package startup;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function object (arity 1 passed to Lambda) that is handed the failure and
 * returns Unit.
 */
public final class ChannelsVisibilityFailureHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public ChannelsVisibilityFailureHandler(MainPresenter mainPresenter) {
        super(1);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails checkNotNullParameter, and an argument that is not a Throwable
        // fails this cast.
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Timber.e(th);
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.errorMessage.setValue(th.getLocalizedMessage());
        // The retry is set before onFlowError runs, so it is already in place when that call
        // happens.
        mainPresenter.setRetryAction(new ObserveChannelsVisibilityAction(mainPresenter));
        mainPresenter.onFlowError();
        return Unit.INSTANCE;
    }
}
