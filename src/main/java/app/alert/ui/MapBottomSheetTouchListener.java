package app.alert.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import util.ExceptionUtils;

/**
 * Turns a finger lift on the channels sheet into a step toward the half-expanded stop, so repeated
 * taps cycle collapsed, half, expanded, half, collapsed.
 */
public final class MapBottomSheetTouchListener implements View.OnTouchListener {
    public final MapFragment fragment;

    public MapBottomSheetTouchListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MapFragment mapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        // Only ACTION_UP (1) changes the sheet. Other events, and the dragging, settling and
        // hidden states, go straight to performClick.
        if (event.getAction() == 1) {
            BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = mapFragment.channelsBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                int state = bottomSheetBehavior.getState();
                if (state == 3) {
                    // lastSheetState is static, so all instances share one direction. Example: a
                    // tap while collapsed stores 4 and opens half, and the next tap goes to 3.
                    ExceptionUtils.lastSheetState = 3;
                    bottomSheetBehavior.setState(6);
                } else if (state == 4) {
                    ExceptionUtils.lastSheetState = 4;
                    bottomSheetBehavior.setState(6);
                } else if (state == 6) {
                    // From half-expanded, continue away from the state the sheet came from
                    bottomSheetBehavior.setState(ExceptionUtils.lastSheetState != 4 ? 4 : 3);
                }
            }
        }
        return view.performClick();
    }
}
