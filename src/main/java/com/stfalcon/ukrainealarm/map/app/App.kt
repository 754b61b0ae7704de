/*
 * Application entry point that starts Koin with the repository, module-definition and app module
 * sets, then plants Timber's debug tree and enables Crashlytics collection. It then registers a
 * process-lifecycle observer built around a MainPresenter taken from Koin.
 */
package com.stfalcon.ukrainealarm.map.app

import androidx.lifecycle.ProcessLifecycleOwner
import app.di.ModuleDefinitions
import app.di.AppModules
import base.BaseApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import repository.RepositoryModule
import startup.MainPresenter
import timber.log.Timber

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // Must run before the presenter lookup below, because get resolves MainPresenter from this
        // container.
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(
                *RepositoryModule.modules,
                *ModuleDefinitions.modules,
                *AppModules.modules
            )
        }

        plantTimber()
        setCrashlyticsCollectionEnabled()

        // Passing the delegated value as a constructor argument reads it at once, so the presenter
        // is resolved here rather than later.
        val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MainPresenter>() }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(presenter))
    }

    companion object {
        @JvmStatic
        fun plantTimber() {
            Timber.plant(Timber.DebugTree())
        }

        @JvmStatic
        fun setCrashlyticsCollectionEnabled() {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }
}
