/*
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, then reapplies the
 * view's own android:theme or app:theme on top so that theme still wins. The original context
 * comes back unchanged when no overlay is set, or when it already wraps that same overlay, which
 * avoids stacking identical wrappers.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.stfalcon.ukrainealarm.map.R;

import view.ThemeContextWrapper;

public final class ThemeOverlayHelper {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context applyThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttributes;
        int themeOverlay;
        int theme;
        overlayAttributes = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // getResourceId returns the default 0 when the attribute is absent, so 0 means no overlay.
        themeOverlay = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        boolean isThemeOverlayEquivalent = (context instanceof ThemeContextWrapper) && (((ThemeContextWrapper) context).themeResId == themeOverlay);
        if (themeOverlay == 0 || isThemeOverlayEquivalent) {
            return context;
        }
        ThemeContextWrapper themeOverlayContextWrapper = new ThemeContextWrapper(context, themeOverlay);
        // Read without a default style, so only themes given directly in the attribute set are
        // found.
        TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidTheme = themeAttributes.getResourceId(0, 0);
        int appTheme = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        // android:theme takes precedence over app:theme
        theme = androidTheme == 0 ? appTheme : androidTheme;
        if (theme != 0) {
            // Force set to true lets the view's own theme override values the overlay already set.
            themeOverlayContextWrapper.getTheme().applyStyle(theme, true);
        }
        return themeOverlayContextWrapper;
    }
}
