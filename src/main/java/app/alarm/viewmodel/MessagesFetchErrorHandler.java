/*
 * A one-argument function object that the channel messages' fetch calls with a server error; it
 * writes only the view model's shared errorMessage and leaves loading and any stored retry action
 * untouched.
 */
package app.alarm.viewmodel;

import api.ApiException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Server-error callback of fetchChannelsMessages: logs the error and shows its message, with no retry.
 */
public final class MessagesFetchErrorHandler extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public final AlarmStatusViewModel viewModel;

    public MessagesFetchErrorHandler(AlarmStatusViewModel viewModel) {
        // super(1) records the arity, one parameter, for Kotlin's Lambda base.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(ApiException error) {
        Timber.e(error);
        // getLocalizedMessage may return null, and that is passed on unchanged.
        this.viewModel.errorMessage.setValue(error.getLocalizedMessage());
        return Unit.INSTANCE;
    }
}
