package startup;

import com.google.android.gms.internal.measurement.j4_2;
import com.stfalcon.ukrainealarm.map.app.App;

import app.di2.AppModules;
import app.di.ModuleDefinitions;
import repository.RepositoryModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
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
        m9.a koinConfiguration = (m9.a) obj;
        Intrinsics.checkNotNullParameter(koinConfiguration, "$this$startKoin");
        s9.b_2 logLevel = s9.b_2.DEBUG;
        h9.a printLogger = new h9.a();
        q6.d_2 resultCallbacks = koinConfiguration.a;
        resultCallbacks.getClass();
        // This must come before the level checks below, since they cast e to s9.c_2.
        resultCallbacks.e = printLogger;
        App app2 = this.app;
        Intrinsics.checkNotNullParameter(app2, "androidContext");
        s9.b_2 logLevel2 = s9.b_2.INFO;
        if (((s9.c_2) resultCallbacks.e).c(logLevel2)) {
            ((s9.c_2) resultCallbacks.e).getClass();
            ((s9.c_2) resultCallbacks.e).d(logLevel2, "[init] declare Android Context");
        }
        g9.b_2 androidContextModule = new g9.b_2(app2);
        t9.a moduleDefinition = new t9.a(false);
        androidContextModule.p(moduleDefinition);
        // The Android context module is loaded before any application module.
        resultCallbacks.b(a8.e_2.A(moduleDefinition), true, false);
        j4_2 moduleListBuilder = new j4_2(0);
        // Lists are appended in this order, and the array keeps that order.
        moduleListBuilder.c(RepositoryModule.modules);
        moduleListBuilder.c(ModuleDefinitions.modules);
        moduleListBuilder.c(AppModules.modules);
        // The array is sized to the list, so toArray fills it instead of allocating another.
        t9.a[] moduleDefinitionArr = new t9.a[((ArrayList) moduleListBuilder.o).size()];
        t9.a[] moduleDefinitionArr2 = (t9.a[]) ((ArrayList) moduleListBuilder.o).toArray(moduleDefinitionArr);
        Intrinsics.checkNotNullParameter(moduleDefinitionArr2, "modules");
        List modules = i8.d_2.r0(moduleDefinitionArr2);
        if (((s9.c_2) resultCallbacks.e).c(logLevel2)) {
            long nanoTime = System.nanoTime();
            resultCallbacks.b(modules, koinConfiguration.b, false);
            Unit unit = Unit.INSTANCE;
            // Nanoseconds become milliseconds, e.g. 2,500,000 ns gives 2.5.
            double doubleValue = Double.valueOf((System.nanoTime() - nanoTime) / 1000000.0d).doubleValue();
            int size = ((w9.a) resultCallbacks.b).b.size();
            ((s9.c_2) resultCallbacks.e).b(logLevel2, "Koin started with " + size + " definitions in " + doubleValue + " ms");
        } else {
            // Same load as above, without timing or the definition count.
            resultCallbacks.b(modules, koinConfiguration.b, false);
        }
        return Unit.INSTANCE;
    }
}
