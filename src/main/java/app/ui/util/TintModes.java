package app.ui.util;

import android.graphics.PorterDuff;

import com.google.android.material.internal.ViewUtils;

/**
 * The tint mode that an XML tintMode value names, handed on to Material's ViewUtils.
 */
public final class TintModes {
    private TintModes() {
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }
}
