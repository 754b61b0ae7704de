package app.ui.resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Resource lookups of the Material copies, handed on to Material's MaterialResources.
 */
public final class ThemeResources {
    private ThemeResources() {
    }

    /** Whether the user's font scale is at least 1.3. */
    public static boolean isLargeFontScale(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }

    /** The colour state list at index, also when it is given as a theme attribute or a plain colour. */
    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
