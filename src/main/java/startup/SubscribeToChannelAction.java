package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by SubscribeFailureHandler; it keeps the channel so that same channel is subscribed
 * again.
 */
public final class SubscribeToChannelAction extends Lambda implements Function0 {
    public final MainPresenter presenter;
    public final String channel;

    public SubscribeToChannelAction(MainPresenter mainPresenter, String channel) {
        super(0);
        this.presenter = mainPresenter;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        MainPresenter.subscribeToChannel(this.presenter, this.channel);
        return Unit.INSTANCE;
    }
}
