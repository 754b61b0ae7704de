/*
 * One-shot layout listener: on the first layout change of its view, it detaches itself and has the
 * map fragment recompute the peek height.
 */
package app.alert.ui;

import android.view.View;

import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final MapFragment fragment;

    public LayoutChangeListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(v, "view");
        // The listener is removed before the recompute, so later layouts, including any the
        // recompute causes, don't call it again.
        v.removeOnLayoutChangeListener(this);
        this.fragment.updatePeekHeight();
    }
}
