/*
 * Logs a subscription failure and posts its localized message. It then stores a retry that
 * subscribes to the channel that failed, and it does not call onFlowError.
 */
package startup;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for subscribeToChannel; the channel stored at creation makes the retry target that
 * channel and no other.
 */
public final class SubscribeFailureHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;
    /**
     * The channel name captured when the subscription was attempted; it is passed on unchanged to
     * the retry action.
     */
    public final String channel;

    public SubscribeFailureHandler(MainPresenter mainPresenter, String channel) {
        super(1);
        this.presenter = mainPresenter;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        Timber.e(th);
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.errorMessage.setValue(th.getLocalizedMessage());
        // The retry carries this handler's channel, so a later retry subscribes to the same
        // channel even if other subscriptions were attempted in between.
        mainPresenter.setRetryAction(new SubscribeToChannelAction(mainPresenter, this.channel));
        return Unit.INSTANCE;
    }
}
