/*
 * Shows or hides the map's channel message views from a set of channel selections; they are shown
 * only while at least one non-null selection has selected set. The side panel, the channel group
 * and the channel messages bottom sheet switch together. The fragment then recomputes the peek
 * height for the new layout.
 */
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

public final class ChannelsVisibilityAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public ChannelsVisibilityAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Set set = (Set) o;
        boolean anySelected;
        // A null set fails here; an empty set means nothing is selected.
        Intrinsics.checkNotNull(set);
        if (!set.isEmpty()) {
            Iterator iterator = set.iterator();
            // The loop stops at the first selected entry. Null entries are skipped, so a set
            // holding only null or unselected entries gives false.
            while (true) {
                if (iterator.hasNext()) {
                    ChannelSelection selection = (ChannelSelection) iterator.next();
                    if (selection != null && selection.selected) {
                        anySelected = true;
                        break;
                    }
                } else {
                    anySelected = false;
                    break;
                }
            }
        } else {
            anySelected = false;
        }
        MapFragment mapFragment = this.fragment;
        View sidePanel = mapFragment.getBinding().mapSideSheetChannelsMessagesLl;
        // Each view is checked for null on its own, so a layout without one of them still updates
        // the rest.
        if (sidePanel != null) {
            sidePanel.setVisibility(anySelected ? View.VISIBLE : View.GONE);
        }
        Group group = mapFragment.getBinding().mapSideSheetChannelsGroup;
        if (group != null) {
            group.setVisibility(anySelected ? View.VISIBLE : View.GONE);
        }
        View channelsSheet = mapFragment.getBinding().mainMapChannelsMessagesBottomSheet;
        if (channelsSheet != null) {
            channelsSheet.setVisibility(anySelected ? View.VISIBLE : View.GONE);
        }
        mapFragment.updatePeekHeight();
        return Unit.INSTANCE;
    }
}
