/*
 * Supplies the chip view's outline by copying it from the chip drawable.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider
{
  public final Chip chip;

  public ChipOutlineProvider(final Chip chip)
  { super(); this.chip = chip; }

  @Override
  @TargetApi(21)
  public final void getOutline(final View view, final Outline outline)
  {
    final var chipBackgroundDrawable = chip.getChipDrawable();

    // Without a drawable, the outline is made fully transparent, so it casts no visible shadow.
    if(chipBackgroundDrawable != null)
      chipBackgroundDrawable.getOutline(outline);
    else
      outline.setAlpha(0.0F);
  }
}
