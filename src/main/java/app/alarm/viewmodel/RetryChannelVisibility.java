package app.alarm.viewmodel;

import app.channel.ChannelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action of the map screen's view model: repeats the channel visibility change with the same channel and checked state.
 */
public final class RetryChannelVisibility extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmStatusViewModel viewModel;
    public final ChannelType channelType;
    public final boolean visible;

    public RetryChannelVisibility(AlarmStatusViewModel viewModel, ChannelType channelType, boolean visible) {
        super(0);
        this.viewModel = viewModel;
        this.channelType = channelType;
        this.visible = visible;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.changeChannelVisibility(this.channelType, this.visible);
        return Unit.INSTANCE;
    }
}
