package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;
import com.stfalcon.ukrainealarm.map.R;

import com.google.android.material.color.MaterialColors;

/**
 * Applies alpha-blended overlay colors to surface colors based on elevation.
 */
public final class ElevationOverlayProvider {
	// Alpha of the accent overlay color
	public static final int SCALE_FACTOR = (int) Math.round((255 * 0.11) / 5.5);

	// Whether elevation overlays is enabled or not
	public final boolean elevationEnabled;

	// Surface color
	public final int surfaceColor;
	// Overlay color
	public final int overlayColor;
	// Accent overlay color
	public final int accentColor;

	public final float displayDensity;

	public ElevationOverlayProvider(Context context) {
		this.elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
		this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
		this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
		this.displayDensity = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * If overlays are enabled, the given color is the surface color and the elevation
	 * value is greater than 0, an overlay color will be applied.
	 */
	public final int applyElevationOverlay(int backgroundColor, float elevation) {
		// Alpha is forced to 255 before comparing, so a translucent surface color still matches.
		if (!elevationEnabled || ColorUtils.setAlphaComponent(backgroundColor, 255) != surfaceColor)
		{
			return backgroundColor;
		}
		// Overlay alpha grows logarithmically with the elevation in dp, capped at 1.
		float overlayAmount;
		// A non-positive density or elevation means no overlay, and no division by a non-positive
		// density.
		if (displayDensity <= 0 || elevation <= 0) {
			overlayAmount = 0f;
		} else {
			// For example, 8 px at density 1 gives (ln 9 * 4.5 + 2) / 100, about 0.119.
			overlayAmount = Math.min(((float) Math.log1p(elevation / displayDensity) * 4.5f + 2) / 100f, 1f);
		}
		// The caller's alpha is kept here and restored at the end; blending works on the opaque
		// color.
		int alpha = Color.alpha(backgroundColor);
		backgroundColor = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayAmount);
		// The accent tint is added only when some overlay was applied and an accent color is set.
		if (overlayAmount > 0 && accentColor != 0) {
			backgroundColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, SCALE_FACTOR), backgroundColor);
		}
		backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, alpha);

		return backgroundColor;
	}
}
