package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * What the Chip copies read of Material's Chip that Chip keeps private: the checked listener its ChipGroup installs.
 */
final class ChipInternals {
    private ChipInternals() {
    }

    static CompoundButton.OnCheckedChangeListener checkedListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
