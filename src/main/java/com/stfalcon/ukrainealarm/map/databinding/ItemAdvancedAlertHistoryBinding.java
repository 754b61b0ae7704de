/*
 * Holds the five views of one alert history row next to the row's root. The binding is built
 * either by bind after inflate or directly through the public constructor. bind looks every view
 * up with RequiredViews.find, so a row layout missing any of them fails with a
 * NullPointerException naming the id. The constructor checks nothing and stores what it is given.
 */
package com.stfalcon.ukrainealarm.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.stfalcon.ukrainealarm.map.R;

/**
 * View binding of item_advanced_alert_history: a history row's type icon and title, region, date line and duration.
 * The constructor is public, since AlarmHistoryAdapter looks the views up itself and builds the binding from them.
 */
public final class ItemAdvancedAlertHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind's cast requires the row's root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alarmDateTv;

    @NonNull
    public final TextView alarmDurationTv;

    @NonNull
    public final TextView alarmRegionNameTv;

    @NonNull
    public final TextView alarmTypeTv;

    @NonNull
    public final ImageView iconIv;

    /**
     * Takes the views in the order date, duration, region name, type, icon, the order bind passes
     * them. A caller that swaps two of the TextViews gets no error, only text shown in the wrong
     * place.
     */
    public ItemAdvancedAlertHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alarmDateTv,
                                           @NonNull TextView alarmDurationTv, @NonNull TextView alarmRegionNameTv,
                                           @NonNull TextView alarmTypeTv, @NonNull ImageView iconIv) {
        this.rootView = rootView;
        this.alarmDateTv = alarmDateTv;
        this.alarmDurationTv = alarmDurationTv;
        this.alarmRegionNameTv = alarmRegionNameTv;
        this.alarmTypeTv = alarmTypeTv;
        this.iconIv = iconIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdvancedAlertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdvancedAlertHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent only giving layout params, so bind receives the row
        // root itself.
        View root = inflater.inflate(R.layout.item_advanced_alert_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdvancedAlertHistoryBinding bind(@NonNull View rootView) {
        TextView date = RequiredViews.find(rootView, R.id.alarmDateTv);
        TextView duration = RequiredViews.find(rootView, R.id.alarmDurationTv);
        TextView regionName = RequiredViews.find(rootView, R.id.alarmRegionNameTv);
        TextView type = RequiredViews.find(rootView, R.id.alarmTypeTv);
        ImageView icon = RequiredViews.find(rootView, R.id.iconIv);
        return new ItemAdvancedAlertHistoryBinding((ConstraintLayout) rootView, date, duration, regionName, type, icon);
    }
}
