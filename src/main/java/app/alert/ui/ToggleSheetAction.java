/*
 * Toggles the map fragment's channels bottom sheet between half-expanded and collapsed each time
 * it is invoked; its argument is ignored.
 */
package app.alert.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleSheetAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public ToggleSheetAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        BottomSheetBehavior<ConstraintLayout> channelsBottomSheetBehavior = fragment.channelsBottomSheetBehavior;
        if (channelsBottomSheetBehavior != null) {
            int state = channelsBottomSheetBehavior.getState();
            // A settling sheet is left alone, and so is a missing behavior.
            if (state != BottomSheetBehavior.STATE_SETTLING) {
                // Half-expanded collapses. Collapsed, expanded, dragging and hidden all go to
                // half-expanded, so an expanded sheet steps down to half-expanded rather than
                // collapsing.
                if (state != BottomSheetBehavior.STATE_EXPANDED && state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    channelsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    channelsBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
