package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by UnsubscribeFailureHandler; it reruns unsubscribeFromChannel with the same channel,
 * starting again at the unsubscribe step.
 */
public final class UnsubscribeFromChannelAction extends Lambda implements Function0 {
    public final MainPresenter presenter;
    public final String channel;

    public UnsubscribeFromChannelAction(MainPresenter mainPresenter, String channel) {
        super(0);
        this.presenter = mainPresenter;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        this.presenter.unsubscribeFromChannel(this.channel);
        return Unit.INSTANCE;
    }
}
