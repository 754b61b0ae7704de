package app.widget;

import app.util.m_2;

import app.alarm.HistoryAlarm;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider;

import app.domain.remotework.RegionFlagFunction;

import j8.e0_2;
import j8.v_2;

import java.util.List;

import utils.DateUtils;

import widget.MapWidgetKt;
import widget.SafeLetKt;

/**
 * Supplies the rows of the alert history list, widgetAlertsHistoryLv, in the large map widget.
 */
public final class AlertHistoryViewsFactory implements RemoteViewsService.RemoteViewsFactory, n9.a {

    public final o7.d_2 alertsLoader = n2.a.J(o7.e_2.SYNCHRONIZED, new FactoryAlertsLoaderLazy(this));
    public final Context context;
    /**
     * Starts as the same empty list that onDestroy restores, so getCount is zero until a load
     * succeeds.
     */
    public List<HistoryAlarm> alerts = p7.l_2.o;

    @Override
    public RemoteViews getViewAt(int position) {
        final RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), com.stfalcon.ukrainealarm.map.R.layout.item_alert_history);
        // With no alerts, nothing is bound and a blank row is returned.
        if (!this.alerts.isEmpty()) {
            final HistoryAlarm alert = this.alerts.get(position);
            // Ongoing alerts show the active icon and their start date. All others show the ended
            // icon and their end date.
            if (a8.l_2.a(alert.isContinue, Boolean.TRUE)) {
                // The icon resource is looked up only for a non-null alarmType.
                SafeLetKt.safeLet(alert.alarmType, alert.alarmType != null ? DateUtils.activeIconRes(alert.alarmType) : null, new SetAlertIconCallback(remoteViews));
                if (alert.startDate != null) {
                    remoteViews.setTextViewText(com.stfalcon.ukrainealarm.map.R.id.alarmDateTv, DateUtils.formatDate(alert.startDate, this.context));
                }
            } else {
                SafeLetKt.safeLet(alert.alarmType, alert.alarmType != null ? DateUtils.endedIconRes(alert.alarmType) : null, new SetAlternateIconCallback(remoteViews));
                if (alert.endDate != null) {
                    remoteViews.setTextViewText(com.stfalcon.ukrainealarm.map.R.id.alarmDateTv, DateUtils.formatDate(alert.endDate, this.context));
                }
            }
            int colorRes;
            // An ongoing alert with no alarmType keeps the layout's default region color. Ended
            // alerts are always white.
            if (a8.l_2.a(alert.isContinue, Boolean.TRUE)) {
                if (alert.alarmType != null) {
                    colorRes = DateUtils.regionColorRes(alert.alarmType);
                    remoteViews.setTextColor(com.stfalcon.ukrainealarm.map.R.id.alarmRegionTv, this.context.getColor(colorRes));
                }
            } else {
                colorRes = com.stfalcon.ukrainealarm.map.R.color.white;
                remoteViews.setTextColor(com.stfalcon.ukrainealarm.map.R.id.alarmRegionTv, this.context.getColor(colorRes));
            }
            remoteViews.setTextViewText(com.stfalcon.ukrainealarm.map.R.id.alarmRegionTv, alert.regionName);
        }
        return remoteViews;
    }

    /**
     * Reloads history into alerts through AlertsLoadedCallback. A null result leaves the current
     * alerts unchanged.
     */
    public final void loadAlerts(final boolean notifyWidgets) {
        final RegionFlagFunction alertsLoader = (RegionFlagFunction) this.alertsLoader.getValue();
        p8.c_2 dispatcher = e0_2.a;

        final class AlertsLoadedCallback extends m_2 implements z7.l_2 {
            AlertsLoadedCallback() {
                super(1);
            }

            @Override
            public final Object p(Object obj) {
                List<HistoryAlarm> list = (List<HistoryAlarm>) obj;
                if (list != null) {
                    AlertHistoryViewsFactory alertHistoryWidgetUpdate = AlertHistoryViewsFactory.this;
                    alertHistoryWidgetUpdate.alerts = p7.j_2.h0(list, 3);
                    // Only the load from onCreate notifies. Notifying triggers onDataSetChanged,
                    // which loads again, so that load passes false to avoid a loop.
                    if (notifyWidgets) {
                        final List<AbstractAlertWidgetProvider> widgetProvider = MapWidgetKt.widgetProviders;
                        final Context context = alertHistoryWidgetUpdate.context;
                        final ComponentName widgetListReceiver = new ComponentName(context, LargeMapWidgetProvider.class);
                        final int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(widgetListReceiver);
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIds, com.stfalcon.ukrainealarm.map.R.id.widgetAlertsHistoryLv);
                    }
                }
                return o7.j_2.a;
            }
        }

        final AlertsLoadedCallback alertsLoadedCallback = new AlertsLoadedCallback();
        // The request flag is always false here, unlike the provider's requests, which pass
        // isSwitch.
        RegionFlagFunction.FlagRequest params2 = new RegionFlagFunction.FlagRequest(false);
        alertsLoader.execute(v_2.a(o8.l_2.a), new q6.d_2(alertsLoadedCallback, null, ViewsFactoryLogHandler.instance, null, null, 26), params2);
    }

    @Override
    public int getCount() {
        return this.alerts.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single item_alert_history layout.
        return 1;
    }

    @Override
    public void onDestroy() {
        this.alerts = p7.l_2.o;
    }

    @Override
    public void onDataSetChanged() {
        loadAlerts(false);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host show its default loading view.
        return null;
    }

    @Override
    public void onCreate() {
        loadAlerts(true);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public final q6.d_2 b() {
        return n9.a.a_2.a();
    }

    public AlertHistoryViewsFactory(Context context) {
        this.context = context;
    }
}
