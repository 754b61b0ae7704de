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
        Intrinsics.checkNotNullParameter((View) o, "it");
        NavController navController = NavHostFragment.findNavController(this.fragment);
        Bundle bundle = new Bundle();
        ArrayDeque<NavBackStackEntry> backQueue = navController.getBackQueue();

        NavDestination navDestination;

        // With an empty back stack the graph itself is the current node. Otherwise the top entry's
        // destination is.
        if (backQueue.isEmpty()) {
            navDestination = navController._graph;
        } else {
            navDestination = backQueue.last().getDestination();
        }

        if (navDestination == null) {
            throw new IllegalStateException("no current navigation node");
        }
        // The id is first resolved as an action of the current destination.
        NavAction navAction = navDestination.getAction(R.id.action_mapFragment_to_appDetailsFragment);
        Bundle bundle2 = null;
        NavOptions navOptions;
        int i;
        if (navAction != null) {
            navOptions = navAction.getNavOptions();
            Bundle defaultArguments = navAction.getDefaultArguments();
            i = navAction.getDestinationId();
            if (defaultArguments != null) {
                // Copied so the putAll below never writes into the action's own default arguments.
                Bundle bundle3 = new Bundle();
                bundle3.putAll(defaultArguments);
                bundle2 = bundle3;
            }
        } else {
            // If no such action exists, the id is tried directly as a destination id, with no
            // options.
            i = R.id.action_mapFragment_to_appDetailsFragment;
            navOptions = null;
        }
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        // bundle is always empty here, so the arguments are the action's defaults or nothing.
        // bundle2 is never null from this point on.
        bundle2.putAll(bundle);

        // A zero destination id is allowed only as a pure pop. With popUpTo set (not -1), the else
        // branch pops instead of navigating.
        if (i != 0 || navOptions == null || navOptions.getPopUpToId() == -1) {
            boolean z = true;
            if (i == 0) {
                z = false;
            }
            if (!z) {
                throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo".toString());
            }
            NavDestination destination = navController.findDestination(i);
            if (destination != null) {
                navController.h(destination, bundle2, navOptions);
            } else {
                Context context = navController.getContext();
                String displayName = NavDestination.Companion.getDisplayName(context, i);
                // The error text depends on the cause: no action at all, or an action whose target
                // is missing from the graph.
                if (navAction == null) {
                    throw new IllegalArgumentException("Navigation action/destination " + displayName + " cannot be found from the current destination " + navDestination);
                }
                StringBuilder sb = new StringBuilder("Navigation destination ");
                sb.append(displayName);
                sb.append(" referenced from action ");
                sb.append(NavDestination.Companion.getDisplayName(context, R.id.action_mapFragment_to_appDetailsFragment));
                sb.append(" cannot be found from the current destination ");
                sb.append(navDestination);
                throw new IllegalArgumentException(sb.toString().toString());
            }
        } else if (navController.popBackStackInternal(navOptions.getPopUpToId(), navOptions.isPopUpToInclusive(), false)) {
            navController.dispatchOnDestinationChanged();
        }

        return Unit.INSTANCE;
    }
}
