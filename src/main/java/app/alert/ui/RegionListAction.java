/*
 * Shows the alarm history of the selected region from a list of history alarms. It titles the
 * history sheet with the name of the entry that matches the view model's regionId and hands the
 * list to the history adapter. It then expands the history sheet when the list has entries, or
 * hides it when the list is null or empty.
 */
package app.alert.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.util.Iterator;
import java.util.List;

import com.stfalcon.ukrainealarm.map.databinding.LayoutHistoryBottomSheetBinding;
import app.alarm.HistoryAlarm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class RegionListAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public RegionListAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        String name = null;

        LayoutHistoryBottomSheetBinding historySheet;

        TextView toolbarTitle;
        if (list != null) {
            Iterator iterator = list.iterator();
            Object found;
            while (true) {
                if (iterator.hasNext()) {
                    found = iterator.next();
                    HistoryAlarm alarm = (HistoryAlarm) found;
                    // The first entry whose regionId equals the view model's current regionId
                    // wins; areEqual also treats two nulls as equal.
                    if (Intrinsics.areEqual(alarm.regionId, this.fragment.getViewModel().regionId)) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            HistoryAlarm match = (HistoryAlarm) found;
            if (match != null) {
                name = match.regionName;
            }
        }
        // With no match, a null list or a missing binding view, the title keeps its previous text.
        if (name != null && (historySheet = this.fragment.getBinding().mainMapHistoryBottomSheet) != null && (toolbarTitle = historySheet.historyTitleTv) != null) {
            toolbarTitle.setText(name);
        }
        AlarmHistoryAdapter alarmHistoryAdapter = this.fragment.historyAdapter;
        // The adapter receives the list as it is, null included, before the sheet state is chosen.
        alarmHistoryAdapter.items = list;
        alarmHistoryAdapter.notifyDataSetChanged();
        // Example: a two-entry list whose second entry matches gets that entry's regionName as its
        // title and an expanded sheet, while an empty list hides the sheet. A null behavior skips
        // either step.
        if (list == null || list.isEmpty()) {
            BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.fragment.historyBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.fragment.historyBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        return Unit.INSTANCE;
    }
}
