package app.alert.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;
import app.alarm.viewmodel.AlarmStatusViewModel;

/**
 * Clears the region selection once its sheet reaches the hidden state. No other state does
 * anything.
 */
public final class BottomSheetHiddenCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MapFragment fragment;

    public BottomSheetHiddenCallback(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {}

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            AlarmStatusViewModel viewModel = fragment.getViewModel();
            // Stops the pending region refresh on regionRefreshHandler first, then clears the region id and
            // its alarm list, so the next open starts with no stale region.
            viewModel.regionRefreshHandler.removeCallbacks(viewModel.regionRefreshTask);
            viewModel.regionId = "";
            viewModel.regionAlarms.setValue(EmptyList.INSTANCE);
        }
    }
}
