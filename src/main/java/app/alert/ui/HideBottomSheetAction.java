package app.alert.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Close action for the history sheet: it toggles the channels sheet, then hides its sheet. The View
 * argument must be non-null and is otherwise unused.
 */
public final class HideBottomSheetAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public HideBottomSheetAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {

        Intrinsics.checkNotNullParameter((View) o, "it");
        MapFragment mapFragment = this.fragment;
        mapFragment.getViewModel().toggleChannelsSheet();
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = mapFragment.historyBottomSheetBehavior;
        // Null until the behavior exists. The toggle is still fired in that case.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        return Unit.INSTANCE;
    }
}
