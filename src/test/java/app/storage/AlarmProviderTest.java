/*
 * Checks that AlarmProvider reads history and statuses back from its SharedPreferences, and pushes
 * them to flow collectors when the stored JSON changes. Each test registers the provider's own
 * change listener by hand and writes the key with commit. It then compares the load call with what
 * a Collected instance received.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.alarm.AlarmType;
import app.alarm.HistoryAlarm;
import app.status.AlarmStatuses;
import app.util.DateUtils;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmProviderTest {
    private final AlarmProvider provider = new AlarmProvider(new Gson(), RuntimeEnvironment.getApplication());

    @Test
    public void storedHistoryLoadsAndReachesALaterCollector() throws Exception {
        // With nothing stored, loadHistory returns null rather than an empty list.
        assertNull(provider.loadHistory());
        // The listener must be registered here for the write below to reach historyFlow.
        provider.preferences.registerOnSharedPreferenceChangeListener(provider.historyListener);
        provider.preferences.edit().putString("history_alarms", "[{\"RegionId\":\"8\",\"RegionName\":\"Eight\","
                + "\"AlertType\":\"AIR\",\"StartDate\":\"2024-03-01T10:00:00+0000\","
                + "\"EndDate\":\"2024-03-01T11:00:00+0000\",\"IsContinue\":false}]").commit();

        // The stored AlertType "AIR" maps to AlarmType.AIR, and the dates parse with the app's
        // format.
        List<HistoryAlarm> expected = Collections.singletonList(new HistoryAlarm("8", "Eight", AlarmType.AIR,
                DateUtils.getDateFormat().parse("2024-03-01T10:00:00+0000"),
                DateUtils.getDateFormat().parse("2024-03-01T11:00:00+0000"), false));
        assertEquals(expected, provider.loadHistory());
        // The repositories publish before they hand the flow out, so a collector that starts
        // afterwards must still get the stored history.
        Collected<List<HistoryAlarm>> collected = new Collected<>(provider.historyFlow);
        // A collector started after the write receives exactly one value, the stored list.
        assertEquals(Collections.singletonList(expected), collected.values);
        collected.stop();
    }

    @Test
    public void storedStatusesLoadAndReachAWaitingCollector() {
        provider.preferences.registerOnSharedPreferenceChangeListener(provider.regionListener);
        // This collector starts before the write and must receive the value the write stores.
        Collected<AlarmStatuses> collected = new Collected<>(provider.regionStatusFlow);

        provider.preferences.edit().putString("region_statuses", "{\"lastUpdate\":42,\"alerts\":[{\"regionId\":8,"
                + "\"regionType\":\"REGION\",\"regionName\":\"Eight\",\"lastUpdate\":\"2024-03-01T10:00:00+0000\","
                + "\"activeAlerts\":[]}],\"statesHistory\":[],\"mapNotifications\":{\"hasMig\":false},"
                + "\"migAlerts\":[]}").commit();

        // Exactly one value arrives, so the flow emitted nothing while the store was empty.
        assertEquals(1, collected.values.size());
        AlarmStatuses published = collected.values.get(0);
        assertEquals(Long.valueOf(42), published.version);
        assertEquals("Eight", published.alarms.get(0).regionName);
        // The stored statuses can also be read directly, with version 42 taken from lastUpdate.
        assertEquals(Long.valueOf(42), provider.loadRegionStatus().version);
        collected.stop();
    }
}
