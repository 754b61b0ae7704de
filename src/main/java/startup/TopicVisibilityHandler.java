package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

import app.channel.ChannelSelection;

import androidx.lifecycle.ViewModelKt;
import app.domain.remotework.UnsubscribeFromChannelUseCase;
import callbacks.ResultCallbacks;

public final class TopicVisibilityHandler extends Lambda implements Function1 {
    public final MainPresenter presenter;

    public TopicVisibilityHandler(MainPresenter mainPresenter) {
        super(1);
        this.presenter = mainPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Set set = (Set) obj;
        Intrinsics.checkNotNullParameter(set, "visibility");
        // The set holds every channel with its switch; anyShown is true when one is shown. Then
        // "tgUpdates" is subscribed as a channel; else it is unsubscribed, leaving the connection up.
        boolean anyShown = set.stream().anyMatch(selection -> selection != null && ((ChannelSelection) selection).selected);
        MainPresenter mainPresenter = this.presenter;
        if (anyShown) {
            MainPresenter.subscribeToChannel(mainPresenter, "tgUpdates");
        } else {
            mainPresenter.unsubscribeUseCase.execute(ViewModelKt.getViewModelScope(mainPresenter), new ResultCallbacks(null, null, new ApiErrorHandler(mainPresenter), null, null, 27), new UnsubscribeFromChannelUseCase.ChannelRequest("tgUpdates"));
        }
        return Unit.INSTANCE;
    }
}
