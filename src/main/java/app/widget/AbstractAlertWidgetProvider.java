package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider;

import app.domain.remotework.RegionFlagFunction;
import app.domain.remotework.RegionToggleFunction;
import app.domain.remotework.SubscribeOnTopicUseCase;
import app.domain.remotework.UnsubscribeFromTopicUseCase;

import j8.e0_2;
import j8.v_2;

import java.util.Collection;

import app.coroutines.context.l_2;

/**
 * Base provider for the alert widgets. Each use case below is built on first use by n2.a.J in
 * SYNCHRONIZED mode, from the matching Lazy class that resolves it.
 */
public abstract class AbstractAlertWidgetProvider extends AppWidgetProvider implements n9.a {

    public final o7.d_2 mapUpdater = n2.a.J(o7.e_2.SYNCHRONIZED, new MapUpdaterLazy(this));
    public final o7.d_2 alertsLoader = n2.a.J(o7.e_2.SYNCHRONIZED, new WidgetAlertsLoaderLazy(this));
    public final o7.d_2 historyClearer = n2.a.J(o7.e_2.SYNCHRONIZED, new HistoryClearerLazy(this));
    public final o7.d_2 disabledHandler = n2.a.J(o7.e_2.SYNCHRONIZED, new DisabledHandlerLazy(this));

    private AbstractAlertWidgetProvider() {
    }

    public AbstractAlertWidgetProvider(int i) {
        this();
    }

    @Override
    public final q6.d_2 b() {
        return n9.a.a_2.a();
    }

    /**
     * Handles the app's own actions first. A null context, intent or action skips straight to the
     * superclass call.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                switch (action) {
                    case "android.appwidget.action.APPWIDGET_UPDATE": {
                        updateWidgets(context, false);
                        break;
                    }
                    case "WIDGET_FORCE_UPDATE": {
                        // This differs from the system update only in passing isSwitch as true to
                        // both requests.
                        updateWidgets(context, true);
                        break;
                    }
                    case "NEW_TOKEN": {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        Collection<AppWidgetProviderInfo> widgetProviders = appWidgetManager.getInstalledProviders();
                        // History is cleared only when getInstalledProviders returns a non-empty
                        // list. A null or empty list skips it.
                        if (!(widgetProviders == null || widgetProviders.isEmpty())) {
                            clearHistory();
                        }
                        break;
                    }
                }
            }
        }
        // Always reached, including for the custom actions, so AppWidgetProvider still dispatches
        // the standard broadcasts to onUpdate, onEnabled and the rest.
        super.onReceive(context, intent);
    }

    /**
     * Runs SubscribeOnTopicUseCase with default Params, with EventLogHandler as the error
     * callback. It is called from onEnabled and on NEW_TOKEN.
     */
    public final void clearHistory() {
        final SubscribeOnTopicUseCase historyClearer = (SubscribeOnTopicUseCase) this.historyClearer.getValue();
        p8.c_2 dispatcher = e0_2.a;
        SubscribeOnTopicUseCase.Params params = new SubscribeOnTopicUseCase.Params();
        historyClearer.execute(v_2.a(l_2.a), new q6.d_2(null, null, EventLogHandler.instance, null, null, 27), params);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        clearHistory();
    }

    @Override
    public final void onDisabled(Context context) {
        super.onEnabled(context);
        final UnsubscribeFromTopicUseCase disabledHandler = (UnsubscribeFromTopicUseCase) this.disabledHandler.getValue();
        p8.c_2 dispatcher = e0_2.a;
        UnsubscribeFromTopicUseCase.Params params = new UnsubscribeFromTopicUseCase.Params();
        disabledHandler.execute(v_2.a(l_2.a), new q6.d_2(null, null, DisabledLogHandler.instance, null, null, 27), params);
    }

    /**
     * The toggle request always runs. The history request runs only when at least one
     * LargeMapWidgetProvider widget is placed. isSwitch is passed into both requests and into the
     * loading toggle.
     */
    public final void updateWidgets(Context context, boolean isSwitch) {
        final RegionToggleFunction mapUpdater = (RegionToggleFunction) this.mapUpdater.getValue();
        p8.c_2 dispatcher = e0_2.a;
        final WidgetRenderer mapRenderer = new WidgetRenderer(context);
        final WidgetLoadingToggle loadingToggle = new WidgetLoadingToggle(context, isSwitch);
        RegionToggleFunction.ToggleRequest params = new RegionToggleFunction.ToggleRequest(isSwitch);
        mapUpdater.execute(v_2.a(l_2.a), new q6.d_2(mapRenderer, loadingToggle, AlertReporter.INSTANCE, null, null, 24), params);

        final ComponentName mapWidget = new ComponentName(context, LargeMapWidgetProvider.class);
        final int[] isWidgetExists = AppWidgetManager.getInstance(context).getAppWidgetIds(mapWidget);
        // An empty id array means no large map widget is placed, so the history load is skipped.
        if (isWidgetExists.length != 0) {
            final RegionFlagFunction alertsLoader = (RegionFlagFunction) this.alertsLoader.getValue();
            final AlertsHistoryWidgetUpdater histAlarmStorer = new AlertsHistoryWidgetUpdater(context);
            RegionFlagFunction.FlagRequest params2 = new RegionFlagFunction.FlagRequest(isSwitch);
            alertsLoader.execute(v_2.a(l_2.a), new q6.d_2(histAlarmStorer, null, AlertStorer.INSTANCE, null, null, 26), params2);
        }
    }

}
