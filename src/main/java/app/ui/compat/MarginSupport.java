package app.ui.compat;

import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

/**
 * Margin calls of the Material copies, handed on to AndroidX's MarginLayoutParamsCompat.
 */
public final class MarginSupport {
    private MarginSupport() {
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        MarginLayoutParamsCompat.setMarginEnd(params, marginEnd);
    }
}
