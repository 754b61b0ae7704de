/*
 * Opens the app details screen from the map. Invoked with the clicked View, it looks up the map
 * fragment's NavController and follows the map-to-app-details navigation action.
 */
package app.alert.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavAction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.main.map.MapFragment;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToDetailsAction extends Lambda implements Function1 {

    public final MapFragment fragment;

    public NavigateToDetailsAction(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Navigates along the map-to-app-details action, resolving it from the current destination
    @Override
    public final Object invoke(Object o) {
        // The View must be non-null or this call throws; the View is otherwise unused.
        Intrinsics.checkNotNullParameter((View) o, "it");
        // findNavController walks up from this fragment to its NavHostFragment and throws
        // IllegalStateException if there is none.
        NavController navController = NavHostFragment.findNavController(this.fragment);
        navController.navigate(R.id.action_mapFragment_to_appDetailsFragment);

        return Unit.INSTANCE;
    }
}
