package testing

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The home screen's part in a partial widget update, which Robolectric's widget host leaves out: the update is applied
 * onto the views the widget shows, while the widget keeps its last full views for when it is built again.
 */
@Implements(AppWidgetManager::class)
class ShadowWidgetHost : ShadowAppWidgetManager() {
    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) {
        appWidgetIds.forEach { views.reapply(RuntimeEnvironment.getApplication(), getViewFor(it)) }
    }
}
