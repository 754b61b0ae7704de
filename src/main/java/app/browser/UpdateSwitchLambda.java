/*
 * Syncs the fragment's air-forces switch with a set of channel selections. invoke scans the set
 * for an AirForces entry that is selected, then checks the switch if one exists and unchecks it
 * otherwise.
 */
package app.browser;

import kotlin.jvm.internal.Lambda;

import app.channel.ChannelSelection;
import app.channel.ChannelType;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment;

import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSwitchLambda extends Lambda implements Function1 {
    public final AppDetailsFragment fragment;

    public UpdateSwitchLambda(AppDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object channels) {
        // Starts false, so an empty set, or one with no selected AirForces entry, leaves the
        // switch unchecked.
        boolean airForcesEnabled = false;
        Set channelsSet = (Set) channels;
        // A null set throws a NullPointerException here.
        Intrinsics.checkNotNull(channelsSet);
        if (!channelsSet.isEmpty()) {
            Iterator iterator = channelsSet.iterator();

            while (iterator.hasNext()) {
                ChannelSelection selectionItem = (ChannelSelection) iterator.next();

                boolean matches;
                // Null items never match. An item matches only when its channel equals the
                // AirForces instance and its selected flag is true.
                if (!Intrinsics.areEqual(selectionItem != null ? selectionItem.channel : null, ChannelType.AirForcesType.instance) || !selectionItem.selected) {
                    matches = false;
                } else {
                    matches = true;
                }

                if (matches) {
                    airForcesEnabled = true;
                    // The first match settles the result, so later items are not examined.
                    break;
                }
            }
        }

        KProperty<Object>[] properties = AppDetailsFragment.properties;
        AppDetailsFragment fragment = this.fragment;

        SwitchMaterial airForcesSwitch = fragment.getBinding().appDetailsAboutAppShowAirForcesTelegramSwitch;
        // Compared first, so the switch is touched only when the set calls for the other state.
        if (airForcesSwitch.isChecked() != airForcesEnabled) {
            airForcesSwitch.setChecked(airForcesEnabled);
        }

        return Unit.INSTANCE;
    }
}
