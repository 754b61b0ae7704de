package app.alert.ui;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.util.Iterator;
import java.util.Set;

import app.channel.ChannelSelection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class AlertVisibilityAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public AlertVisibilityAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Set set = (Set) o;
        boolean z;
        // The set must be non-null. An empty set, or one with no selected entry, hides all three
        // views.
        Intrinsics.checkNotNull(set);
        if (!set.isEmpty()) {
            Iterator it2 = set.iterator();
            while (true) {
                if (it2.hasNext()) {
                    ChannelSelection selection = (ChannelSelection) it2.next();
                    // Null entries are skipped, and the first selected entry ends the scan.
                    if (selection != null && selection.selected) {
                        z = true;
                        break;
                    }
                } else {
                    z = false;
                    break;
                }
            }
        } else {
            z = false;
        }
        MapFragment this$0 = this.fragment;
        View view = this$0.getBinding().alertPanel;
        if (view != null) {
            // VISIBLE (0) or GONE (8). GONE frees the space, so peek height is recomputed after
            // all three views change. A view absent from the binding is skipped.
            view.setVisibility(z ? 0 : 8);
        }
        Group group = this$0.getBinding().channelsGroup;
        if (group != null) {
            group.setVisibility(z ? 0 : 8);
        }
        View view2 = this$0.getBinding().channelsOverlay;
        if (view2 != null) {
            view2.setVisibility(z ? 0 : 8);
        }
        this$0.updatePeekHeight();
        return Unit.INSTANCE;
    }
}
