/*
 * Holds a history sheet's list and title next to its ConstraintLayout root, built only through
 * bind because the constructor is private. FragmentMapBinding calls bind only when the sheet
 * exists in the layout in use, and inflate calls it on a fresh layout_history_bottom_sheet. Either
 * way both views must be present.
 */
package com.stfalcon.ukrainealarm.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.stfalcon.ukrainealarm.map.R;

/**
 * View binding of layout_history_bottom_sheet: a region's alarm history, its title and its list.
 */
public final class LayoutHistoryBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView historyAlarmsRv;

    @NonNull
    public final TextView historyTitleTv;

    private LayoutHistoryBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView historyAlarmsRv,
                                            @NonNull TextView historyTitleTv) {
        this.rootView = rootView;
        this.historyAlarmsRv = historyAlarmsRv;
        this.historyTitleTv = historyTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params, so bind gets the sheet root rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_history_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHistoryBottomSheetBinding bind(@NonNull View rootView) {
        // The list is looked up first, so a layout missing both views reports historyAlarmsRv in
        // the NullPointerException.
        RecyclerView list = RequiredViews.find(rootView, R.id.historyAlarmsRv);
        TextView title = RequiredViews.find(rootView, R.id.historyTitleTv);
        return new LayoutHistoryBottomSheetBinding((ConstraintLayout) rootView, list, title);
    }
}
