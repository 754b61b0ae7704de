package app.alarm.viewmodel;

import core.UnitValue;
import functions.SingleArgFunction;
import timber.log.Timber;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback that logs a throwable and shows its localized message. It sets no retry and does
 * not call onFlowError.
 */
public final class ErrorReporter extends Lambda implements SingleArgFunction {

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
        return UnitValue.INSTANCE;
    }
}
