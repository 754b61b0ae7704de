/*
 * Zero-argument function object that reruns fetchChannelsVisibility when the retry is invoked.
 */
package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action set by FetchChannelsVisibilityFailureHandler; each invoke reruns fetchChannelsVisibility.
 */
public final class FetchChannelsVisibilityAction extends Lambda implements Function0 {
    public final MainPresenter presenter;

    public FetchChannelsVisibilityAction(MainPresenter mainPresenter) {
        super(0);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke() {
        // The static entry point is given the presenter captured at creation, so the retry acts on
        // the presenter whose fetch failed.
        MainPresenter.fetchChannelsVisibility(this.presenter);
        return Unit.INSTANCE;
    }
}
