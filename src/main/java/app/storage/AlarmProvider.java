/*
 * Reads alarm data stored as JSON in the private "alarm_provider" preferences and exposes two
 * event flows, one for region statuses and one for alarm history. Each flow is paired with a
 * listener. Once that listener is registered on these preferences, it reloads the matching key
 * through loadRegionStatus or loadHistory and publishes the result.
 */
package app.storage;

import app.alerts.HistoryAlarm;
import app.alerts.RegionsStatusesResponse;
import app.collections.CollectionSizes;
import app.events.EventFlow;
import app.events.factory.EventFlows;
import app.json.JsonType;
import app.status.AlarmStatuses;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AlarmProvider {
    public final Gson gson;
    public final SharedPreferences preferences;
    public final EventFlow<AlarmStatuses> regionStatusFlow;

    /**
     * Kind 0 makes this dispatcher handle the "region_statuses" key for this provider.
     */
    public final PreferenceChangeDispatcher regionListener;

    public final EventFlow<List<app.alarm.HistoryAlarm>> historyFlow;

    public final AlarmHistoryListener historyListener;

    public AlarmProvider(Gson gson, Context context) {
        this.gson = gson;
        this.preferences = context.getSharedPreferences("alarm_provider", Context.MODE_PRIVATE);
        this.regionStatusFlow = EventFlows.create(0, 6);
        this.regionListener = new PreferenceChangeDispatcher(0, this);
        this.historyFlow = EventFlows.create(0, 6);
        this.historyListener = new AlarmHistoryListener(this);
    }

    @Nullable
    public final ArrayList<app.alarm.HistoryAlarm> loadHistory() {
        // Builds the runtime type List<HistoryAlarm> of the stored form so Gson knows the element
        // type, which a raw List.class would not carry.
        Type listType = new JsonType(com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, List.class, new Type[]{HistoryAlarm.class})).type;
        List<HistoryAlarm> list = (List) this.gson.fromJson(this.preferences.getString("history_alarms", null), listType);
        // With no stored string, Gson gets null and returns null, so callers see null rather than
        // an empty list.
        if (list == null) {
            return null;
        }
        ArrayList history = new ArrayList(CollectionSizes.sizeOrDefault(list));
        // Each stored entry is converted to the app.alarm domain type by HistoryAlarm.Mapper.
        for (HistoryAlarm historyAlarm : list) {
            history.add(HistoryAlarm.Mapper.toDomain(historyAlarm));
        }
        return history;
    }

    @Nullable
    public final AlarmStatuses loadRegionStatus() {
        RegionsStatusesResponse regionsStatusesResponse = this.gson.fromJson(
            this.preferences.getString("region_statuses", null), RegionsStatusesResponse.class);
        if (regionsStatusesResponse != null) {
            return RegionsStatusesResponse.RegionsStatusesMapper.map(regionsStatusesResponse);
        }
        return null;
    }
}
