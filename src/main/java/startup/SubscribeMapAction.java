package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by MapErrorHandler; it keeps the channel so that same channel is subscribed
 * again.
 */
public final class SubscribeMapAction extends Lambda implements Function0 {
    public final MainPresenter presenter;
    public final String channel;

    public SubscribeMapAction(MainPresenter mainPresenter, String str) {
        super(0);
        this.presenter = mainPresenter;
        this.channel = str;
    }

    @Override
    public final Object invoke() {
        MainPresenter.subscribeMap(this.presenter, this.channel);
        return Unit.INSTANCE;
    }
}
