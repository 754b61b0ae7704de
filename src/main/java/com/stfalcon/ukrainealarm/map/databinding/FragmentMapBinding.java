/*
 * Ties each view of an inflated fragment_map layout to a field, once, when the binding is built.
 * inflate turns the layout into views and hands the root to bind, which runs the constructor. The
 * constructor looks views up below the root in field order: required ids go through
 * RequiredViews.find, orientation-only ids through ViewBindings.findChildViewById. It also wraps
 * the three included sub-layouts in their own bindings. The first missing required view stops
 * construction with a NullPointerException naming that id.
 */
package com.stfalcon.ukrainealarm.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.common.ui.path.PathMapView;

/**
 * View binding of fragment_map, in portrait (channel bottom sheet, history sheet) and in landscape (channel side panel
 * with its toggle). Views found in one orientation only are nullable. Besides the views named by their ids, it holds
 * channelTitleText, the channel's title: the bottom sheet's in portrait, the side panel's in landscape.
 */
public final class FragmentMapBinding implements ViewBinding {
    /**
     * Returned by getRoot. The constructor casts the root before any lookup, so a fragment_map
     * whose root is not a CoordinatorLayout fails with ClassCastException before any missing view
     * is reported.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The two overlays are reached through their own bindings, so their children are read as
     * connectionErrorContainer.connectionErrorRetryBtn and loadingContainer.loadingProgressBar
     * rather than as fields here.
     */
    @NonNull
    public final LayoutConnectionErrorBinding connectionErrorContainer;
    @NonNull
    public final LayoutLoadingBinding loadingContainer;
    /**
     * Null when the layout in use has no mainMapHistoryBottomSheet, so callers must check it
     * before reaching the sheet's title or list.
     */
    @Nullable
    public final LayoutHistoryBottomSheetBinding mainMapHistoryBottomSheet;

    @NonNull
    public final LinearLayout mainMapToolbar;
    @NonNull
    public final ImageButton mainAppShareIb;
    @NonNull
    public final ImageButton mainAppDetailsIb;
    @NonNull
    public final TextView mainMapUpdatedDateTv;
    @NonNull
    public final RecyclerView mainMapAlarmTypesRv;

    /**
     * Typed as PathMapView, so the layout must declare that class for mapMapIv; any other view
     * class fails the assignment with ClassCastException.
     */
    @NonNull
    public final PathMapView mapMapIv;

    @NonNull
    public final ImageView mapMigTopRightIv;
    @NonNull
    public final ImageView mapMigTopRightRadiusIv;
    @NonNull
    public final ImageView mapMigBottomRightIv;
    @NonNull
    public final ImageView mapMigBottomRightRadiusIv;
    @NonNull
    public final ImageView mapTuRightIv;
    @NonNull
    public final ImageView mapTuRightRadiusIv;
    @NonNull
    public final ImageView mapShipIv;
    @NonNull
    public final ImageView mapShipRadiusIv;
    @NonNull
    public final ImageView mapBallisticIv;
    @NonNull
    public final ImageView mapBallisticRadiusIv;

    @NonNull
    public final Space mapStrategicAviationMarker;
    @NonNull
    public final Space mapMigMozdokMarker;
    @NonNull
    public final Space mapMigSavasleikaMarker;
    @NonNull
    public final Space mapMigUnknownMarker;
    @NonNull
    public final Space mapShipMarker;
    @NonNull
    public final Space mapBallisticMarker;

    @NonNull
    public final LinearLayout mapNotificationPopUpLl;
    @NonNull
    public final TextView mapNotificationPopUpTextTv;
    @NonNull
    public final TextView mapNotificationPopUpDateTv;

    /**
     * Each portrait channel view is looked up on its own and is null where its id is absent, so
     * one of them being present does not prove the others are.
     */
    @Nullable
    public final ConstraintLayout mainMapChannelsMessagesBottomSheet;
    @Nullable
    public final LinearLayout mapBottomSheetHeader;
    @Nullable
    public final TextView mapBottomSheetTitleTv;
    @Nullable
    public final RecyclerView mapBottomSheetChannelsMessagesRv;

    /**
     * The landscape channel views, found the same way and null in portrait.
     */
    @Nullable
    public final LinearLayout mapSideSheetChannelsMessagesLl;
    @Nullable
    public final RecyclerView mapSideSheetChannelsMessagesRv;
    @Nullable
    public final ImageView mapShowHideSideChannelMessagesIv;
    @Nullable
    public final Group mapSideSheetChannelsGroup;

    @Nullable
    public final TextView channelTitleText;

