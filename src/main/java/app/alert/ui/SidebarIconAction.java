/*
 * Applies the side channel panel's visibility flag to the map. True shows the panel with a
 * left-pointing arrow icon, while false or null hides it with a right-pointing arrow.
 */
package app.alert.ui;

import android.view.View;
import android.widget.ImageView;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SidebarIconAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public SidebarIconAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean visible = (Boolean) o;
        View view = this.fragment.getBinding().mapSideSheetChannelsMessagesLl;
        if (view != null) {
            // areEqual with true treats null as false, so a missing value hides the panel. GONE
            // rather than INVISIBLE also frees the panel's space in the layout.
            view.setVisibility(Intrinsics.areEqual(visible, true) ? View.VISIBLE : View.GONE);
        }

        if (Intrinsics.areEqual(visible, true)) {
            ImageView arrowIcon = this.fragment.getBinding().mapShowHideSideChannelMessagesIv;

            // Each binding view is checked for null separately, so the icon still updates when the
            // panel view is absent.
            if (arrowIcon != null) {
                arrowIcon.setImageResource(R.drawable.ic_arrow_circle_left);
            }
        } else {
            ImageView arrowIcon = this.fragment.getBinding().mapShowHideSideChannelMessagesIv;

            if (arrowIcon != null) {
                arrowIcon.setImageResource(R.drawable.ic_arrow_circle_right);
            }
        }

        return Unit.INSTANCE;
    }
}
