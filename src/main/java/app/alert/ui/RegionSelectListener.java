package app.alert.ui;

import com.stfalcon.ukrainealarm.map.common.ui.path.PaintedPath;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.reflect.KProperty;

public final class RegionSelectListener implements PaintedPath.PathListener {
    public final MapFragment fragment;

    public RegionSelectListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPathChanged(PaintedPath path) {
        // Paths without a label are ignored. A labelled path toggles the channels sheet before its
        // region is selected.
        String label = path.label;
        if (label != null) {
            this.fragment.getViewModel().toggleChannelsSheet();
            this.fragment.getViewModel().selectRegion(label);
        }
    }
}
