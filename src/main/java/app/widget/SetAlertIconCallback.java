package app.widget;

import app.util.m_2;

import android.widget.RemoteViews;

import o7.j_2;

import z7.p_2;

/**
 * Callback given to safeLet for ongoing alerts. Only the second argument, the icon resource id, is
 * used, and it must be a Number.
 */
public final class SetAlertIconCallback extends m_2 implements p_2 {

    public final RemoteViews remoteViews;

    public SetAlertIconCallback(RemoteViews remoteViews) {
        super(2);
        this.remoteViews = remoteViews;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        this.remoteViews.setImageViewResource(com.stfalcon.ukrainealarm.map.R.id.itemAlertHistoryIconIv, intValue);
        return j_2.a;
    }
}
