/*
 * Runs as a one-argument Kotlin function that receives each new AlarmStatuses and updates the map
 * screen of a MapFragment. It first redraws the map image by stacking alarm drawables in a
 * LayerDrawable. It then sends a widget update broadcast, shows or hides the overlay icons for the
 * MiG, strategic aviation, ship and ballistic notifications, and picks their artwork. Last, it
 * checks whether the notification type selected in the fragment's view model is active. Based on
 * that it either shows the notification or resets it. Every view access goes through the
 * fragment's binding and context, so the fragment must be attached and its view created when this
 * runs.
 */
package app.alert.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import app.alarm.Alarm;
import app.status.AlarmStatuses;
import app.alarm.viewmodel.AlarmStatusViewModel;
import kotlin.NoWhenBranchMatchedException;
import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;
import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import notification.model.LaunchType;
import notification.model.MapNotifications;
import notification.model.MigAlert;
import widget.MapWidgetKt;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Extends Lambda with arity 1 and implements Function1, so Kotlin code can pass an instance
 * wherever a function from AlarmStatuses to Unit is expected, for example as an observer body.
 */
public final class MapWidgetRenderer extends Lambda<Unit> implements Function1<AlarmStatuses, Unit> {
    public final MapFragment fragment;

    public MapWidgetRenderer(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AlarmStatuses it) {
        // Returns Unit.INSTANCE because a Kotlin function with no useful result must still return
        // the Unit object.
        render(it);
        return Unit.INSTANCE;
    }

