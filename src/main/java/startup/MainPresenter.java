/*
 * View model that drives connection start-up and tear-down through six injected use cases, each
 * run in viewModelScope with callback objects. The success handler of start chains into the
 * subscriptions and the visibility fetch, and unsubscribeFromChannel chains into disconnect.
 * Errors are logged with Timber and posted to the shared errorMessage. The static helpers take the
 * presenter as a parameter, so the separate handler and retry classes can call them.
 */
package startup;

import timber.log.Timber;
import api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.domain.remotework.SubscribeOnChannelsVisibilityUpdatesUseCase;
import app.domain.remotework.GetChannelsVisibilityUseCase;
import app.domain.remotework.ConnectToCentrifugeUseCase;
import app.domain.remotework.DisconnectFromCentrifugeUseCase;
import app.domain.remotework.SubscribeOnChanelUseCase;
import app.domain.remotework.UnsubscribeFromChannelUseCase;

import viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelKt;
import callbacks.ResultCallbacks;
import handlers.ResultHandlers;
import runner.UseCaseRunner;

/**
 * Runs the startup chain: connect, then map subscription, visibility observation and visibility fetch.
 * Throwable failures set a retry action, while ApiException errors only pass the message on.
 */
public final class MainPresenter extends BaseViewModel {
    /**
     * The use cases are stored as given; each is only touched when its step runs.
     */
    public final ConnectToCentrifugeUseCase connectUseCase;
    public final DisconnectFromCentrifugeUseCase disconnectUseCase;
    public final SubscribeOnChanelUseCase subscribeUseCase;
    public final UnsubscribeFromChannelUseCase unsubscribeUseCase;
    public final GetChannelsVisibilityUseCase getChannelsVisibilityUseCase;
    public final SubscribeOnChannelsVisibilityUpdatesUseCase channelsVisibilityUpdatesUseCase;

    public MainPresenter(ConnectToCentrifugeUseCase connectToCentrifugeUseCase, DisconnectFromCentrifugeUseCase disconnectFromCentrifugeUseCase, SubscribeOnChanelUseCase subscribeOnChanelUseCase, UnsubscribeFromChannelUseCase unsubscribeFromChannelUseCase, GetChannelsVisibilityUseCase getChannelsVisibilityUseCase, SubscribeOnChannelsVisibilityUpdatesUseCase channelsVisibilityUpdatesUseCase) {
        this.connectUseCase = connectToCentrifugeUseCase;
        this.disconnectUseCase = disconnectFromCentrifugeUseCase;
        this.subscribeUseCase = subscribeOnChanelUseCase;
        this.unsubscribeUseCase = unsubscribeFromChannelUseCase;
        this.getChannelsVisibilityUseCase = getChannelsVisibilityUseCase;
        this.channelsVisibilityUpdatesUseCase = channelsVisibilityUpdatesUseCase;
    }

    /**
     * Runs the disconnect use case with no success handler; a failure sets DisconnectAction
     * as the retry.
     */
    public static final void disconnect(MainPresenter presenter) {
        // The work is launched in viewModelScope, which is cancelled when the view model is
        // cleared.
        presenter.disconnectUseCase.execute(ViewModelKt.getViewModelScope(presenter), new ResultCallbacks(null, null, new DisconnectErrorHandler(presenter), new DisconnectFailureHandler(presenter), null, 19), null);
    }

    /**
     * No success handler; a failure sets FetchChannelsVisibilityAction as the retry.
     */
    public static final void fetchChannelsVisibility(MainPresenter presenter) {
        // The final null means no request parameters, unlike subscribeToChannel, which builds
        // ChanelParams.
        presenter.getChannelsVisibilityUseCase.execute(ViewModelKt.getViewModelScope(presenter), new ResultCallbacks(null, null, new ApiErrorHandler(presenter), new FetchChannelsVisibilityFailureHandler(presenter), null, 19), null);
    }

    /**
     * The channel goes both into the request and into SubscribeFailureHandler, so a retry reuses it.
     */
    public static final void subscribeToChannel(MainPresenter presenter, String channel) {
        // TopicVisibilityHandler also calls this with "tgUpdates", so that channel gets the same
        // error and retry handling as "mapApp".
        presenter.subscribeUseCase.execute(ViewModelKt.getViewModelScope(presenter), new ResultCallbacks(null, null, new SubscribeErrorHandler(presenter), new SubscribeFailureHandler(presenter, channel), null, 19), new SubscribeOnChanelUseCase.ChanelParams(channel));
    }

