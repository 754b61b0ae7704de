package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by TopicFailureHandler; it reruns subscribeToTopic with the same channel,
 * starting again at the unsubscribe step.
 */
public final class SubscribeToTopicAction extends Lambda implements Function0 {
    public final MainPresenter presenter;
    public final String channel;

    public SubscribeToTopicAction(MainPresenter mainPresenter, String str) {
        super(0);
        this.presenter = mainPresenter;
        this.channel = str;
    }

    @Override
    public final Object invoke() {
        this.presenter.subscribeToTopic(this.channel);
        return Unit.INSTANCE;
    }
}
