package app.alert.ui;

import android.view.View;

import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;
import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import notification.model.LaunchType;
import app.alarm.viewmodel.AlarmStatusViewModel;

/**
 * type picks the handler. 0 and 1 need a MapFragment target and any other value needs an
 * AppDetailsFragment. A mismatched pair fails with ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BaseFragment target;
    public final int type;

    public ActionClickListener(BaseFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MapFragment this$0 = (MapFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View alertPanel = this$0.getBinding().alertPanel;
                Boolean valueOf = alertPanel != null ?
                    Boolean.valueOf(alertPanel.getVisibility() == 0) : null;
                AlarmStatusViewModel viewModel = this$0.getViewModel();
                // True only when the panel exists and is not visible. A missing panel (null)
                // counts as not hidden.
                boolean isHidden = Intrinsics.areEqual(valueOf, false);
                viewModel.channelsPanelShown.setValue(isHidden);
                // channelsSheetState carries a sheet state, as in BottomSheetStateCallback. In
                // BottomSheetBehavior, 6 is half-expanded and 4 is collapsed.
                viewModel.channelsSheetState.setValue(isHidden ? 6 : 4);
                return;
            }
            case 1: {
                MapFragment this$02 = (MapFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                MigType.MozdokType notification2 = MigType.MozdokType.INSTANCE;
                this$02.getViewModel().setMigNotification(LaunchType.Mig.INSTANCE, notification2);
                return;
            }
            default: {
                AppDetailsFragment this$03 = (AppDetailsFragment) target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Uses cancel, so any cancel listener on the dialog runs too.
                this$03.getDialog().cancel();
                return;
            }
        }
    }
}
