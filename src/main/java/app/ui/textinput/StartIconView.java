/*
 * Builds the leading row of a TextInputLayout: a start icon button followed by optional prefix
 * text, both configured from the layout's styled attributes. setStartIconDrawable drives the
 * icon's visibility through setStartIconVisible, which re-derives the prefix padding and then the
 * row's visibility. updateVisibility finishes by having TextInputInternals update the layout's
 * dummy drawables. Prefix padding follows the EditText's padding and is refreshed on every
 * measure.
 */
package app.ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.TextViewCompat;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.stfalcon.ukrainealarm.map.R;

@SuppressLint("ViewConstructor")
public final class StartIconView extends LinearLayout {

    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;

    @Nullable
    public CharSequence prefixText;

    public final AppCompatTextView prefixTextView;

    @Nullable
    public View.OnLongClickListener startIconLongClickListener;

    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Last applied minimum icon size in pixels; it starts at 0 and is compared before resizing.
     */
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;

    /**
     * When true, the prefix stays hidden even if prefixText is set; updateVisibility reads it.
     */
    public boolean suppressed;

    public StartIconView(@NonNull TextInputLayout textInputLayout, @NonNull TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts hidden; updateVisibility decides the real visibility once both children are
        // configured.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        // FrameLayout params with START gravity, full height and content width, placing this row
        // at the start of a FrameLayout parent.
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));
        // Inflated without attaching so it can be configured first; it is added at the end of the
        // constructor, before the prefix.
        startIconView = (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        // Material 1.4's layout leaves the icon shown; the row starts without one until a drawable is set.
        startIconView.setVisibility(GONE);
        prefixTextView = new AppCompatTextView(getContext(), null);
        // At font scales of at least 1.3, the icon's end margin is removed.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        // Clears the click and long-click listeners and recomputes clickability; the field is
        // still null here, so both updateClickable calls receive null.
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconViewHelper.updateClickable(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconViewHelper.updateClickable(startIconView, null);
        // Tint list and mode are read before the drawable so setStartIconDrawable can apply them.
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            startIconTintMode = ViewUtils.parseTintMode(attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence contentDescription = attributes.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // Sets the description only when it differs by reference from the current one.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // The icon is checkable unless the attribute says otherwise.
            startIconView.setCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // Without the attribute, the size is the Material minimum touch target. For example, a
        // value of 48px differs from the initial 0, so minimum width and height become 48px; a
        // value of 0 leaves them untouched.
        final int startIconSizePx = attributes.getDimensionPixelSize(R.styleable.TextInputLayout_startIconMinSize,
                getResources()
                    .getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (startIconSizePx < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (startIconSizePx != startIconSize) {
            startIconSize = startIconSizePx;
            startIconView.setMinimumWidth(startIconSizePx);
            startIconView.setMinimumHeight(startIconSizePx);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconScaleType)) {
            // IconViewHelper maps the attribute's integer to a ScaleType, which is applied to the
            // icon immediately.
            startIconScaleType = IconViewHelper.toScaleType(attributes.getInt(R.styleable.TextInputLayout_startIconScaleType, -1));
            startIconView.setScaleType(startIconScaleType);
        }
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        // A missing appearance attribute passes resource id 0.
        TextViewCompat.setTextAppearance(prefixTextView, attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixTextView.setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = attributes.getText(R.styleable.TextInputLayout_prefixText);
        // The view gets the raw text, but only non-empty text counts as a prefix for visibility.
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixTextView.setText(prefix);

        // Computes the row's visibility now that the icon and prefix state are set.
        updateVisibility();

        // Added in this order, so the icon sits before the prefix in the horizontal row.
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Showing a drawable tints the icon before making it visible and then refreshes its drawable
     * state. Clearing it hides the icon and drops its listeners and content description, repeating
     * the constructor's reset.
     */
    public final void setStartIconDrawable(@Nullable Drawable drawable) {
        startIconView.setImageDrawable(drawable);
        if (drawable != null) {
            IconViewHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconViewHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconViewHelper.updateClickable(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconViewHelper.updateClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only on a real change; padding is updated before visibility so the prefix start
        // padding matches the new icon state.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixTextViewPadding();
            updateVisibility();
        }
    }

    /**
     * When the field has no EditText, the padding is left unchanged. With the icon shown, the
     * prefix needs no start padding. Otherwise it copies the EditText's start padding. Top and bottom
     * follow its compound padding.
     */
    public final void updatePrefixTextViewPadding() {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            return;
        }
        int start = startIconView.getVisibility() == VISIBLE
                ? 0
                : ViewCompat.getPaddingStart(editText);
        // End padding comes from a fixed dimension resource rather than from the EditText.
        ViewCompat.setPaddingRelative(
                prefixTextView,
                start,
                editText.getCompoundPaddingTop(),
                getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // The prefix shows only when it has text and is not suppressed.
        int prefixVisibility = (prefixText != null && !suppressed) ? VISIBLE : GONE;
        // The whole layout is hidden only when neither the icon nor the prefix is shown
        boolean shouldBeVisible = startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE;
        setVisibility(shouldBeVisible ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixVisibility);
        // Runs after both visibilities are set, so TextInputInternals sees the final state.
        TextInputInternals.updateDummyDrawables(textInputLayout);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is re-derived after every measure so it tracks the EditText's current padding
        // and icon visibility.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixTextViewPadding();
    }
}
