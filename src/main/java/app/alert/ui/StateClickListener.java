/*
 * Turns a click on a map view into a launch notification through the map view model, choosing the
 * launch type from the integer type given at construction.
 */
package app.alert.ui;

import android.view.View;

import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import notification.model.LaunchType;

public final class StateClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    public final int type;

    public StateClickListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 shows a Tu notification; every other value shows a Ballistic one. Both branches
        // require a non-null fragment.
        switch (type) {
            case 0: {
                MapFragment mapFragment = fragment;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                mapFragment.getViewModel().showNotification(LaunchType.Tu.INSTANCE);
                return;
            }
            default: {
                MapFragment mapFragment = fragment;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                mapFragment.getViewModel().showNotification(LaunchType.Ballistic.INSTANCE);
                return;
            }
        }
    }
}
