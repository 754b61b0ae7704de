package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler for subscribeMap; the channel stored at creation makes the retry target that
 * channel and no other.
 */
public final class MapErrorHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;
    public final String channel;

    public MapErrorHandler(MainPresenter mainPresenter, String str) {
        super(1);
        this.presenter = mainPresenter;
        this.channel = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        ga.a.a_4.a(th);
        MainPresenter mainPresenter = this.presenter;
        mainPresenter.errorMessage.j(th.getLocalizedMessage());
        mainPresenter.setRetryAction(new SubscribeMapAction(mainPresenter, this.channel));
        return Unit.INSTANCE;
    }
}
