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
 * Runs the startup chain: connect, then map subscription, status observation and updates fetch.
 * Throwable failures set a retry action, while ApiException errors only pass the message on.
 */
public final class MainPresenter extends BaseViewModel {
    public final ConnectToCentrifugeUseCase connectUseCase;
    public final DisconnectFromCentrifugeUseCase disconnectUseCase;
    public final SubscribeOnChanelUseCase subscribeUseCase;
    public final UnsubscribeFromChannelUseCase unsubscribeUseCase;
    public final GetChannelsVisibilityUseCase alertSourceFunction;
    public final SubscribeOnChannelsVisibilityUpdatesUseCase alarmFeedFunction;

    public MainPresenter(ConnectToCentrifugeUseCase connectToCentrifugeUseCase, DisconnectFromCentrifugeUseCase disconnectFromCentrifugeUseCase, SubscribeOnChanelUseCase subscribeOnChanelUseCase, UnsubscribeFromChannelUseCase unsubscribeFromChannelUseCase, GetChannelsVisibilityUseCase alertSourceFunction, SubscribeOnChannelsVisibilityUpdatesUseCase alarmFeedFunction) {
        this.connectUseCase = connectToCentrifugeUseCase;
        this.disconnectUseCase = disconnectFromCentrifugeUseCase;
        this.subscribeUseCase = subscribeOnChanelUseCase;
        this.unsubscribeUseCase = unsubscribeFromChannelUseCase;
        this.alertSourceFunction = alertSourceFunction;
        this.alarmFeedFunction = alarmFeedFunction;
    }

    /**
     * Runs the disconnect use case with no success handler; a failure sets SubscribeUpdatesAction
     * as the retry.
     */
    public static final void subscribeUpdates(MainPresenter presenter) {
        presenter.disconnectUseCase.execute(ViewModelKt.getViewModelScope(presenter), new ResultCallbacks(null, null, new LogErrorHandler(presenter), new UpdatesErrorHandler(presenter), null, 19), null);
    }

    /**
     * No success handler; a failure sets FetchTgUpdatesAction as the retry.
     */
    public static final void fetchTgUpdates(MainPresenter presenter) {
        presenter.alertSourceFunction.execute(ViewModelKt.getViewModelScope(presenter), new ResultCallbacks(null, null, new ApiErrorHandler(presenter), new TgUpdatesErrorHandler(presenter), null, 19), null);
    }

    /**
     * The channel goes both into the request and into MapErrorHandler, so a retry reuses it.
     */
    public static final void subscribeMap(MainPresenter presenter, String str) {
        presenter.subscribeUseCase.execute(ViewModelKt.getViewModelScope(presenter), new ResultCallbacks(null, null, new MapApiErrorHandler(presenter), new MapErrorHandler(presenter, str), null, 19), new SubscribeOnChanelUseCase.ChanelParams(str));
    }

    public static final void observeStatus(MainPresenter presenter) {
        // TopicVisibilityHandler receives a Set; both error handlers call onFlowError, and only
        // ObserveStatusErrorHandler sets a retry.
        UseCaseRunner.execute(presenter.alarmFeedFunction, ViewModelKt.getViewModelScope(presenter), new ResultHandlers(new TopicVisibilityHandler(presenter), new StatusErrorHandler(presenter), new ObserveStatusErrorHandler(presenter), 3));
    }

    /**
     * Nothing else starts until the connect succeeds, so no step runs without it.
     */
    public final void start() {
        final class StartSuccessHandler extends Lambda implements Function1 {
            public StartSuccessHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                MainPresenter mainPresenter = MainPresenter.this;
                // Order is the "mapApp" subscription, then status observation, then the updates
                // fetch.
                subscribeMap(mainPresenter, "mapApp");
                observeStatus(mainPresenter);
                fetchTgUpdates(mainPresenter);
                return Unit.INSTANCE;
            }
        }
        final class StartErrorHandler extends Lambda implements Function1 {
            public StartErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Only ApiException passes this cast. This path sets no retry action.
                Throwable th = (ApiException) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                Timber.e(th);
                MainPresenter.this.errorMessage.setValue(th.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        final class StartFailureHandler extends Lambda implements Function1 {
            public StartFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                Timber.e(th);
                MainPresenter mainPresenter = MainPresenter.this;
                mainPresenter.errorMessage.setValue(th.getLocalizedMessage());
                // A retry reruns the whole start, including the connect step.
                mainPresenter.setRetryAction(new StartAction(mainPresenter));
                return Unit.INSTANCE;
            }
        }
        this.connectUseCase.execute(ViewModelKt.getViewModelScope(this), new ResultCallbacks(new StartSuccessHandler(), null, new StartErrorHandler(), new StartFailureHandler(), null, 18), null);
    }

    /**
     * Runs the unsubscribe use case for the channel; on success it continues with
     * subscribeUpdates.
     */
    public final void subscribeToTopic(String str) {
        final class TopicSuccessHandler extends Lambda implements Function1 {
            public TopicSuccessHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                subscribeUpdates(MainPresenter.this);
                return Unit.INSTANCE;
            }
        }
        final class TopicErrorHandler extends Lambda implements Function1 {
            public TopicErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Throwable th = (ApiException) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                Timber.e(th);
                MainPresenter.this.errorMessage.setValue(th.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
        final class TopicFailureHandler extends Lambda implements Function1 {
            public TopicFailureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                Timber.e(th);
                MainPresenter mainPresenter = MainPresenter.this;
                mainPresenter.errorMessage.setValue(th.getLocalizedMessage());
                // The channel is captured so the retry repeats the same request.
                mainPresenter.setRetryAction(new SubscribeToTopicAction(mainPresenter, str));
                return Unit.INSTANCE;
            }
        }
        this.unsubscribeUseCase.execute(ViewModelKt.getViewModelScope(this), new ResultCallbacks(new TopicSuccessHandler(), null, new TopicErrorHandler(), new TopicFailureHandler(), null, 18), new UnsubscribeFromChannelUseCase.ChannelRequest(str));
    }
}
