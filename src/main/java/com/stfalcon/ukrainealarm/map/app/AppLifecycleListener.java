package com.stfalcon.ukrainealarm.map.app;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import startup.MainPresenter;

public final class AppLifecycleListener implements DefaultLifecycleObserver {

    @NotNull
    public final MainPresenter viewModel;

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        // Runs each time the owner is created.
        viewModel.start();
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        // Runs on every stop, so both topics are subscribed again each time the owner stops.
        viewModel.subscribeToTopic("mapApp");
        viewModel.subscribeToTopic("tgUpdates");
    }

    public AppLifecycleListener(@NotNull MainPresenter viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
