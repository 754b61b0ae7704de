package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for fetchTgUpdates; it passes the message on, then sets FetchTgUpdatesAction so
 * a retry repeats the fetch.
 */
public final class TgUpdatesErrorHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public TgUpdatesErrorHandler(MainPresenter mainPresenter) {
        super(1);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        ga.a.a_4.a(th);
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.errorMessage.j(th.getLocalizedMessage());
        mainPresenter.setRetryAction(new FetchTgUpdatesAction(mainPresenter));
        return Unit.INSTANCE;
    }
}
