/*
 * Shows or hides the loading overlay on every placed widget of each provider in
 * MapWidgetKt.widgetProviders, depending on the boolean that invoke receives. True makes
 * loadingContainer visible and false makes it gone. Each provider gets one partial update, so the
 * map, texts and click handlers that WidgetRenderer put on its widgets stay in place. The whole
 * toggle only acts when it was built with isLoading true.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.stfalcon.ukrainealarm.map.R;

import java.util.List;

import widget.MapWidgetKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class WidgetLoadingToggle extends Lambda implements Function1 {
    public final Context context;
    public final boolean isLoading;

    public WidgetLoadingToggle(Context context, boolean isLoading) {
        super(1);
        this.isLoading = isLoading;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, before the isLoading check is reached.
        boolean it = ((Boolean) obj).booleanValue();
        // With isLoading false, invoke changes nothing whatever value arrives.
        if (this.isLoading) {
            Context context = this.context;
            if (it) {
                List<AbstractAlertWidgetProvider> list = MapWidgetKt.widgetProviders;
                Intrinsics.checkNotNullParameter(context, "context");
                for (AbstractAlertWidgetProvider widgetProvider : MapWidgetKt.widgetProviders) {
                    ComponentName component = new ComponentName(context, widgetProvider.getClass());
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // One update covers all ids of this provider; with no widget placed, ids is
                    // empty.
                    int[] ids = appWidgetManager.getAppWidgetIds(component);
                    // A fresh RemoteViews for the provider's layout; only the visibility action
                    // set on it below is sent, not the rest of the layout.
                    RemoteViews views = MapWidgetKt.createRemoteViews(widgetProvider, context);
                    // partiallyUpdateAppWidget keeps the widget's other views as they are.
                    // Only the overlay visibility is set on it.
                    views.setViewVisibility(R.id.loadingContainer, View.VISIBLE);
                    appWidgetManager.partiallyUpdateAppWidget(ids, views);
                }
            } else {
                List<AbstractAlertWidgetProvider> list = MapWidgetKt.widgetProviders;
                Intrinsics.checkNotNullParameter(context, "context");
                for (AbstractAlertWidgetProvider widgetProvider : MapWidgetKt.widgetProviders) {
                    // Same per-provider pass as the true branch, with the overlay set to gone
                    // instead of visible.
                    ComponentName component = new ComponentName(context, widgetProvider.getClass());
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] ids = appWidgetManager.getAppWidgetIds(component);
                    RemoteViews views = MapWidgetKt.createRemoteViews(widgetProvider, context);
                    views.setViewVisibility(R.id.loadingContainer, View.GONE);
                    appWidgetManager.partiallyUpdateAppWidget(ids, views);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
