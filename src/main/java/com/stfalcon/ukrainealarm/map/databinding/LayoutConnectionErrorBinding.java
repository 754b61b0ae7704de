/*
 * Holds the connection-error overlay's message and retry button next to its LinearLayout root. The
 * constructor is private, so bind is the only way to build one. FragmentMapBinding calls bind on
 * the included overlay, and inflate calls it on a freshly inflated layout_connection_error. Both
 * views are required.
 */
package com.stfalcon.ukrainealarm.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.stfalcon.ukrainealarm.map.R;

/**
 * View binding of layout_connection_error: the message and the retry button.
 */
public final class LayoutConnectionErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView connectionErrorMessageTv;

    /**
     * Typed as Button, so bind fails with ClassCastException if connectionErrorRetryBtn is
     * declared as another view class.
     */
    @NonNull
    public final Button connectionErrorRetryBtn;

    private LayoutConnectionErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView connectionErrorMessageTv,
                                         @NonNull Button connectionErrorRetryBtn) {
        this.rootView = rootView;
        this.connectionErrorMessageTv = connectionErrorMessageTv;
        this.connectionErrorRetryBtn = connectionErrorRetryBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConnectionErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the view given to bind is the overlay root itself, which bind then
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.layout_connection_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConnectionErrorBinding bind(@NonNull View rootView) {
        TextView message = RequiredViews.find(rootView, R.id.connectionErrorMessageTv);
        Button retry = RequiredViews.find(rootView, R.id.connectionErrorRetryBtn);
        return new LayoutConnectionErrorBinding((LinearLayout) rootView, message, retry);
    }
}
