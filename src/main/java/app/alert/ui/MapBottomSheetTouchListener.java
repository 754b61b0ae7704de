/*
 * Cycles the channels bottom sheet each time a finger lifts. Collapsed and expanded step to
 * half-expanded, and half-expanded then moves on to the end opposite the one it came from. The
 * previous state is kept in the static lastSheetState, which every instance shares. Other touch
 * events and other sheet states leave the sheet as it is.
 */
package app.alert.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MapBottomSheetTouchListener implements View.OnTouchListener {
    /** The state (collapsed or expanded) the channel sheet left for half expanded; 0 before any such step. */
    public static int lastSheetState;

    public final MapFragment fragment;

    public MapBottomSheetTouchListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MapFragment mapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        // Only ACTION_UP changes the state. The event is then passed to performClick whatever
        // happened, and that call's result is returned.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = mapFragment.channelsBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                int state = bottomSheetBehavior.getState();
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    MapBottomSheetTouchListener.lastSheetState = BottomSheetBehavior.STATE_EXPANDED;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    MapBottomSheetTouchListener.lastSheetState = BottomSheetBehavior.STATE_COLLAPSED;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                } else if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // From half-expanded, continue away from the state the sheet came from
                    bottomSheetBehavior.setState(MapBottomSheetTouchListener.lastSheetState != BottomSheetBehavior.STATE_COLLAPSED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
        return view.performClick();
    }
}
