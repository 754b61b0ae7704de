/*
 * Logs a failure of fetchChannelsVisibility and posts its localized message to errorMessage. It
 * does not call onFlowError.
 */
package startup;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for fetchChannelsVisibility; it passes the message on, then sets FetchChannelsVisibilityAction so
 * a retry repeats the fetch.
 */
public final class FetchChannelsVisibilityFailureHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public FetchChannelsVisibilityFailureHandler(MainPresenter mainPresenter) {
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
        // The message is posted first, so the retry action is stored only after the user-facing
        // error is set.
        mainPresenter.errorMessage.setValue(th.getLocalizedMessage());
        mainPresenter.setRetryAction(new FetchChannelsVisibilityAction(mainPresenter));
        return Unit.INSTANCE;
    }
}
