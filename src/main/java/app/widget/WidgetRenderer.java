/*
 * Redraws every placed map widget from one AlarmStatusesResult. For each provider in
 * MapWidgetKt.widgetProviders and each of its widget ids, it builds fresh RemoteViews. It then
 * wires the map tap to open MainActivity and the reload tap to a force-update broadcast, and
 * stamps the last-update time and date. It also flattens the alarm icon layers into one bitmap,
 * binds the history list to WidgetListViewService, and sets the images and visibility of the
 * threat markers from the notifications. Each widget then gets a full updateAppWidget, which
 * replaces what earlier updates, including the partial ones from WidgetLoadingToggle, applied.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import app.alarm.Alarm;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.RemoteViews;

import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;
import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.main.MainActivity;
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider;
import com.stfalcon.ukrainealarm.map.features.widget.WidgetListViewService;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import widget.MapWidgetKt;

import notification.model.MapNotifications;
import notification.model.MigAlert;

import kotlin.collections.CollectionsKt;

import app.status.AlarmStatuses;
import statuses.AlarmStatusesResult;

import kotlin.jvm.functions.Function1;

public final class WidgetRenderer extends Lambda implements Function1 {
    public final Context context;

    public WidgetRenderer(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap mapBitmap;
        AlarmStatusesResult statuses = (AlarmStatusesResult) obj;
        Intrinsics.checkNotNullParameter(statuses, "statuses");
        List<AbstractAlertWidgetProvider> list = MapWidgetKt.widgetProviders;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        for (AbstractAlertWidgetProvider widgetProvider : MapWidgetKt.widgetProviders) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Ids are looked up per provider class, so each widget is rendered with the layout its
            // own provider gives in createRemoteViews.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetProvider.getClass()));
            // A null id array fails here instead of being treated as no widgets.
            Intrinsics.checkNotNull(appWidgetIds);
            for (int i : appWidgetIds) {
                // The views are rebuilt for every id because each widget gets its own map-tap
                // PendingIntent below.
                RemoteViews remoteViews = MapWidgetKt.createRemoteViews(widgetProvider, context);
                Intent mapIntent = new Intent(context, MainActivity.class);
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Using the widget id as request code gives each widget a distinct PendingIntent.
                // FLAG_CANCEL_CURRENT drops any earlier one with that code, and FLAG_CLEAR_TOP
                // closes activities above MainActivity if it is already in the task.
                PendingIntent mapPendingIntent = PendingIntent.getActivity(context, i, mapIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(mapPendingIntent, "getActivity(...)");
                remoteViews.setOnClickPendingIntent(R.id.widgetMapIv, mapPendingIntent);
                Long lastUpdate = statuses.lastUpdate;
                // A missing lastUpdate falls back to the current time, so the labels then show
                // when the widget was drawn rather than when data arrived.
                Date date = lastUpdate != null ? new Date(lastUpdate.longValue()) : new Date();
                // Both labels use the uk locale: the time on a 24-hour clock, such as 14:05, and
                // the date as day, full month name and short weekday.
                remoteViews.setTextViewText(R.id.widgetLastUpdateTimeTv, new SimpleDateFormat("HH:mm", new Locale("uk")).format(date));
                remoteViews.setTextViewText(R.id.widgetLastUpdateDateTv, new SimpleDateFormat("dd MMMM, EE", new Locale("uk")).format(date));
                // Every reload button uses request code 0 and the same intent, so
                // FLAG_UPDATE_CURRENT shares one broadcast to SmallMapWidgetProvider for widgets
                // of every provider.
                Intent updateIntent = new Intent(context, SmallMapWidgetProvider.class);
                updateIntent.setAction("WIDGET_FORCE_UPDATE");
                remoteViews.setOnClickPendingIntent(R.id.widgetReloadIv, PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                AlarmStatuses mapStatuses = statuses.alarmStatuses;
                if (mapStatuses != null) {
                    // Insertion order is kept, so icons from collectAllIcons are drawn beneath
                    // those from collectAlarmIcons, and a drawable object that appears in both
                    // lists is kept only once, at its first position.
                    LinkedHashSet layers = new LinkedHashSet();
                    Collection allIcons = CollectionsKt.emptyList();
                    List<Alarm> alarms = mapStatuses.alarms;
                    if (alarms != null) {
                        allIcons = MapWidgetKt.collectAllIcons(alarms, context);
                    }
                    layers.addAll(allIcons);
                    Collection alarmIcons = CollectionsKt.emptyList();
                    List<Alarm> iconAlarms = mapStatuses.alarms;
                    if (iconAlarms != null) {
                        alarmIcons = MapWidgetKt.collectAlarmIcons(iconAlarms, context);
                    }
                    layers.addAll(alarmIcons);
                    // LayerDrawable draws its layers in array order, each later layer on top of
                    // the earlier ones.
                    Drawable layerDrawable = new LayerDrawable((Drawable[]) layers.toArray(new Drawable[0]));
                    // Flatten the layered map into a single bitmap for the remote view
                    // With no layers the map is a blank pixel: a drawable without a size draws no bitmap.
                    int width = Math.max(1, layerDrawable.getIntrinsicWidth());
                    int height = Math.max(1, layerDrawable.getIntrinsicHeight());
                    if (layerDrawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) layerDrawable).getBitmap();
                        if (bitmap != null) {
                            if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
                                mapBitmap = bitmap;
                                Intrinsics.checkNotNullExpressionValue(mapBitmap, "bitmap");
                            } else {
                                mapBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                                Intrinsics.checkNotNullExpressionValue(mapBitmap, "createScaledBitmap(bitmap, width, height, true)");
                            }
                        } else {
                            throw new IllegalArgumentException("bitmap is null");
                        }
                    } else {
                        // The current bounds are saved so they can be restored after the drawable
                        // is drawn at the bitmap's size.
                        Rect bounds = layerDrawable.getBounds();
                        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
                        int left = bounds.left;
                        int top = bounds.top;
                        int right = bounds.right;
                        int bottom = bounds.bottom;
                        // ARGB_8888 keeps the transparency between layers; with no intrinsic size,
                        // for example -1, width and height fall to 1.
                        mapBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        layerDrawable.setBounds(0, 0, width, height);
                        layerDrawable.draw(new Canvas(mapBitmap));
                        layerDrawable.setBounds(left, top, right, bottom);
                        Intrinsics.checkNotNullExpressionValue(mapBitmap, "bitmap");
                    }
                    remoteViews.setImageViewBitmap(R.id.widgetMapIv, mapBitmap);
                }
                // The adapter is set again on every render because each rebuilt RemoteViews would
                // otherwise lack it.
                remoteViews.setRemoteAdapter(R.id.widgetAlertsHistoryLv, new Intent(context, WidgetListViewService.class));
                AlarmStatuses markerStatuses = statuses.alarmStatuses;
                // When alarmStatuses or its notifications are null, the markers keep whatever the
                // layout gives them.
                if (markerStatuses != null) {
                    MapNotifications mapNotifications = markerStatuses.notifications;
                    if (mapNotifications != null) {
                        if (mapNotifications.hasMig) {
                            // Only the first MIG alert is used; an empty list yields a null type.
                            MigAlert firstMig = (MigAlert) CollectionsKt.firstOrNull(markerStatuses.migAlerts);
                            MigType migType = firstMig != null ? firstMig.type : null;
                            // MozdokType shows only the bottom-right marker and SavasleikaType
                            // only the top-right one. Any other type, including null when there
                            // are no alerts, shows both.
                            if (Intrinsics.areEqual(migType, MigType.MozdokType.INSTANCE)) {
                                remoteViews.setViewVisibility(R.id.mapMigBottomRightIv, View.VISIBLE);
                                remoteViews.setViewVisibility(R.id.mapMigTopRightIv, View.GONE);
                            } else if (!Intrinsics.areEqual(migType, MigType.SavasleikaType.INSTANCE)) {
                                remoteViews.setViewVisibility(R.id.mapMigBottomRightIv, View.VISIBLE);
                                remoteViews.setViewVisibility(R.id.mapMigTopRightIv, View.VISIBLE);
                            } else {
                                remoteViews.setViewVisibility(R.id.mapMigTopRightIv, View.VISIBLE);
                                remoteViews.setViewVisibility(R.id.mapMigBottomRightIv, View.GONE);
                            }
                        } else {
                            remoteViews.setViewVisibility(R.id.mapMigTopRightIv, View.GONE);
                            remoteViews.setViewVisibility(R.id.mapMigBottomRightIv, View.GONE);
                        }
                        // Marker images follow migRockets even when hasMig hides them, so hasMig
                        // decides only visibility and migRockets only red or white.
                        if (mapNotifications.migRockets) {
                            remoteViews.setImageViewResource(R.id.mapMigTopRightIv, R.drawable.ic_mig_top_right_with_red_radius);
                            remoteViews.setImageViewResource(R.id.mapMigBottomRightIv, R.drawable.ic_mig_bottom_right_with_red_radius);
                        } else {
                            remoteViews.setImageViewResource(R.id.mapMigTopRightIv, R.drawable.ic_mig_top_right_with_white_radius);
                            remoteViews.setImageViewResource(R.id.mapMigBottomRightIv, R.drawable.ic_mig_bottom_right_with_white_radius);
                        }
                    }
                    if (mapNotifications != null) {
                        if (mapNotifications.strategicAviationRockets) {
                            remoteViews.setImageViewResource(R.id.mapTuRightIv, R.drawable.ic_strategic_aviation_with_red_radius);
                        } else {
                            remoteViews.setImageViewResource(R.id.mapTuRightIv, R.drawable.ic_strategic_aviation_with_white_radius);
                        }
                        // The strategic-aviation image is picked by strategicAviationRockets,
                        // while its visibility depends on hasStrategicAviation alone.
                        remoteViews.setViewVisibility(R.id.mapTuRightIv, mapNotifications.hasStrategicAviation ? View.VISIBLE : View.GONE);
                    }
                    if (mapNotifications != null) {
                        if (mapNotifications.boatsRockets) {
                            remoteViews.setImageViewResource(R.id.mapShipIv, R.drawable.ic_ship_with_red_radius);
                        } else {
                            remoteViews.setImageViewResource(R.id.mapShipIv, R.drawable.ic_ship_with_white_radius);
                        }
                        remoteViews.setViewVisibility(R.id.mapShipIv, mapNotifications.hasBoats ? View.VISIBLE : View.GONE);
                    }
                    if (mapNotifications != null) {
                        // The ballistic marker always gets the red-radius image; only
                        // hasBallistics changes whether it shows.
                        remoteViews.setImageViewResource(R.id.mapBallisticIv, R.drawable.ic_ballistic_right_bottom_with_red_radius);
                        remoteViews.setViewVisibility(R.id.mapBallisticIv, mapNotifications.hasBallistics ? View.VISIBLE : View.GONE);
                    }
                }
                // A full update for this one id sends the whole layout with every action set
                // above.
                appWidgetManager.updateAppWidget(i, remoteViews);
            }
        }
        return Unit.INSTANCE;
    }
}
