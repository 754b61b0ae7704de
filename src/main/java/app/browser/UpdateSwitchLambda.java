package app.browser;

import app.util.m_2;

import app.channel.ChannelSelection;
import app.channel.ChannelType;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment;

import g8.f_2;

import java.util.Iterator;
import java.util.Set;

import o7.j_2;

import z7.l_2;

public final class UpdateSwitchLambda extends m_2 implements l_2 {
    public final AppDetailsFragment fragment;

    public UpdateSwitchLambda(AppDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object p(Object channels) {
        boolean airForcesEnabled = false;
        Set channelsSet = (Set) channels;
        a8.l_2.c(channelsSet);
        if (!channelsSet.isEmpty()) {
            Iterator iterator = channelsSet.iterator();

            while (iterator.hasNext()) {
                ChannelSelection selectionItem = (ChannelSelection) iterator.next();

                boolean matches;
                // An item matches only when its channel is AirForces and its enabled flag is set.
                if (!a8.l_2.a(selectionItem != null ? selectionItem.channel : null, ChannelType.AirForcesType.instance) || !selectionItem.enabled) {
                    matches = false;
                } else {
                    matches = true;
                }

                if (matches) {
                    airForcesEnabled = true;
                    // One match is enough, so the rest of the set is skipped.
                    break;
                }
            }
        }

        f_2<Object>[] properties = AppDetailsFragment.properties;
        AppDetailsFragment fragment = this.fragment;

        SwitchMaterial airForcesSwitch = fragment.getBinding2().airForcesSwitch;
        // A real change here fires the switch's checked listener, if one is set.
        if (airForcesSwitch.isChecked() != airForcesEnabled) {
            airForcesSwitch.setChecked(airForcesEnabled);
        }

        return j_2.a;
    }
}
