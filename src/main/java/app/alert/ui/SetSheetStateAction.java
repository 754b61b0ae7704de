/*
 * Applies each sheet state it receives, taken as a BottomSheetBehavior state constant, to the map
 * fragment's channels bottom sheet.
 */
package app.alert.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetSheetStateAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public SetSheetStateAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Integer state = (Integer) o;
        BottomSheetBehavior<ConstraintLayout> channelsBottomSheetBehavior = fragment.channelsBottomSheetBehavior;
        // Without a behavior the value is dropped, even when it is null. With a behavior, a null
        // state throws at checkNotNull.
        if (channelsBottomSheetBehavior != null) {
            Intrinsics.checkNotNull(state);
            channelsBottomSheetBehavior.setState(state.intValue());
        }
        return Unit.INSTANCE;
    }
}
