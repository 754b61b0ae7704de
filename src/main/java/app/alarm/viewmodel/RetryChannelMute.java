package app.alarm.viewmodel;

import app.channel.ChannelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action of the map screen's view model: repeats the channel mute change with the same channel and checked state.
 */
public final class RetryChannelMute extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmStatusViewModel viewModel;
    public final ChannelType channelType;
    public final boolean isMuted;

    public RetryChannelMute(AlarmStatusViewModel viewModel, ChannelType channelType, boolean isMuted) {
        super(0);
        this.viewModel = viewModel;
        this.channelType = channelType;
        this.isMuted = isMuted;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.updateChannelMute(this.channelType, this.isMuted);
        return Unit.INSTANCE;
    }
}
