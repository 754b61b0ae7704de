/*
 * A text view that handles line height when the theme's textAppearanceLineHeightEnabled flag is
 * true or absent. At construction, if the view's own attributes resolve a line height, nothing
 * more is done. Otherwise the line height from the view's text appearance is applied, if the view
 * has one. setTextAppearance repeats that lookup for each newly set appearance, under the same
 * flag.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.stfalcon.ukrainealarm.map.R;

public final class AutoLineHeightTextView extends AppCompatTextView {
    public AutoLineHeightTextView(Context context, AttributeSet attrs) {
        // Wraps the context with any Material theme overlay named in attrs, using textViewStyle as
        // the default style, before the view is built.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        boolean hasLineHeight;
        boolean hasTextAppearance = true;
        Context themedContext = getContext();
        // The flag defaults to true, so a theme that does not define it still gets the line-height
        // handling.
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray viewAttributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 of the MaterialTextView styleable are tried in order. A result of -1
            // means neither gave a dimension.
            int lineHeight = resolveDimensionPixels(themedContext, viewAttributes, 1, 2);
            viewAttributes.recycle();
            if (lineHeight != -1) {
                hasLineHeight = true;
            } else {
                hasLineHeight = false;
            }
            // Without a line height of its own the view takes the one from its text appearance
            if (!hasLineHeight) {
                // The first array was already recycled, so a new one is obtained to read the text
                // appearance reference.
                TypedArray freshViewAttributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // Index 0 is read as a style resource id. A result of -1 means there is no text
                // appearance and nothing is applied.
                int resourceId = freshViewAttributes.getResourceId(0, -1);
                freshViewAttributes.recycle();
                if (resourceId == -1) {
                    hasTextAppearance = false;
                }
                if (hasTextAppearance) {
                    applyTextAppearanceLineHeight(resourceId, theme);
                }
            }
        }
    }

    /**
     * Returns the first non-negative pixel size among the given indices, or -1 if none gives one.
     * For example, with indices 1 and 2, if index 1 gives -1, the loop tries index 2. The loop
     * stops as soon as a value of 0 or more is found.
     */
    public static int resolveDimensionPixels(Context context, TypedArray typedArray, int... attrs) {
        int pixels = -1;
        int index = 0;

        for (int count = attrs.length; index < count && pixels < 0; ++index) {
            int attr = attrs[index];
            TypedValue value = new TypedValue();
            // Attribute references are resolved against the theme
            if (typedArray.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // value.data is the referenced attribute id. It is resolved through a one-element
                // array, and the result is read at position 0.
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                pixels = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            } else {
                pixels = typedArray.getDimensionPixelSize(attrs[index], -1);
            }
        }

        return pixels;
    }

    public final void applyTextAppearanceLineHeight(int textAppearanceResId, Resources.Theme theme) {
        TypedArray appearanceAttributes = theme.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
        int lineHeight = resolveDimensionPixels(getContext(), appearanceAttributes, 1, 2);
        appearanceAttributes.recycle();
        // Zero counts as a valid line height. Only a negative result leaves the current line
        // height unchanged.
        if (lineHeight >= 0) {
            this.setLineHeight(lineHeight);
        }

    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The base class applies the appearance's other attributes first. The line height is then
        // set from the same resource unless the flag in the given context is false.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            this.applyTextAppearanceLineHeight(resId, context.getTheme());
        }

    }
}
