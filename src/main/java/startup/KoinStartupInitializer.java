/*
 * Koin start-up lambda run on the KoinApplication. It installs an INFO-level Android logger, binds
 * the App as the Android context, then loads the repository, definition and app module arrays as
 * one list. When the logger is at INFO, it also times the load and logs how many definitions the
 * registry holds.
 */
package startup;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.SpreadBuilder;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import com.stfalcon.ukrainealarm.map.app.App;

import app.di.AppModules;
import app.di.ModuleDefinitions;
import repository.RepositoryModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class KoinStartupInitializer extends Lambda implements Function1 {
    public final App app;

    public KoinStartupInitializer(App app) {
        super(1);
        this.app = app;
    }

    @Override
    public final Unit invoke(Object obj) {
        KoinApplication koinApplication = (KoinApplication) obj;
        // A null KoinApplication throws here, before any set-up is done.
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        AndroidLogger androidLogger = new AndroidLogger(Level.INFO);
        Koin koin = koinApplication.getKoin();
        // This must come before the level checks below, since they ask this logger.
        koin.setupLogger(androidLogger);
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "androidContext");
        Level infoLevel = Level.INFO;
        KoinExtKt.androidContext(koinApplication, app);
        // The three module arrays are spread into one array in this order, and that order is kept
        // in the list handed to loadModules.
        SpreadBuilder moduleListBuilder = new SpreadBuilder(3);
        moduleListBuilder.addSpread(RepositoryModule.modules);
        moduleListBuilder.addSpread(ModuleDefinitions.modules);
        moduleListBuilder.addSpread(AppModules.modules);
        Module[] destination = new Module[moduleListBuilder.size()];
        Module[] moduleArray = (Module[]) moduleListBuilder.toArray(destination);
        Intrinsics.checkNotNullParameter(moduleArray, "modules");
        List modules = ArraysKt.toList(moduleArray);
        if (koin.getLogger().isAt(infoLevel)) {
            long startNanos = System.nanoTime();
            // Both branches pass the same flags, so the timing changes only what is logged.
            koin.loadModules(modules, true, false);
            // Nanoseconds become milliseconds: a difference of 2,500,000 ns gives 2.5 ms.
            double elapsedMillis = (System.nanoTime() - startNanos) / 1000000.0d;
            int size = koin.getInstanceRegistry().size();
            koin.getLogger().display(infoLevel, "Koin started with " + size + " definitions in " + elapsedMillis + " ms");
        } else {
            koin.loadModules(modules, true, false);
        }
        return Unit.INSTANCE;
    }
}
