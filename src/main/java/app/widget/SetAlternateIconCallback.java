/*
 * Sets the history row icon to the resource id passed as the second argument, ignoring the alarm
 * type. It is used for alarms that are not continuing.
 */
package app.widget;

import kotlin.jvm.internal.Lambda;

import android.widget.RemoteViews;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SetAlternateIconCallback extends Lambda implements Function2 {

    public final RemoteViews remoteViews;

    public SetAlternateIconCallback(RemoteViews remoteViews) {
        super(2);
        this.remoteViews = remoteViews;
    }

    @Override
    public final Object invoke(Object alarmType, Object iconRes) {
        // The second argument must be a Number, or the cast throws a ClassCastException.
        int iconResId = ((Number) iconRes).intValue();
        this.remoteViews.setImageViewResource(com.stfalcon.ukrainealarm.map.R.id.itemAlertHistoryIconIv, iconResId);
        return Unit.INSTANCE;
    }
}
