/*
 * Turns a click on a map view into a launch notification through the map view model, with the
 * action chosen by the integer type given at construction.
 */
package app.alert.ui;

import android.view.View;

import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import notification.model.LaunchType;

public final class MigClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    public final int type;

    public MigClickListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sets a Mig notification with the Savasleika type; every other value, not just 1,
        // shows a Ship notification.
        switch (type) {
            case 0: {
                MapFragment mapFragment = fragment;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                mapFragment.getViewModel().setMigNotification(LaunchType.Mig.INSTANCE, MigType.SavasleikaType.INSTANCE);
                return;
            }
            default: {
                MapFragment mapFragment = fragment;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                mapFragment.getViewModel().showNotification(LaunchType.Ship.INSTANCE);
                return;
            }
        }
    }
}
