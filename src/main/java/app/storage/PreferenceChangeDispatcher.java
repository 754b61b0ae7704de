/*
 * One preference listener that serves two providers, chosen by kind. Kind 0 means the owner is an
 * AlarmProvider watching "region_statuses"; any other value means a ChannelsProvider watching
 * "channels_visibility". On a matching key it reloads that value and publishes it on the owner's
 * flow.
 */
package app.storage;

import app.channel.ChannelSelection;
import app.status.AlarmStatuses;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object owner;

    public PreferenceChangeDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.kind) {
            case 0:
                // The owner must match the kind, or this cast throws ClassCastException.
                AlarmProvider alarmProvider = (AlarmProvider) this.owner;
                if (!"region_statuses".equals(key)) {
                    return;
                }
                AlarmStatuses regionStatus = alarmProvider.loadRegionStatus();
                if (regionStatus != null) {
                    alarmProvider.regionStatusFlow.publish(regionStatus);
                    return;
                }
                return;
            default:
                ChannelsProvider channelsProvider = (ChannelsProvider) this.owner;
                if (!"channels_visibility".equals(key)) {
                    return;
                }
                Set<ChannelSelection> visibility = channelsProvider.loadVisibility();
                // Published unconditionally, since loadVisibility builds a set even when nothing
                // is stored.
                channelsProvider.visibilityFlow.publish(visibility);
                return;
        }
    }
}
