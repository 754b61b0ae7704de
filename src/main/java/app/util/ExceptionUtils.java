package app.util;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Material's MaterialColors, as the elevation overlay calls it.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** The colour of a theme attribute, or defaultColor when the theme does not set it. */
    public static int getColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** overlayColor at overlayAlpha laid over backgroundColor. */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
