package app.alert.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import java.util.Iterator;
import java.util.List;

import binding.RegionInfo;
import app.alarm.HistoryAlarm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Shows history alarms for the selected region. It titles the toolbar, fills the adapter, and
 * expands or hides the history sheet.
 */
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

        RegionInfo regionInfo;

        TextView toolbarTitle;
        if (list != null) {
            Iterator it2 = list.iterator();
            Object alarmName;
            while (true) {
                if (it2.hasNext()) {
                    alarmName = it2.next();
                    HistoryAlarm it = (HistoryAlarm) alarmName;
                    // The first alarm whose regionId equals the view model's regionId wins. The
                    // comparison is null-safe.
                    if (Intrinsics.areEqual(it.regionId, this.fragment.getViewModel().regionId)) {
                        break;
                    }
                } else {
                    alarmName = null;
                    break;
                }
            }
            HistoryAlarm match = (HistoryAlarm) alarmName;
            if (match != null) {
                name = match.regionName;
            }
        }
        // The title stays as it was if the list is null, nothing matches, the match has no
        // regionName, or a view is missing.
        if (name != null && (regionInfo = this.fragment.getBinding().regionInfo) != null && (toolbarTitle = regionInfo.title) != null) {
            toolbarTitle.setText(name);
        }
        AlarmHistoryAdapter alarmHistoryAdapter = this.fragment.historyAdapter;
        // The adapter receives the list as-is, including null.
        alarmHistoryAdapter.items = list;
        alarmHistoryAdapter.notifyDataSetChanged();
        // A null or empty list hides the sheet (5). Anything else expands it.
        if ((list == null || list.isEmpty() ? (byte) 1 : (byte) 0) != 0) {
            BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.fragment.historyBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(5);
            }
        } else {
            BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior2 = this.fragment.historyBottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        return Unit.INSTANCE;
    }
}
