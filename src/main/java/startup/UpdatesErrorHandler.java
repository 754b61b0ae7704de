package startup;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for subscribeUpdates; it passes the message to errorMessage and sets
 * SubscribeUpdatesAction as the retry.
 */
public final class UpdatesErrorHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public UpdatesErrorHandler(MainPresenter mainPresenter) {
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
        mainPresenter.setRetryAction(new SubscribeUpdatesAction(mainPresenter));
        return Unit.INSTANCE;
    }
}
