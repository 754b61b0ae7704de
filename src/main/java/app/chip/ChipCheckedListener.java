/*
 * Forwards checked-state changes to the listener that ChipInternals returns for the chip, looked
 * up afresh on each change, and does nothing when it returns null.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener
{
  public final Chip chip;

  public ChipCheckedListener(final Chip chip)
  { super(); this.chip = chip; }

  @Override
  public final void onCheckedChanged(final CompoundButton button, final boolean checked)
  {
    final var chipCheckedListener = ChipInternals.checkedListener(chip);

    if(chipCheckedListener != null)
      chipCheckedListener.onCheckedChanged(button,checked);
  }
}
