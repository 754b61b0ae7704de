/*
 * Holds a legend row's colour swatch and title next to its LinearLayout root. inflate passes the
 * new row to bind, which finds both views with RequiredViews.find and hands them to the public
 * constructor. Callers that already hold the views may call the constructor directly, and it
 * performs no checks.
 */
package com.stfalcon.ukrainealarm.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.stfalcon.ukrainealarm.map.R;

/**
 * View binding of item_alarm_type: a legend row, the type's colour swatch and title. The constructor is public, since
 * AlarmTypeAdapter looks the views up itself and builds the binding from them.
 */
public final class ItemAlarmTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemAlarmTypeColorIv;

    @NonNull
    public final TextView itemAlarmTypeNameTv;

    /**
     * Nothing here checks that the views lie beneath rootView; bind ensures it by finding them
     * there.
     */
    public ItemAlarmTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAlarmTypeColorIv,
                                @NonNull TextView itemAlarmTypeNameTv) {
        this.rootView = rootView;
        this.itemAlarmTypeColorIv = itemAlarmTypeColorIv;
        this.itemAlarmTypeNameTv = itemAlarmTypeNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_alarm_type, parent, false);
        // A true attachToParent with a null parent fails at addView. The row is added only after
        // inflation, so its layout params already come from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmTypeBinding bind(@NonNull View rootView) {
        ImageView color = RequiredViews.find(rootView, R.id.itemAlarmTypeColorIv);
        TextView name = RequiredViews.find(rootView, R.id.itemAlarmTypeNameTv);
        return new ItemAlarmTypeBinding((LinearLayout) rootView, color, name);
    }
}
