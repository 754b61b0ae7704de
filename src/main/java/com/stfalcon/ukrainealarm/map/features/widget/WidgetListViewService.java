/*
 * Supplies row content for a widget's collection view. Each onGetViewFactory call builds a new
 * AlertHistoryViewsFactory on the application context and ignores the intent.
 */
package com.stfalcon.ukrainealarm.map.features.widget;

import kotlin.jvm.internal.Intrinsics;

import app.widget.AlertHistoryViewsFactory;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

public final class WidgetListViewService extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The factory gets the process-wide application context, not the service instance.
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new AlertHistoryViewsFactory(applicationContext);
    }
}
