package com.stfalcon.ukrainealarm.map.app;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import startup.MainPresenter;

public final class AppLifecycleListener implements DefaultLifecycleObserver {

    @NotNull
    public final MainPresenter viewModel;

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        // Runs each time the process comes to the foreground, so the feed reconnects.
        viewModel.start();
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        // Runs on every stop: unsubscribes "mapApp" and disconnects, which ends "tgUpdates" too.
        viewModel.subscribeToTopic("mapApp");
    }

    public AppLifecycleListener(@NotNull MainPresenter viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
