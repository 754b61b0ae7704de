package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by UpdatesErrorHandler; it reruns subscribeUpdates for the same presenter.
 */
public final class SubscribeUpdatesAction extends Lambda implements Function0 {
    public final MainPresenter presenter;

    public SubscribeUpdatesAction(MainPresenter mainPresenter) {
        super(0);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke() {
        MainPresenter.subscribeUpdates(this.presenter);
        return Unit.INSTANCE;
    }
}
