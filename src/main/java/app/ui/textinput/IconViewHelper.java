package app.ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * What the text field's icon views share: their clickability, their tint in the field's state, and
 * the scale type that a startIconScaleType value names.
 */
final class IconViewHelper {
    private IconViewHelper() {
    }

    /** Clickable and pressable with a click listener, long-clickable with a long-click listener, focusable with either. */
    static void updateClickable(CheckableImageButton iconView, View.OnLongClickListener longClickListener) {
        boolean clickable = iconView.hasOnClickListeners();
        boolean longClickable = longClickListener != null;
        iconView.setFocusable(clickable || longClickable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        iconView.setImportantForAccessibility(clickable || longClickable
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** Tints the icon's drawable; a stateful tint gives the colour of the field's and the icon's present state. */
    static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView,
                              ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon == null) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, tintList != null && tintList.isStateful()
                ? ColorStateList.valueOf(colorForState(textInputLayout, iconView, tintList)) : tintList);
        if (tintMode != null) {
            DrawableCompat.setTintMode(icon, tintMode);
        }
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /** After a state change, a stateful tint is applied again in the new state. */
    static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                         ColorStateList tintList) {
        Drawable icon = iconView.getDrawable();
        if (icon == null || tintList == null || !tintList.isStateful()) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(colorForState(textInputLayout, iconView, tintList)));
        iconView.setImageDrawable(icon);
    }

    /** startIconScaleType's values 0 to 6 follow ImageView.ScaleType's order after MATRIX; any other is CENTER. */
    static ImageView.ScaleType toScaleType(int value) {
        ImageView.ScaleType[] scaleTypes = ImageView.ScaleType.values();
        return value >= 0 && value + 1 < scaleTypes.length ? scaleTypes[value + 1] : ImageView.ScaleType.CENTER;
    }

    private static int colorForState(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                     ColorStateList tintList) {
        int[] fieldState = textInputLayout.getDrawableState();
        int[] iconState = iconView.getDrawableState();
        int[] state = Arrays.copyOf(fieldState, fieldState.length + iconState.length);
        System.arraycopy(iconState, 0, state, fieldState.length, iconState.length);
        return tintList.getColorForState(state, tintList.getDefaultColor());
    }
}