    /**
     * Reached only through bind. Every final field is assigned here, and a missing or wrongly
     * typed required view ends the constructor with an exception, so no partly filled binding is
     * returned.
     */
    private FragmentMapBinding(@NonNull View rootView) {
        this.rootView = (CoordinatorLayout) rootView;
        // The overlays' root ids are required here, and each overlay's own bind then requires its
        // children as well.
        connectionErrorContainer = LayoutConnectionErrorBinding.bind(RequiredViews.find(rootView, R.id.connectionErrorContainer));
        loadingContainer = LayoutLoadingBinding.bind(RequiredViews.find(rootView, R.id.loadingContainer));
        // The history sheet's own bind requires its list and title, so a sheet that is found but
        // lacks either still fails construction.
        View historySheet = ViewBindings.findChildViewById(rootView, R.id.mainMapHistoryBottomSheet);
        mainMapHistoryBottomSheet = historySheet != null ? LayoutHistoryBottomSheetBinding.bind(historySheet) : null;

        mainMapToolbar = RequiredViews.find(rootView, R.id.mainMapToolbar);
        mainAppShareIb = RequiredViews.find(rootView, R.id.mainAppShareIb);
        mainAppDetailsIb = RequiredViews.find(rootView, R.id.mainAppDetailsIb);
        mainMapUpdatedDateTv = RequiredViews.find(rootView, R.id.mainMapUpdatedDateTv);
        mainMapAlarmTypesRv = RequiredViews.find(rootView, R.id.mainMapAlarmTypesRv);

        mapMapIv = RequiredViews.find(rootView, R.id.mapMapIv);

        mapMigTopRightIv = RequiredViews.find(rootView, R.id.mapMigTopRightIv);
        mapMigTopRightRadiusIv = RequiredViews.find(rootView, R.id.mapMigTopRightRadiusIv);
        mapMigBottomRightIv = RequiredViews.find(rootView, R.id.mapMigBottomRightIv);
        mapMigBottomRightRadiusIv = RequiredViews.find(rootView, R.id.mapMigBottomRightRadiusIv);
        mapTuRightIv = RequiredViews.find(rootView, R.id.mapTuRightIv);
        mapTuRightRadiusIv = RequiredViews.find(rootView, R.id.mapTuRightRadiusIv);
        mapShipIv = RequiredViews.find(rootView, R.id.mapShipIv);
        mapShipRadiusIv = RequiredViews.find(rootView, R.id.mapShipRadiusIv);
        mapBallisticIv = RequiredViews.find(rootView, R.id.mapBallisticIv);
        mapBallisticRadiusIv = RequiredViews.find(rootView, R.id.mapBallisticRadiusIv);

        mapStrategicAviationMarker = RequiredViews.find(rootView, R.id.mapStrategicAviationMarker);
        mapMigMozdokMarker = RequiredViews.find(rootView, R.id.mapMigMozdokMarker);
        mapMigSavasleikaMarker = RequiredViews.find(rootView, R.id.mapMigSavasleikaMarker);
        mapMigUnknownMarker = RequiredViews.find(rootView, R.id.mapMigUnknownMarker);
        mapShipMarker = RequiredViews.find(rootView, R.id.mapShipMarker);
        mapBallisticMarker = RequiredViews.find(rootView, R.id.mapBallisticMarker);

        mapNotificationPopUpLl = RequiredViews.find(rootView, R.id.mapNotificationPopUpLl);
        mapNotificationPopUpTextTv = RequiredViews.find(rootView, R.id.mapNotificationPopUpTextTv);
        mapNotificationPopUpDateTv = RequiredViews.find(rootView, R.id.mapNotificationPopUpDateTv);

        mainMapChannelsMessagesBottomSheet = ViewBindings.findChildViewById(rootView, R.id.mainMapChannelsMessagesBottomSheet);
        mapBottomSheetHeader = ViewBindings.findChildViewById(rootView, R.id.mapBottomSheetHeader);
        mapBottomSheetTitleTv = ViewBindings.findChildViewById(rootView, R.id.mapBottomSheetTitleTv);
        mapBottomSheetChannelsMessagesRv = ViewBindings.findChildViewById(rootView, R.id.mapBottomSheetChannelsMessagesRv);

        mapSideSheetChannelsMessagesLl = ViewBindings.findChildViewById(rootView, R.id.mapSideSheetChannelsMessagesLl);
        mapSideSheetChannelsMessagesRv = ViewBindings.findChildViewById(rootView, R.id.mapSideSheetChannelsMessagesRv);
        mapShowHideSideChannelMessagesIv = ViewBindings.findChildViewById(rootView, R.id.mapShowHideSideChannelMessagesIv);
        mapSideSheetChannelsGroup = ViewBindings.findChildViewById(rootView, R.id.mapSideSheetChannelsGroup);

        // The side panel's title has no field of its own; it is used only to fill
        // channelTitleText.
        TextView sideSheetTitle = ViewBindings.findChildViewById(rootView, R.id.mapSideSheetTitleTv);
        // Must run after mapBottomSheetTitleTv is assigned. The bottom sheet's title wins when
        // both exist. In a layout without it, the side panel's title is used, and with neither,
        // channelTitleText is null.
        channelTitleText = mapBottomSheetTitleTv != null ? mapBottomSheetTitleTv : sideSheetTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching is done below, so bind always
        // receives the layout's own root rather than the parent that inflate would return when
        // attaching.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        return new FragmentMapBinding(rootView);
    }
}
