/*
 * Keeps the map view model in step with a bottom sheet. Each slide step makes the fragment
 * recompute its bottom sheet margin, and each resting state is published to channelsPanelShown and
 * channelsSheetState.
 */
package app.alert.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.reflect.KProperty;
import app.alarm.viewmodel.AlarmStatusViewModel;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<ConstraintLayout> behavior;
    public final MapFragment fragment;

    public BottomSheetStateCallback(BottomSheetBehavior<ConstraintLayout> behavior, MapFragment fragment) {
        this.behavior = behavior;
        this.fragment = fragment;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        fragment.updateBottomSheetMargin();
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // The state is read from the stored behavior rather than from newState. While the sheet is
        // dragging or settling nothing is published, so only resting states reach the view model.
        // Expanded and half-expanded count as shown.
        int state = behavior.getState();
        if (state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING) return;
        boolean focused = state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED;
        AlarmStatusViewModel viewModel = fragment.getViewModel();
        viewModel.channelsPanelShown.setValue(focused);
        viewModel.channelsSheetState.setValue(newState);
    }
}
