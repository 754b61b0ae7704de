package app.alert.ui;

import android.view.View;

import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import notification.model.LaunchType;

/**
 * type 0 shows the Tu notification and any other value shows Ballistic, so unknown values fall
 * through to Ballistic instead of failing.
 */
public final class StateClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    public final int type;

    public StateClickListener(MapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MapFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewModel().showNotification(LaunchType.Tu.INSTANCE);
                return;
            }
            default: {
                MapFragment this$02 = fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getViewModel().showNotification(LaunchType.Ballistic.INSTANCE);
                return;
            }
        }
    }
}
