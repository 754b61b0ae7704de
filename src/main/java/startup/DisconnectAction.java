package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by DisconnectFailureHandler; it reruns disconnect for the same presenter.
 */
public final class DisconnectAction extends Lambda implements Function0 {
    public final MainPresenter presenter;

    public DisconnectAction(MainPresenter mainPresenter) {
        super(0);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke() {
        MainPresenter.disconnect(this.presenter);
        return Unit.INSTANCE;
    }
}
