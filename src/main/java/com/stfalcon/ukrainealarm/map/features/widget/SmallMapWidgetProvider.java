/*
 * Widget provider passing 0 to its parent; it receives FirebasePushService's update and NEW_TOKEN
 * broadcasts.
 */
package com.stfalcon.ukrainealarm.map.features.widget;

import app.widget.AbstractAlertWidgetProvider;

public final class SmallMapWidgetProvider extends AbstractAlertWidgetProvider {
    public SmallMapWidgetProvider() {
        super(0);
    }
}
