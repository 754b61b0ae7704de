package app.alarm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action of the map screen's view model: observes the stored statuses again.
 */
public final class RetryStatuses extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmStatusViewModel viewModel;

    public RetryStatuses(AlarmStatusViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.observeStatuses();
        return Unit.INSTANCE;
    }
}
