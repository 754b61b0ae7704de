package app.widget;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.domain.remotework.GetRegionsStatusesUseCase;

/**
 * Resolves GetRegionsStatusesUseCase for AbstractAlertWidgetProvider.mapUpdater the first time that
 * field is read.
 */
public final class MapUpdaterLazy extends Lambda implements Function0 {

    public final KoinComponent component;

    public MapUpdaterLazy(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        // There are two lookup paths: a component.KoinScopeComponent goes through its own getScope(), and any other goes
        // through getKoin().
        if (component instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(GetRegionsStatusesUseCase.class), null, null);
        }
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(GetRegionsStatusesUseCase.class), null, null);
    }
}
