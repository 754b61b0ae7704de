/*
 * Widget provider with no code of its own; passes 0 to AbstractAlertWidgetProvider.
 */
package com.stfalcon.ukrainealarm.map.features.widget;

import app.widget.AbstractAlertWidgetProvider;

public final class MediumMapWidgetProvider extends AbstractAlertWidgetProvider {
    public MediumMapWidgetProvider() {
        super(0);
    }
}
