/*
 * Holds the loading overlay's progress bar next to its FrameLayout root. bind is the only way in,
 * since the constructor is private, and it requires loadingProgressBar through RequiredViews.find.
 * FragmentMapBinding uses bind on the included overlay, and inflate uses it on a freshly inflated
 * layout_loading.
 */
package com.stfalcon.ukrainealarm.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.stfalcon.ukrainealarm.map.R;

/**
 * View binding of layout_loading: the opaque overlay with its progress bar.
 */
public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loadingProgressBar;

    private LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingProgressBar) {
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // The lookup runs before the root is cast. A missing loadingProgressBar therefore raises
        // its NullPointerException first, even when the root is not a FrameLayout.
        ProgressBar loadingProgressBar = RequiredViews.find(rootView, R.id.loadingProgressBar);
        return new LayoutLoadingBinding((FrameLayout) rootView, loadingProgressBar);
    }
}
