package app.alarm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action of the map screen's view model: loads the same region's alarm history again.
 */
public final class RetryRegionAlarms extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmStatusViewModel viewModel;
    public final String regionId;

    public RetryRegionAlarms(AlarmStatusViewModel viewModel, String regionId) {
        super(0);
        this.viewModel = viewModel;
        this.regionId = regionId;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.selectRegion(this.regionId);
        return Unit.INSTANCE;
    }
}
