/*
 * Handles any Throwable from the channel messages' fetch. It logs the failure, writes the view
 * model's shared errorMessage, and then stores a retry action, in that order.
 */
package app.alarm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Failure callback of fetchChannelsMessages: logs the failure, shows its message and keeps the fetch
 * as the retry.
 */
public final class MessagesFetchFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AlarmStatusViewModel viewModel;

    public MessagesFetchFailureHandler(AlarmStatusViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Throwable error) {
        Timber.e(error);
        AlarmStatusViewModel viewModel = this.viewModel;
        viewModel.errorMessage.setValue(error.getLocalizedMessage());
        // The stored lambda captures the same view model, and when it runs it calls the static
        // fetchChannelsMessages on it again, repeating the fetch that failed.
        viewModel.setRetryAction(() -> {
            AlarmStatusViewModel.fetchChannelsMessages(viewModel);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
