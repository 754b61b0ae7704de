package app.alarm.viewmodel;

import core.UnitValue;
import functions.SingleArgFunction;
import logging.core.ErrorLogger;
import util.ArityLambda;

/**
 * Error callback that logs a throwable and shows its localized message. It sets no retry and does
 * not call onFlowError.
 */
public final class ErrorReporter extends ArityLambda implements SingleArgFunction {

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
        ErrorLogger.logError(throwable);

        viewModel.errorMessage.setValue(throwable.getLocalizedMessage());
        return UnitValue.INSTANCE;
    }
}