    /**
     * Unlike the other helpers, this runs through UseCaseRunner with ResultHandlers instead of
     * execute with ResultCallbacks.
     */
    public static final void observeChannelsVisibility(MainPresenter presenter) {
        // TopicVisibilityHandler receives a Set; both error handlers call onFlowError, and only
        // ChannelsVisibilityFailureHandler sets a retry.
        UseCaseRunner.execute(presenter.channelsVisibilityUpdatesUseCase, ViewModelKt.getViewModelScope(presenter), new ResultHandlers(new TopicVisibilityHandler(presenter), new ChannelsVisibilityErrorHandler(presenter), new ChannelsVisibilityFailureHandler(presenter), 3));
    }

    /**
     * Each call launches a new connect; StartAction calls start again after a failure, so a failed
     * connect can be retried any number of times.
     */
    public final void start() {
        // These local classes capture MainPresenter.this, so they reach errorMessage and
        // setRetryAction without an extra field.
        final class StartSuccessHandler extends Lambda implements Function1 {
            public StartSuccessHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The Unit value carries no data; it only signals that connect succeeded.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Order is the "mapApp" subscription, then visibility observation, then the visibility
                // fetch.
                subscribeToChannel(MainPresenter.this, "mapApp");
                observeChannelsVisibility(MainPresenter.this);
                fetchChannelsVisibility(MainPresenter.this);
                return Unit.INSTANCE;
            }
        }
        // An ApiException from connect is logged and posted only, leaving the retry action as it
        // was.
        final class StartErrorHandler extends Lambda implements Function1 {
            public StartErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ApiException error = (ApiException) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                Timber.e(error);
                MainPresenter.this.errorMessage.setValue(error.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        // Any other Throwable from connect installs StartAction, so the retry reruns the whole
        // chain from connect.
        final class StartFailureHandler extends Lambda implements Function1 {
            public StartFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                Timber.e(error);
                MainPresenter.this.errorMessage.setValue(error.getLocalizedMessage());
                setRetryAction(new StartAction(MainPresenter.this));
                return Unit.INSTANCE;
            }
        }
        // Only start and unsubscribeFromChannel pass a success handler, as the first constructor
        // argument.
        this.connectUseCase.execute(ViewModelKt.getViewModelScope(this), new ResultCallbacks(new StartSuccessHandler(), null, new StartErrorHandler(), new StartFailureHandler(), null, 18), null);
    }

    /**
     * Runs the unsubscribe use case for the channel; on success it continues with
     * disconnect.
     */
    public final void unsubscribeFromChannel(String channel) {
        // Success goes straight on to disconnect, so the connection is closed only after the
        // unsubscribe succeeds.
        final class UnsubscribeSuccessHandler extends Lambda implements Function1 {
            public UnsubscribeSuccessHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                disconnect(MainPresenter.this);
                return Unit.INSTANCE;
            }
        }
        // An ApiException from unsubscribe is posted with no retry, and disconnect does not
        // follow.
        final class UnsubscribeErrorHandler extends Lambda implements Function1 {
            public UnsubscribeErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ApiException error = (ApiException) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                Timber.e(error);
                MainPresenter.this.errorMessage.setValue(error.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        // This captures the channel parameter, so the retry unsubscribes that same channel and, on
        // success, disconnects.
        final class UnsubscribeFailureHandler extends Lambda implements Function1 {
            public UnsubscribeFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                Timber.e(error);
                MainPresenter.this.errorMessage.setValue(error.getLocalizedMessage());
                setRetryAction(new UnsubscribeFromChannelAction(MainPresenter.this, channel));
                return Unit.INSTANCE;
            }
        }
        // The channel reaches the use case through ChannelRequest.
        this.unsubscribeUseCase.execute(ViewModelKt.getViewModelScope(this), new ResultCallbacks(new UnsubscribeSuccessHandler(), null, new UnsubscribeErrorHandler(), new UnsubscribeFailureHandler(), null, 18), new UnsubscribeFromChannelUseCase.ChannelRequest(channel));
    }
}
