/*
 * Forwards each checked-state change of a compound button to the AlarmStatusViewModel held by
 * AppDetailsFragment. The AirForces channel is made visible or hidden to match isChecked; the
 * button argument itself is not read.
 */
package app.browser;

import android.widget.CompoundButton;

import app.alarm.viewmodel.AlarmStatusViewModel;
import app.channel.ChannelType;

import com.stfalcon.ukrainealarm.map.features.main.info.AppDetailsFragment;

import kotlin.reflect.KProperty;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * This fragment's viewModel receives every change.
     */
    public final AppDetailsFragment fragment;

    public SwitchCheckedListener(AppDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        KProperty<Object>[] properties = AppDetailsFragment.properties;
        AppDetailsFragment fragment = this.fragment;

        ((AlarmStatusViewModel) fragment.viewModel.getValue()).changeChannelVisibility(ChannelType.AirForcesType.instance, isChecked);
    }
}
