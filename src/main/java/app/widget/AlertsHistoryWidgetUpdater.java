/*
 * Tells every placed LargeMapWidgetProvider widget that the data behind its alerts-history list
 * has changed, so the list's remote adapter fetches it again. The list passed to invoke is not
 * read.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider;

import java.util.List;

import widget.MapWidgetKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AlertsHistoryWidgetUpdater extends Lambda implements Function1 {
    public final Context context;

    public AlertsHistoryWidgetUpdater(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        List<AbstractAlertWidgetProvider> list = MapWidgetKt.widgetProviders;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Only widgets of the LargeMapWidgetProvider class are looked up here, not the other
        // entries of MapWidgetKt.widgetProviders.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, LargeMapWidgetProvider.class));
        // The list was bound to WidgetListViewService by WidgetRenderer; this call only makes it
        // reload, and the other views on the widget are left as they are.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetAlertsHistoryLv);
        return Unit.INSTANCE;
    }
}
