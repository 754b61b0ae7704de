/*
 * Feeds the alarm-history list inside the large map widget. The list shows the three newest
 * entries from the history use case, kept in the shared alerts field. onCreate fills that field in
 * the background and then tells the large widgets their list data changed. The host then calls
 * onDataSetChanged, which reloads the field synchronously before the rows are read. getViewAt
 * turns one entry into a row. A continuing alarm gets the active icon, its start date and a type
 * colour, and any other alarm gets the inactive icon, its end date and white text.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import api.ApiException;
import callbacks.ResultCallbacks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.alarm.HistoryAlarm;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider;

import app.domain.remotework.GetAlarmsHistoryUseCase;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import app.util.DateUtils;

import widget.MapWidgetKt;
import widget.SafeLetKt;

public final class AlertHistoryViewsFactory implements RemoteViewsService.RemoteViewsFactory, KoinComponent {

    public final Lazy alertsLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FactoryAlertsLoaderLazy(this));
    public final Context context;
    /**
     * Replaced whole, never changed in place, and capped at three entries by both loaders. Rows
     * are read from this field.
     */
    public List<HistoryAlarm> alerts = CollectionsKt.emptyList();

    @Override
    public RemoteViews getViewAt(int position) {
        final RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), com.stfalcon.ukrainealarm.map.R.layout.item_alert_history);
        // With no alerts yet, the bare row layout is returned.
        if (!this.alerts.isEmpty()) {
            final HistoryAlarm alert = this.alerts.get(position);
            // isContinue is a nullable Boolean, so null counts as not continuing and takes the
            // ended-alarm branch.
            if (Intrinsics.areEqual(alert.isContinue, Boolean.TRUE)) {
                // The icon id is looked up only for a non-null alarm type. The type and the id
                // then go to safeLet together with the callback that sets the icon.
                SafeLetKt.safeLet(alert.alarmType, alert.alarmType != null ? DateUtils.getAlarmTypeActiveIconRes(alert.alarmType) : null, new SetAlertIconCallback(remoteViews));
                if (alert.startDate != null) {
                    remoteViews.setTextViewText(com.stfalcon.ukrainealarm.map.R.id.alarmDateTv, DateUtils.formatDate(alert.startDate, this.context));
                }
            } else {
                SafeLetKt.safeLet(alert.alarmType, alert.alarmType != null ? DateUtils.getAlarmTypeInactiveIconRes(alert.alarmType) : null, new SetAlternateIconCallback(remoteViews));
                if (alert.endDate != null) {
                    remoteViews.setTextViewText(com.stfalcon.ukrainealarm.map.R.id.alarmDateTv, DateUtils.formatDate(alert.endDate, this.context));
                }
            }
            // Assigned only on the paths that use it. A continuing alarm with a null type keeps
            // the region text colour from the layout.
            int colorRes;
            if (Intrinsics.areEqual(alert.isContinue, Boolean.TRUE)) {
                if (alert.alarmType != null) {
                    colorRes = DateUtils.getAlarmTypeColorRes(alert.alarmType);
                    remoteViews.setTextColor(com.stfalcon.ukrainealarm.map.R.id.alarmRegionTv, this.context.getColor(colorRes));
                }
            } else {
                colorRes = com.stfalcon.ukrainealarm.map.R.color.white;
                remoteViews.setTextColor(com.stfalcon.ukrainealarm.map.R.id.alarmRegionTv, this.context.getColor(colorRes));
            }
            // Set in both branches. A null regionName gives empty text.
            remoteViews.setTextViewText(com.stfalcon.ukrainealarm.map.R.id.alarmRegionTv, alert.regionName);
        }
        return remoteViews;
    }

    /**
     * Asynchronous: execute returns at once and the callback runs later on the main dispatcher.
     */
    public final void loadAlerts(final boolean notifyWidgets) {
        final GetAlarmsHistoryUseCase alertsLoader = (GetAlarmsHistoryUseCase) this.alertsLoader.getValue();

        final class AlertsLoadedCallback extends Lambda implements Function1 {
            AlertsLoadedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List<HistoryAlarm> list = (List<HistoryAlarm>) obj;
                // A null result leaves the current alerts alone.
                if (list != null) {
                    AlertHistoryViewsFactory alertHistoryWidgetUpdate = AlertHistoryViewsFactory.this;
                    // Keeps at most the first three. A list of five keeps entries 0 to 2, and a
                    // list of two keeps both.
                    alertHistoryWidgetUpdate.alerts = CollectionsKt.take(list, 3);
                    if (notifyWidgets) {
                        final List<AbstractAlertWidgetProvider> widgetProvider = MapWidgetKt.widgetProviders;
                        final Context context = alertHistoryWidgetUpdate.context;
                        final ComponentName widgetListReceiver = new ComponentName(context, LargeMapWidgetProvider.class);
                        final int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(widgetListReceiver);
                        // Targets only large map widget instances, because only that layout holds
                        // this list view. This makes the host call onDataSetChanged.
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIds, com.stfalcon.ukrainealarm.map.R.id.widgetAlertsHistoryLv);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        final AlertsLoadedCallback alertsLoadedCallback = new AlertsLoadedCallback();
        GetAlarmsHistoryUseCase.FlagRequest params = new GetAlarmsHistoryUseCase.FlagRequest(false);
        // Errors are logged, and a failed load keeps the current alerts.
        alertsLoader.execute(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new ResultCallbacks(alertsLoadedCallback, null, ViewsFactoryLogHandler.instance, null, null, 26), params);
    }

    @Override
    public int getCount() {
        return this.alerts.size();
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids here are row positions, because getItemId returns the position.
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onDestroy() {
        // Drops the list so that a later getCount returns 0.
        this.alerts = CollectionsKt.emptyList();
    }

    @Override
    public void onDataSetChanged() {
        loadAlertsNow();
    }

    /**
     * The host reads the rows as soon as onDataSetChanged returns, so that load runs to its end
     * here, on the host's binder thread. A failure keeps the current alerts.
     */
    public final void loadAlertsNow() {
        final GetAlarmsHistoryUseCase alertsLoader = (GetAlarmsHistoryUseCase) this.alertsLoader.getValue();
        final GetAlarmsHistoryUseCase.FlagRequest params = new GetAlarmsHistoryUseCase.FlagRequest(false);
        try {
            // runBlocking blocks the calling thread until the suspending execute returns its list
            // or throws.
            List<HistoryAlarm> list = (List<HistoryAlarm>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> alertsLoader.execute(params, (Continuation) continuation));
            if (list != null) {
                this.alerts = CollectionsKt.take(list, 3);
            }
        } catch (InterruptedException error) {
            // Restores the interrupt flag that runBlocking cleared, so the host thread still sees
            // the interruption.
            Thread.currentThread().interrupt();
        } catch (Exception failure) {
            // Only a failure the backend answered with is logged; loadAlerts drops a network
            // failure too.
            if (failure instanceof ApiException) {
                ViewsFactoryLogHandler.instance.invoke(failure);
            }
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public void onCreate() {
        // true makes the load notify the large widgets when it finishes, which starts the
        // synchronous reload through onDataSetChanged.
        loadAlerts(true);
    }

    @Override
    public long getItemId(int i) {
        // Equals the position, which matches the single view type and the rows being rebuilt each
        // load.
        return i;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public AlertHistoryViewsFactory(Context context) {
        this.context = context;
    }
}