    /**
     * A null argument skips the map and overlay updates but still sends the widget broadcast.
     */
    public final void render(AlarmStatuses it) {
        MigType type;
        if (it != null) {
            // requireContext throws if the fragment is not attached.
            Context context = this.fragment.requireContext();
            ImageView mapImageView = this.fragment.getBinding().mapMapIv;
            Intrinsics.checkNotNullExpressionValue(mapImageView, "mapMapIv");
            // A LinkedHashSet keeps insertion order and drops drawables that are equal to one
            // already added. LayerDrawable draws its first layer at the bottom, so the
            // collectAllIcons layers lie under the collectAlarmIcons layers.
            LinkedHashSet newLayers = new LinkedHashSet();
            EmptyList emptyList = EmptyList.INSTANCE;
            List<Alarm> alarms = it.alarms;
            Collection alarmLayers;
            // With no alarm list both collections are the empty list, so the map becomes a
            // LayerDrawable with zero layers.
            if (alarms == null) {
                alarmLayers = emptyList;
            } else {
                alarmLayers = MapWidgetKt.collectAllIcons(alarms, context);
            }
            newLayers.addAll(alarmLayers);
            Collection iconLayers;
            if (alarms == null) {
                iconLayers = emptyList;
            } else {
                iconLayers = MapWidgetKt.collectAlarmIcons(alarms, context);
            }
            newLayers.addAll(iconLayers);
            // A new LayerDrawable replaces the previous image on every call, rather than changing
            // layers in place.
            mapImageView.setImageDrawable(new LayerDrawable((Drawable[]) newLayers.toArray(new Drawable[0])));
        }
        Context baseContext = this.fragment.requireContext();
        // An explicit intent to SmallMapWidgetProvider carrying the standard app-widget update
        // action, sent through the application context on every call.
        Intent updateIntent = new Intent(baseContext, SmallMapWidgetProvider.class);
        updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        baseContext.getApplicationContext().sendBroadcast(updateIntent);
        if (it != null) {
            MapNotifications notifications = it.notifications;
            if (notifications != null) {
                // Visibility uses the Android constants: 0 is VISIBLE and 8 is GONE. When hasMig
                // is true but there is no first MiG alert, or its type matches none of the three
                // branches, the MiG views keep their previous visibility.
                if (notifications.hasMig) {
                    MigAlert firstMigAlert = CollectionsKt.firstOrNull(it.migAlerts);
                    if (firstMigAlert != null) {
                        type = firstMigAlert.type;
                        // Only the first MiG alert decides the layout: Mozdok shows only the
                        // bottom-right pair, Savasleika only the top-right pair, and Unknown shows
                        // both pairs.
                        if (type instanceof MigType.MozdokType) {
                            View migTopRightIv = this.fragment.getBinding().mapMigTopRightIv;
                            Intrinsics.checkNotNullExpressionValue(migTopRightIv, "mapMigTopRightIv");
                            migTopRightIv.setVisibility(8);
                            View migTopRightRadiusIv = this.fragment.getBinding().mapMigTopRightRadiusIv;
                            Intrinsics.checkNotNullExpressionValue(migTopRightRadiusIv, "mapMigTopRightRadiusIv");
                            migTopRightRadiusIv.setVisibility(8);
                            View migBottomRightIv = this.fragment.getBinding().mapMigBottomRightIv;
                            Intrinsics.checkNotNullExpressionValue(migBottomRightIv, "mapMigBottomRightIv");
                            migBottomRightIv.setVisibility(0);
                            View migBottomRightRadiusIv = this.fragment.getBinding().mapMigBottomRightRadiusIv;
                            Intrinsics.checkNotNullExpressionValue(migBottomRightRadiusIv, "mapMigBottomRightRadiusIv");
                            migBottomRightRadiusIv.setVisibility(0);
                        } else if (type instanceof MigType.SavasleikaType) {
                            View migTopRightIv = this.fragment.getBinding().mapMigTopRightIv;
                            Intrinsics.checkNotNullExpressionValue(migTopRightIv, "mapMigTopRightIv");
                            migTopRightIv.setVisibility(0);
                            View migTopRightRadiusIv = this.fragment.getBinding().mapMigTopRightRadiusIv;
                            Intrinsics.checkNotNullExpressionValue(migTopRightRadiusIv, "mapMigTopRightRadiusIv");
                            migTopRightRadiusIv.setVisibility(0);
                            View migBottomRightIv = this.fragment.getBinding().mapMigBottomRightIv;
                            Intrinsics.checkNotNullExpressionValue(migBottomRightIv, "mapMigBottomRightIv");
                            migBottomRightIv.setVisibility(8);
                            View migBottomRightRadiusIv = this.fragment.getBinding().mapMigBottomRightRadiusIv;
                            Intrinsics.checkNotNullExpressionValue(migBottomRightRadiusIv, "mapMigBottomRightRadiusIv");
                            migBottomRightRadiusIv.setVisibility(8);
                        } else if (type instanceof MigType.UnknownType) {
                            View migTopRightIv = this.fragment.getBinding().mapMigTopRightIv;
                            Intrinsics.checkNotNullExpressionValue(migTopRightIv, "mapMigTopRightIv");
                            migTopRightIv.setVisibility(0);
                            View migTopRightRadiusIv = this.fragment.getBinding().mapMigTopRightRadiusIv;
                            Intrinsics.checkNotNullExpressionValue(migTopRightRadiusIv, "mapMigTopRightRadiusIv");
                            migTopRightRadiusIv.setVisibility(0);
                            View migBottomRightIv = this.fragment.getBinding().mapMigBottomRightIv;
                            Intrinsics.checkNotNullExpressionValue(migBottomRightIv, "mapMigBottomRightIv");
                            migBottomRightIv.setVisibility(0);
                            View migBottomRightRadiusIv = this.fragment.getBinding().mapMigBottomRightRadiusIv;
                            Intrinsics.checkNotNullExpressionValue(migBottomRightRadiusIv, "mapMigBottomRightRadiusIv");
                            migBottomRightRadiusIv.setVisibility(0);
                        }
                    }
                } else {
                    View migTopRightIv = this.fragment.getBinding().mapMigTopRightIv;
                    Intrinsics.checkNotNullExpressionValue(migTopRightIv, "mapMigTopRightIv");
                    migTopRightIv.setVisibility(8);
                    View migTopRightRadiusIv = this.fragment.getBinding().mapMigTopRightRadiusIv;
                    Intrinsics.checkNotNullExpressionValue(migTopRightRadiusIv, "mapMigTopRightRadiusIv");
                    migTopRightRadiusIv.setVisibility(8);
                    View migBottomRightIv = this.fragment.getBinding().mapMigBottomRightIv;
                    Intrinsics.checkNotNullExpressionValue(migBottomRightIv, "mapMigBottomRightIv");
                    migBottomRightIv.setVisibility(8);
                    View migBottomRightRadiusIv = this.fragment.getBinding().mapMigBottomRightRadiusIv;
                    Intrinsics.checkNotNullExpressionValue(migBottomRightRadiusIv, "mapMigBottomRightRadiusIv");
                    migBottomRightRadiusIv.setVisibility(8);
                }
                // Icon and radius artwork is set whether or not the views are visible. The
                // migRockets flag switches both radius drawables between red and white.
                this.fragment.getBinding().mapMigTopRightIv.setBackgroundResource(R.drawable.ic_mig_top_right);
                this.fragment.getBinding().mapMigBottomRightIv.setBackgroundResource(R.drawable.ic_mig_bottom_right);
                if (notifications.migRockets) {
                    this.fragment.getBinding().mapMigTopRightRadiusIv.setBackgroundResource(R.drawable.ic_mig_top_right_red_radius);
                    this.fragment.getBinding().mapMigBottomRightRadiusIv.setBackgroundResource(R.drawable.ic_mig_bottom_right_red_radius);
                } else {
                    this.fragment.getBinding().mapMigTopRightRadiusIv.setBackgroundResource(R.drawable.ic_mig_top_right_white_radius);
                    this.fragment.getBinding().mapMigBottomRightRadiusIv.setBackgroundResource(R.drawable.ic_mig_bottom_right_white_radius);
                }
            }
            if (notifications != null) {
                View tuRightIv = this.fragment.getBinding().mapTuRightIv;
                Intrinsics.checkNotNullExpressionValue(tuRightIv, "mapTuRightIv");
                // Icon and radius are shown or hidden together, both driven by
                // hasStrategicAviation. The radius is red when strategicAviationRockets is set and
                // white otherwise.
                tuRightIv.setVisibility(notifications.hasStrategicAviation ? 0 : 8);
                View tuRightRadiusIv = this.fragment.getBinding().mapTuRightRadiusIv;
                Intrinsics.checkNotNullExpressionValue(tuRightRadiusIv, "mapTuRightRadiusIv");
                tuRightRadiusIv.setVisibility(notifications.hasStrategicAviation ? 0 : 8);
                this.fragment.getBinding().mapTuRightIv.setBackgroundResource(R.drawable.ic_strategic_aviation);
                if (notifications.strategicAviationRockets) {
                    this.fragment.getBinding().mapTuRightRadiusIv.setBackgroundResource(R.drawable.ic_strategic_aviation_red_radius);
                } else {
                    this.fragment.getBinding().mapTuRightRadiusIv.setBackgroundResource(R.drawable.ic_strategic_aviation_white_radius);
                }
            }
            if (notifications != null) {
                View shipIv = this.fragment.getBinding().mapShipIv;
                Intrinsics.checkNotNullExpressionValue(shipIv, "mapShipIv");
                // Same pattern for ships: hasBoats decides visibility and boatsRockets picks the
                // red or white radius.
                shipIv.setVisibility(notifications.hasBoats ? 0 : 8);
                View shipRadiusIv = this.fragment.getBinding().mapShipRadiusIv;
                Intrinsics.checkNotNullExpressionValue(shipRadiusIv, "mapShipRadiusIv");
                shipRadiusIv.setVisibility(notifications.hasBoats ? 0 : 8);
                this.fragment.getBinding().mapShipIv.setBackgroundResource(R.drawable.ic_ship);
                if (notifications.boatsRockets) {
                    this.fragment.getBinding().mapShipRadiusIv.setBackgroundResource(R.drawable.ic_ship_red_radius);
                } else {
                    this.fragment.getBinding().mapShipRadiusIv.setBackgroundResource(R.drawable.ic_ship_white_radius);
                }
            }
            if (notifications != null) {
                // Ballistic views always get the red radius drawable, and hasBallistics alone
                // decides whether the icon and radius are visible.
                this.fragment.getBinding().mapBallisticIv.setBackgroundResource(R.drawable.ic_ballistics_right_bottom);
                this.fragment.getBinding().mapBallisticRadiusIv.setBackgroundResource(R.drawable.ic_ballistics_right_bottom_red_radius);
                View ballisticIv = this.fragment.getBinding().mapBallisticIv;
                Intrinsics.checkNotNullExpressionValue(ballisticIv, "mapBallisticIv");
                ballisticIv.setVisibility(!notifications.hasBallistics ? 8 : 0);
                View ballisticRadiusIv = this.fragment.getBinding().mapBallisticRadiusIv;
                Intrinsics.checkNotNullExpressionValue(ballisticRadiusIv, "mapBallisticRadiusIv");
                ballisticRadiusIv.setVisibility(!notifications.hasBallistics ? 8 : 0);
            }
        }
        if (it != null) {
            MapNotifications notifications = it.notifications;
            if (notifications != null) {
                // The rest decides whether the notification type currently chosen in the view
                // model is active in this update.
                AlarmStatusViewModel viewModel = this.fragment.getViewModel();
                boolean isActive = false;
                // isActive stays false unless the branch for the selected type sets it.
                if (viewModel.notificationType instanceof LaunchType.Tu) {
                    isActive = notifications.hasStrategicAviation;
                } else if (viewModel.notificationType instanceof LaunchType.Mig) {
                    // For MiG alerts the value is read from the view model's statuses LiveData,
                    // not from the argument passed to render. If none of those statuses has a
                    // first MiG alert, isActive stays false.
                    MigType migType = viewModel.migType;
                    LiveData statuses = viewModel.statuses;
                    if (migType instanceof MigType.UnknownType) {
                        List<MigAlert> alerts;
                        MigAlert migAlert;
                        AlarmStatuses current = (AlarmStatuses) statuses.getValue();
                        if (!(current == null || (alerts = current.migAlerts) == null || (migAlert = CollectionsKt.firstOrNull(alerts)) == null)) {
                            isActive = migAlert.type instanceof MigType.UnknownType;
                        }
                    } else if (migType instanceof MigType.MozdokType) {
                        List<MigAlert> alerts;
                        AlarmStatuses current = (AlarmStatuses) statuses.getValue();
                        MigAlert firstMigAlert = (current == null || (alerts = current.migAlerts) == null) ? null : CollectionsKt.firstOrNull(alerts);
                        isActive = firstMigAlert != null ? firstMigAlert.type instanceof MigType.MozdokType : false;
                    } else if (migType instanceof MigType.SavasleikaType) {
                        List<MigAlert> alerts;
                        AlarmStatuses current = (AlarmStatuses) statuses.getValue();
                        MigAlert firstMigAlert = (current == null || (alerts = current.migAlerts) == null) ? null : CollectionsKt.firstOrNull(alerts);
                        isActive = firstMigAlert != null ? firstMigAlert.type instanceof MigType.SavasleikaType : false;
                    } else if (migType != null) {
                        // A MiG type that matches no known subtype throws. A null migType leaves
                        // isActive false without throwing.
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (viewModel.notificationType instanceof LaunchType.Ship) {
                    isActive = notifications.hasBoats;
                } else if (viewModel.notificationType instanceof LaunchType.Ballistic) {
                    isActive = notifications.hasBallistics;
                } else if (!Intrinsics.areEqual(viewModel.notificationType, LaunchType.Unknown.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The flag and date updates run for the selected type on every call, before the
                // visibility decision and whether or not it is active.
                viewModel.updateNotificationFlag(viewModel.notificationType);
                viewModel.updateNotificationDate(viewModel.notificationType);
                // Active shows the notification. Otherwise resetNotification() is called.
                if (isActive) {
                    viewModel.notificationVisible.setValue(true);
                } else {
                    viewModel.resetNotification();
                }
            }
        }
    }
}
