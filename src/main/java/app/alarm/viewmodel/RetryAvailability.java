package app.alarm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action of the map screen's view model: observes the live feed's availability again.
 */
public final class RetryAvailability extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmStatusViewModel viewModel;

    public RetryAvailability(AlarmStatusViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.observeAvailability();
        return Unit.INSTANCE;
    }
}
