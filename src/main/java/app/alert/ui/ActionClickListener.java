/*
 * Routes a click to one of three actions, chosen by an integer type fixed at construction:
 * toggling the channels side panel through the map view model, raising a Mig launch notification
 * with the Mozdok type, or cancelling the details dialog. The stored fragment is cast to the class
 * that the chosen branch needs, so the type and the fragment passed in must match.
 */
package app.alert.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;
import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import notification.model.LaunchType;
import app.alarm.viewmodel.AlarmStatusViewModel;

public final class ActionClickListener implements View.OnClickListener {
    public final BaseFragment target;
    /**
     * Types 0 and 1 expect a MapFragment and any other value expects an AppDetailsFragment; a
     * mismatch throws ClassCastException on click.
     */
    public final int type;

    public ActionClickListener(BaseFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MapFragment mapFragment = (MapFragment) target;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                View sidePanel = mapFragment.getBinding().mapSideSheetChannelsMessagesLl;
                Boolean panelVisible = sidePanel != null ?
                    Boolean.valueOf(sidePanel.getVisibility() == View.VISIBLE) : null;
                AlarmStatusViewModel viewModel = mapFragment.getViewModel();
                // True only when the panel exists and is not VISIBLE. A missing panel gives null,
                // so it counts as shown and the sheet is collapsed. The panel flag therefore
                // becomes the opposite of the current visibility.
                boolean isHidden = Intrinsics.areEqual(panelVisible, false);
                viewModel.channelsPanelShown.setValue(isHidden);
                // channelsSheetState carries a sheet state, as in BottomSheetStateCallback. In
                // BottomSheetBehavior, 6 is half-expanded and 4 is collapsed.
                viewModel.channelsSheetState.setValue(isHidden ? BottomSheetBehavior.STATE_HALF_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
                return;
            }
            case 1: {
                MapFragment mapFragment = (MapFragment) target;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                mapFragment.getViewModel().setMigNotification(LaunchType.Mig.INSTANCE, MigType.MozdokType.INSTANCE);
                return;
            }
            default: {
                AppDetailsFragment detailsFragment = (AppDetailsFragment) target;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                detailsFragment.getDialog().cancel();
                return;
            }
        }
    }
}
