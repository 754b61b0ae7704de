package widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Views' click actions, as the About screen sets them.
 */
public final class WidgetUtils {
    private WidgetUtils() {
    }

    /** A click on the view runs the action with the view. */
    public static void setLinkAction(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }
}
