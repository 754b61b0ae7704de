/*
 * Zero-argument function object that resubscribes to channel visibility updates when the retry is
 * invoked.
 */
package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by ChannelsVisibilityFailureHandler; it reruns observeChannelsVisibility.
 */
public final class ObserveChannelsVisibilityAction extends Lambda implements Function0 {
    public final MainPresenter presenter;

    public ObserveChannelsVisibilityAction(MainPresenter mainPresenter) {
        super(0);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke() {
        // It calls the static entry point with the captured presenter, so the retry restarts
        // observation on that same presenter.
        MainPresenter.observeChannelsVisibility(this.presenter);
        return Unit.INSTANCE;
    }
}
