/*
 * Forwards each loading flag from the channel messages' fetch to the view model's shared loading
 * value.
 */
package app.alarm.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loading callback of fetchChannelsMessages (the channel messages' fetch): loading on and off.
 */
public final class MessagesFetchLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AlarmStatusViewModel viewModel;

    public MessagesFetchLoadingHandler(AlarmStatusViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Boolean isLoading) {
        // The flag is set as given, so a true then a false shows the loading state and then hides
        // it.
        this.viewModel.loading.setValue(isLoading);
        return Unit.INSTANCE;
    }
}
