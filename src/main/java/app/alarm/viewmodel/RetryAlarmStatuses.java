package app.alarm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action of the map screen's view model: loads the statuses again.
 */
public final class RetryAlarmStatuses extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmStatusViewModel viewModel;

    public RetryAlarmStatuses(AlarmStatusViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.loadAlarmStatuses();
        return Unit.INSTANCE;
    }
}
