package testing

import app.di.ModuleDefinitions
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.robolectric.RuntimeEnvironment
import repository.RepositoryModule

/**
 * The app's own Koin graph, as App loads it, on the test's application, outside the global context. Its modules are
 * built once per process, so the caller closes the graph after the test, which drops its single instances.
 */
fun appGraph(): Koin = koinApplication {
    androidContext(RuntimeEnvironment.getApplication())
    modules(*RepositoryModule.modules, *ModuleDefinitions.modules, *AppModules.modules)
}.koin
