/*
 * Checks that the statuses payload and a single history entry, parsed by the gson field, map field
 * by field into the domain classes, and that MigType's adapter finds its key among others. Each
 * test parses a literal JSON string and hands the parsed response to its mapper. It then compares
 * every value, dates included, against at(), so both sides of each date assert come from the same
 * text.
 */
package app.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.alarm.Alarm;
import app.alarm.AlarmType;
import app.status.AlarmStatuses;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;
import notification.model.MapNotifications;
import notification.model.MigAlert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import region.RegionType;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StatusesMappingTest {

    // As app/di/GsonFactory configures Gson: the server's date pattern and MigType's adapter.
    private final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .registerTypeAdapter(MigType.class, new MigType.Adapter())
            .create();

    /**
     * Builds each expected Date from the same text the JSON holds, through the app's date format.
     * An assert on a date therefore passes only if Gson's pattern reads the +0000 offset as the
     * same instant.
     */
    private static Date at(String time) throws Exception {
        return app.util.DateUtils.getDateFormat().parse(time);
    }

    @Test
    public void statusesPayloadMapsToAlarmStatuses() throws Exception {
        // The outer alert spells ParentRegionId with a capital P and the inner one parentRegionId;
        // only the inner value, 8, is asserted. The six notification dates run from 01:00 to
        // 06:00, one hour apart, so a date read into the wrong field fails its own assert.
        String json = "{\"lastUpdate\":42,"
                + "\"alerts\":[{\"regionId\":8,\"districtId\":0,\"ParentRegionId\":0,\"regionType\":\"REGION\","
                + "\"regionName\":\"Eight\",\"lastUpdate\":\"2024-03-01T10:00:00+0000\","
                + "\"activeAlerts\":[{\"regionId\":8,\"districtId\":40,\"parentRegionId\":8,\"regionType\":\"COMMUNITY\","
                + "\"type\":\"ARTILLERY\",\"lastUpdate\":\"2024-03-01T10:05:00+0000\"}]}],"
                + "\"statesHistory\":[],"
                + "\"mapNotifications\":{\"hasMig\":true,\"hasBoats\":false,\"hasStrategicAviation\":true,"
                + "\"hasBallistics\":false,\"migRockets\":false,\"boatsRockets\":true,\"strategicAviationRockets\":false,"
                + "\"lastMigRocketsUpdateTime\":\"2024-03-01T01:00:00+0000\",\"lastBoatsUpdateTime\":\"2024-03-01T02:00:00+0000\","
                + "\"lastBoatsRocketsUpdateTime\":\"2024-03-01T03:00:00+0000\",\"lastStrategicAviationUpdateTime\":\"2024-03-01T04:00:00+0000\","
                + "\"lastStrategicAviationRocketsUpdateTime\":\"2024-03-01T05:00:00+0000\",\"lastBallisticsUpdateTime\":\"2024-03-01T06:00:00+0000\"},"
                + "\"migAlerts\":[{\"type\":\"Mozdok\",\"startDate\":\"2024-03-01T07:00:00+0000\",\"isContinue\":true}]}";

        // Two steps: Gson fills the response classes, then RegionsStatusesMapper.map builds
        // AlarmStatuses. The numeric top-level lastUpdate, 42, must come out as the Long version.
        AlarmStatuses statuses = RegionsStatusesResponse.RegionsStatusesMapper.map(gson.fromJson(json, RegionsStatusesResponse.class));

        assertEquals(Long.valueOf(42), statuses.version);
        // Only the first alert is read, and the JSON holds just one.
        Alarm alarm = statuses.alarms.get(0);
        assertEquals(8, alarm.regionId);
        assertEquals(RegionType.REGION, alarm.regionType);
        assertEquals("Eight", alarm.regionName);
        assertEquals(at("2024-03-01T10:00:00+0000"), alarm.lastUpdate);
        // The inner alert keeps districtId 40 and parentRegionId 8. Its strings COMMUNITY and
        // ARTILLERY become enum values.
        app.alarm.ActiveAlarm active = alarm.activeAlarms.get(0);
        assertEquals(40, active.districtId);
        assertEquals(8, active.parentRegionId);
        assertEquals(RegionType.COMMUNITY, active.regionType);
        assertEquals(AlarmType.ARTILLERY, active.alarmType);

        // The flags mix true and false, so two swapped flags would fail an assert.
        MapNotifications n = statuses.notifications;
        assertTrue(n.hasMig);
        assertFalse(n.hasBoats);
        assertTrue(n.hasStrategicAviation);
        assertFalse(n.hasBallistics);
        assertFalse(n.migRockets);
        assertTrue(n.boatsRockets);
        assertFalse(n.strategicAviationRockets);
        assertEquals(at("2024-03-01T01:00:00+0000"), n.lastMigRocketsUpdateTime);
        assertEquals(at("2024-03-01T02:00:00+0000"), n.lastBoatsUpdateTime);
        assertEquals(at("2024-03-01T03:00:00+0000"), n.lastBoatsRocketsUpdateTime);
        assertEquals(at("2024-03-01T04:00:00+0000"), n.lastStrategicAviationUpdateTime);
        assertEquals(at("2024-03-01T05:00:00+0000"), n.lastStrategicAviationRocketsUpdateTime);
        assertEquals(at("2024-03-01T06:00:00+0000"), n.lastBallisticsUpdateTime);

        // The mig alert's JSON has no endDate, so that field must stay null, while isContinue true
        // carries through.
        MigAlert mig = statuses.migAlerts.get(0);
        assertEquals(MigType.MozdokType.INSTANCE, mig.type);
        assertEquals(at("2024-03-01T07:00:00+0000"), mig.startDate);
        assertNull(mig.endDate);
        assertTrue(mig.isContinue);
    }

    @Test
    public void historyEntryMapsToHistoryAlarm() throws Exception {
        // History entries use capitalised keys and the lower-case type "air", which must map to
        // AlarmType.AIR. RegionId stays the string "12".
        String json = "{\"RegionId\":\"12\",\"RegionName\":\"Twelve\",\"AlertType\":\"air\","
                + "\"StartDate\":\"2024-03-01T08:00:00+0000\",\"EndDate\":\"2024-03-01T09:30:00+0000\",\"IsContinue\":false}";

        app.alarm.HistoryAlarm alarm = HistoryAlarm.Mapper.toDomain(gson.fromJson(json, HistoryAlarm.class));

        // Compares whole objects, so this relies on value equality of app.alarm.HistoryAlarm over
        // all six fields.
        assertEquals(new app.alarm.HistoryAlarm("12", "Twelve", AlarmType.AIR,
                at("2024-03-01T08:00:00+0000"), at("2024-03-01T09:30:00+0000"), false), alarm);
    }

    @Test
    public void migTypeAdapterSkipsKeysItDoesNotKnow() {
        // The adapter has to skip an unknown key even when its value nests an object and an array,
        // and then read migType.
        assertEquals(MigType.SavasleikaType.INSTANCE,
                gson.fromJson("{\"other\":{\"a\":[1,2]},\"migType\":\"Savasleika\",\"more\":true}", MigType.class));
        // With no migType key at all, the result is null rather than a default type.
        assertNull(gson.fromJson("{\"other\":1}", MigType.class));
        // A migType name that is not one of the known ones maps to UnknownType instead of failing.
        assertEquals(MigType.UnknownType.INSTANCE, gson.fromJson("{\"migType\":\"Kursk\"}", MigType.class));
    }
}
