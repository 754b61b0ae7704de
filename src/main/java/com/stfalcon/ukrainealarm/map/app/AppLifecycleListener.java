package com.stfalcon.ukrainealarm.map.app;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import startup.MainPresenter;

public final class AppLifecycleListener implements DefaultLifecycleObserver {

    @NotNull
    public final MainPresenter presenter;

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        // Runs each time the process comes to the foreground, so the feed reconnects.
        presenter.start();
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        // Runs on every stop: unsubscribes "mapApp" and disconnects, which ends "tgUpdates" too.
        presenter.unsubscribeFromChannel("mapApp");
    }

    public AppLifecycleListener(@NotNull MainPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
