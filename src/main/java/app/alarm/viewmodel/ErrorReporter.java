package app.alarm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback that logs a throwable and shows its localized message. It sets no retry and does
 * not call onFlowError.
 */
public final class ErrorReporter extends Lambda implements Function1 {

    public final AlarmStatusViewModel viewModel;

    public ErrorReporter(final AlarmStatusViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(
            final Object obj
    ) {
        final Throwable throwable = (Throwable) obj;
        Timber.e(throwable);

        viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
        return Unit.INSTANCE;
    }
}
