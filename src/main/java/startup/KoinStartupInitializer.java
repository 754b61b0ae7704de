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

/**
 * Configuration block for startKoin, as the receiver check name shows; the App is given as the
 * Android context.
 */
public final class KoinStartupInitializer extends Lambda implements Function1 {
    public final App app;

    public KoinStartupInitializer(App app2) {
        super(1);
        this.app = app2;
    }

    @Override
    public final Unit invoke(Object obj) {
        KoinApplication koinConfiguration = (KoinApplication) obj;
        Intrinsics.checkNotNullParameter(koinConfiguration, "$this$startKoin");
        Level logLevel = Level.DEBUG;
        AndroidLogger printLogger = new AndroidLogger(Level.INFO);
        Koin resultCallbacks = koinConfiguration.getKoin();
        resultCallbacks.getClass();
        // This must come before the level checks below, since they ask this logger.
        resultCallbacks.setupLogger(printLogger);
        App app2 = this.app;
        Intrinsics.checkNotNullParameter(app2, "androidContext");
        Level logLevel2 = Level.INFO;
        // The Android context module is loaded before any application module.
        KoinExtKt.androidContext(koinConfiguration, app2);
        SpreadBuilder moduleListBuilder = new SpreadBuilder(3);
        // Lists are appended in this order, and the array keeps that order.
        moduleListBuilder.addSpread(RepositoryModule.modules);
        moduleListBuilder.addSpread(ModuleDefinitions.modules);
        moduleListBuilder.addSpread(AppModules.modules);
        // The array is sized to the list, so toArray fills it instead of allocating another.
        Module[] moduleDefinitionArr = new Module[moduleListBuilder.size()];
        Module[] moduleDefinitionArr2 = (Module[]) moduleListBuilder.toArray(moduleDefinitionArr);
        Intrinsics.checkNotNullParameter(moduleDefinitionArr2, "modules");
        List modules = ArraysKt.toList(moduleDefinitionArr2);
        if (resultCallbacks.getLogger().isAt(logLevel2)) {
            long nanoTime = System.nanoTime();
            resultCallbacks.loadModules(modules, true, false);
            Unit unit = Unit.INSTANCE;
            // Nanoseconds become milliseconds, e.g. 2,500,000 ns gives 2.5.
            double doubleValue = Double.valueOf((System.nanoTime() - nanoTime) / 1000000.0d).doubleValue();
            int size = resultCallbacks.getInstanceRegistry().size();
            resultCallbacks.getLogger().display(logLevel2, "Koin started with " + size + " definitions in " + doubleValue + " ms");
        } else {
            // Same load as above, without timing or the definition count.
            resultCallbacks.loadModules(modules, true, false);
        }
        return Unit.INSTANCE;
    }
}
