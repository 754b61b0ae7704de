/*
 * Keeps the app's alert map widgets in sync with backend data and with a push topic subscription.
 * Update broadcasts run the region-status use case, which draws every map widget, and also run the
 * alarm-history use case when a large map widget is placed. A new token resubscribes to the topic
 * if any map widget of any size is placed. Placing the first widget subscribes, and removing the
 * last one unsubscribes. The four use cases are resolved from Koin on first read, and each call
 * starts in a fresh main-dispatcher coroutine scope.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider;

import app.domain.remotework.GetAlarmsHistoryUseCase;
import app.domain.remotework.GetRegionsStatusesUseCase;
import app.domain.remotework.SubscribeOnTopicUseCase;
import app.domain.remotework.UnsubscribeFromTopicUseCase;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import widget.MapWidgetKt;

import callbacks.ResultCallbacks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Base provider for the alert widgets. Each use case below is built on first use by kotlin.LazyKt.lazy in
 * SYNCHRONIZED mode, from the matching Lazy class that resolves it.
 */
public abstract class AbstractAlertWidgetProvider extends AppWidgetProvider implements KoinComponent {

    public final Lazy mapUpdater = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MapUpdaterLazy(this));
    public final Lazy alertsLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WidgetAlertsLoaderLazy(this));
    public final Lazy topicSubscriber = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TopicSubscriberLazy(this));
    public final Lazy disabledHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DisabledHandlerLazy(this));

    /**
     * Private, so subclasses must go through the int constructor.
     */
    private AbstractAlertWidgetProvider() {
    }

    /**
     * The int argument is ignored; it only gives subclasses a constructor they can reach.
     */
    public AbstractAlertWidgetProvider(int i) {
        this();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context, a null intent or a null action skips the app's own handling, but
        // super.onReceive below still runs.
        if (context != null) {
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                switch (action) {
                    case "android.appwidget.action.APPWIDGET_UPDATE": {
                        // A scheduled platform update passes false as the flag. The same flag goes
                        // to the loading toggle and to both use case requests.
                        updateWidgets(context, false);
                        break;
                    }
                    case "WIDGET_FORCE_UPDATE": {
                        // The app's own force-update broadcast passes true instead of false.
                        updateWidgets(context, true);
                        break;
                    }
                    case "NEW_TOKEN": {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        Collection<Integer> placedIds = placedWidgetIds(context);
                        // History is cleared only when this app's placed widgets give a non-empty
                        // list. A null or empty list skips it.
                        if (!(placedIds == null || placedIds.isEmpty())) {
                            // This resubscribes to the topic. With, say, one small and one large
                            // widget placed, the list holds two ids and the subscription runs.
                            subscribeOnTopic();
                        }
                        break;
                    }
                }
            }
        }
        // Runs for every action, so the base class still dispatches its own callbacks, such as
        // onEnabled, onDisabled and onUpdate, after the custom handling above.
        super.onReceive(context, intent);
    }

    public final void subscribeOnTopic() {
        final SubscribeOnTopicUseCase topicSubscriber = (SubscribeOnTopicUseCase) this.topicSubscriber.getValue();
        SubscribeOnTopicUseCase.TopicRequest params = new SubscribeOnTopicUseCase.TopicRequest();
        // Only the error slot is filled, with a shared logger, so a successful result is dropped.
        topicSubscriber.execute(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new ResultCallbacks(null, null, EventLogHandler.instance, null, null, 27), params);
    }

    /** The ids of this app's map widgets that are placed, of all three sizes. */
    public static List<Integer> placedWidgetIds(Context context) {
        // Collects ids across every provider class in MapWidgetKt.widgetProviders, so a new widget
        // size counts once it is added there.
        List<Integer> ids = new ArrayList<>();
        for (AbstractAlertWidgetProvider provider : MapWidgetKt.widgetProviders) {
            for (int id : AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, provider.getClass()))) {
                ids.add(id);
            }
        }
        // Never null. The list is empty when nothing is placed, and holds one entry per placed
        // instance, for example three entries for two small widgets and one large.
        return ids;
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // The platform calls this when the first instance of this provider class is placed.
        subscribeOnTopic();
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // The platform calls this when the last instance of this provider class is removed. The
        // unsubscribe result is dropped, and only errors are logged.
        final UnsubscribeFromTopicUseCase disabledHandler = (UnsubscribeFromTopicUseCase) this.disabledHandler.getValue();
        UnsubscribeFromTopicUseCase.TopicParams params = new UnsubscribeFromTopicUseCase.TopicParams();
        disabledHandler.execute(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new ResultCallbacks(null, null, DisabledLogHandler.instance, null, null, 27), params);
    }

    public final void updateWidgets(Context context, boolean isSwitch) {
        final GetRegionsStatusesUseCase mapUpdater = (GetRegionsStatusesUseCase) this.mapUpdater.getValue();
        final WidgetRenderer mapRenderer = new WidgetRenderer(context);
        final WidgetLoadingToggle loadingToggle = new WidgetLoadingToggle(context, isSwitch);
        GetRegionsStatusesUseCase.ToggleRequest params = new GetRegionsStatusesUseCase.ToggleRequest(isSwitch);
        // The renderer gets the result and the toggle shows or hides loading. Both are built per
        // call around this context.
        mapUpdater.execute(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new ResultCallbacks(mapRenderer, loadingToggle, AlertReporter.INSTANCE, null, null, 24), params);

        final ComponentName mapWidget = new ComponentName(context, LargeMapWidgetProvider.class);
        final int[] largeWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(mapWidget);
        // The history list is shown only on the large widget, so with no large instance placed,
        // the history request is skipped entirely.
        if (largeWidgetIds.length != 0) {
            final GetAlarmsHistoryUseCase alertsLoader = (GetAlarmsHistoryUseCase) this.alertsLoader.getValue();
            final AlertsHistoryWidgetUpdater historyUpdater = new AlertsHistoryWidgetUpdater(context);
            GetAlarmsHistoryUseCase.FlagRequest historyParams = new GetAlarmsHistoryUseCase.FlagRequest(isSwitch);
            // The history updater gets the result, and errors go to a separate logger.
            alertsLoader.execute(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new ResultCallbacks(historyUpdater, null, HistoryErrorLogger.INSTANCE, null, null, 26), historyParams);
        }
    }

}
