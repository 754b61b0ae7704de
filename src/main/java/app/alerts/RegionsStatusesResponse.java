/*
 * Holds the JSON body of a region status poll as filled in by Gson, and converts it into an
 * AlarmStatuses domain object. The outer class only carries five nullable fields with value-style
 * equals, hashCode and toString. RegionsStatusesMapper.map reads those fields through the getters
 * and rebuilds each nested list as domain objects. It also turns nullable Boolean flags into plain
 * booleans and parses date strings through DateUtils.getDateFormat(), with parse failures leaving
 * map as undeclared throws.
 */
package app.alerts;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.Alarm;
import app.status.AlarmStatuses;
import region.RegionType;
import app.util.DateUtils;

import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

public final class RegionsStatusesResponse {

    /**
     * Gson fills each field from the JSON key named in its annotation; a key absent from the
     * payload leaves the field null, so every getter may return null.
     */
    @SerializedName("lastUpdate")
    private Long lastUpdate;
    @SerializedName("alerts")
    private List<AlarmResponse> alerts;
    @SerializedName("statesHistory")
    private List<HistoryAlarm> statesHistory;
    @SerializedName("mapNotifications")
    private MapNotifications mapNotifications;
    @SerializedName("migAlerts")
    private List<MigAlert> migAlerts;

    public final List<AlarmResponse> getAlerts() {
        return alerts;
    }

    public final List<HistoryAlarm> getStatesHistory() {
        return statesHistory;
    }

    public final Long getLastUpdate() {
        return lastUpdate;
    }

    public final MapNotifications getMapNotifications() {
        return mapNotifications;
    }

    public final List<MigAlert> getMigAlerts() {
        return migAlerts;
    }

    /**
     * Two responses are equal when all five fields match; Intrinsics.areEqual treats two nulls as
     * equal, and the lists compare through their own equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RegionsStatusesResponse))
            return false;
        RegionsStatusesResponse other = (RegionsStatusesResponse) o;
        if (!Intrinsics.areEqual(lastUpdate, other.lastUpdate))
            return false;
        if (!Intrinsics.areEqual(alerts, other.alerts))
            return false;
        if (!Intrinsics.areEqual(statesHistory, other.statesHistory))
            return false;
        if (!Intrinsics.areEqual(mapNotifications, other.mapNotifications))
            return false;
        if (!Intrinsics.areEqual(migAlerts, other.migAlerts))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the five field hashes with the multiplier 31, using 0 for null, so responses
        // equal under equals give the same hash; for example all-null fields give 0.
        int result = lastUpdate == null ? 0 : lastUpdate.hashCode();
        result = 31 * result + (alerts == null ? 0 : alerts.hashCode());
        result = 31 * result + (statesHistory == null ? 0 : statesHistory.hashCode());
        result = 31 * result + (mapNotifications == null ? 0 : mapNotifications.hashCode());
        result = 31 * result + (migAlerts == null ? 0 : migAlerts.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The statesHistory field is printed under the label history, not its field name.
        return "RegionsStatusesResponse(lastUpdate=" + lastUpdate + ", alerts=" + alerts + ", history=" + statesHistory + ", mapNotifications=" + mapNotifications + ", migAlerts=" + migAlerts + ")";
    }

    /**
     * Stateless converter from the wire model to AlarmStatuses; its only public entry point is the
     * static map method.
     */
    public static final class RegionsStatusesMapper {

        /**
         * Null alerts, statesHistory and mapNotifications stay null in the result, but null
         * migAlerts is replaced by emptyList(). An inner null activeAlarms list also stays null on
         * its Alarm.
         */
        public static AlarmStatuses map(RegionsStatusesResponse model) {
            try {
                Long lastUpdate = model.getLastUpdate();
                List<Alarm> alerts = null;
                Iterable<AlarmResponse> responses = model.getAlerts();
                if (responses != null) {
                    // collectionSizeOrDefault presizes the list to the source size when it is a
                    // Collection and to 10 otherwise; the output keeps one Alarm per AlarmResponse
                    // in source order.
                    Collection alarmsResult = new ArrayList(CollectionsKt.collectionSizeOrDefault(responses, 10));
                    for (AlarmResponse item : responses) {
                        // A null element in the alerts list fails here rather than producing an
                        // Alarm, which aborts the whole mapping so no partial AlarmStatuses is
                        // returned.
                        Intrinsics.checkNotNullParameter(item, "model");
                        int regionId = item.getRegionId();
                        int districtId = item.getDistrictId();
                        int parentRegionId = item.getParentRegionId();
                        RegionType regionType = RegionType.companion.fromString(item.getRegionType());
                        String regionName = item.getRegionName();
                        Date regionLastUpdate = item.getLastUpdate();
                        List<app.alarm.ActiveAlarm> activeAlarms = null;
                        Iterable<ActiveAlarm> activeResponses = item.getActiveAlarms();
                        if (activeResponses != null) {
                            Collection activeResult = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeResponses, 10));
                            for (ActiveAlarm active : activeResponses) {
                                Intrinsics.checkNotNullParameter(active, "model");
                                int activeRegionId = active.getRegionId();
                                int activeDistrictId = active.getDistrictId();
                                int activeParentRegionId = active.getParentRegionId();
                                RegionType activeRegionType = RegionType.companion.fromString(active.getRegionType());
                                // Region and alarm type strings are converted by the RegionType
                                // companion and the AlarmType parser, while ids and lastUpdate are
                                // copied as returned by the getters.
                                app.alarm.AlarmType alarmType = app.alarm.AlarmType.parser.parse(active.getAlarmType());
                                activeResult.add(new app.alarm.ActiveAlarm(activeRegionId, activeDistrictId, activeParentRegionId, activeRegionType, alarmType, active.getLastUpdate()));
                            }
                            activeAlarms = (List) activeResult;
                        }
                        alarmsResult.add(new Alarm(regionId, districtId, parentRegionId, regionType, regionName, regionLastUpdate, activeAlarms));
                    }
                    // toList copies the mapped alerts into a fresh list, whereas history and each
                    // activeAlarms list are handed over as the ArrayList built here.
                    alerts = CollectionsKt.toList(alarmsResult);
                }
                List history = null;
                Iterable<HistoryAlarm> historyResponses = model.getStatesHistory();
                if (historyResponses != null) {
                    Collection historyResult = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyResponses, 10));
                    for (HistoryAlarm historyResponse : historyResponses) {
                        historyResult.add(HistoryAlarm.Mapper.toDomain(historyResponse));
                    }
                    history = (List) historyResult;
                }
                MapNotifications mapNotifications = model.getMapNotifications();
                // Each nullable Boolean flag becomes true only when it is exactly TRUE, so null
                // and false both map to false; for example hasMig null and hasBoats TRUE give
                // false and true. Each timestamp string stays null when absent and otherwise goes
                // through DateUtils.getDateFormat().parse, which can throw when the text does not
                // fit the format.
                notification.model.MapNotifications notifications = mapNotifications == null ? null : new notification.model.MapNotifications(Intrinsics.areEqual(mapNotifications.getHasMig(), Boolean.TRUE), Intrinsics.areEqual(mapNotifications.getHasBoats(), Boolean.TRUE), Intrinsics.areEqual(mapNotifications.getHasStrategicAviation(), Boolean.TRUE), Intrinsics.areEqual(mapNotifications.getHasBallistics(), Boolean.TRUE), Intrinsics.areEqual(mapNotifications.getMigRockets(), Boolean.TRUE), Intrinsics.areEqual(mapNotifications.getBoatsRockets(), Boolean.TRUE), Intrinsics.areEqual(mapNotifications.getStrategicAviationRockets(), Boolean.TRUE), mapNotifications.getLastMigRocketsUpdateTime() == null ? null : DateUtils.getDateFormat().parse(mapNotifications.getLastMigRocketsUpdateTime()), mapNotifications.getLastBoatsUpdateTime() == null ? null : DateUtils.getDateFormat().parse(mapNotifications.getLastBoatsUpdateTime()), mapNotifications.getLastBoatsRocketsUpdateTime() == null ? null : DateUtils.getDateFormat().parse(mapNotifications.getLastBoatsRocketsUpdateTime()), mapNotifications.getLastStrategicAviationUpdateTime() == null ? null : DateUtils.getDateFormat().parse(mapNotifications.getLastStrategicAviationUpdateTime()), mapNotifications.getLastStrategicAviationRocketsUpdateTime() == null ? null : DateUtils.getDateFormat().parse(mapNotifications.getLastStrategicAviationRocketsUpdateTime()), mapNotifications.getLastBallisticsUpdateTime() == null ? null : DateUtils.getDateFormat().parse(mapNotifications.getLastBallisticsUpdateTime()));
                Iterable<MigAlert> migResponses = model.getMigAlerts();
                List migAlerts = null;
                if (migResponses != null) {
                    Collection migResult = new ArrayList(CollectionsKt.collectionSizeOrDefault(migResponses, 10));
                    for (MigAlert migResponse : migResponses) {
                        Intrinsics.checkNotNullParameter(migResponse, "model");
                        String type = migResponse.getType();
                        // UnknownType is the default for a null type and for any string other than
                        // the two names matched below.
                        MigType migType = MigType.UnknownType.INSTANCE;
                        if (type != null) {
                            // The switch selects a case by the string's hashCode and then confirms
                            // with equals, so matching is exact and case-sensitive: Mozdok maps to
                            // MozdokType, while mozdok or another string sharing a hash falls
                            // through to UnknownType.
                            switch (type.hashCode()) {
                                case -1984277688:
                                    if (type.equals("Mozdok")) {
                                        migType = MigType.MozdokType.INSTANCE;
                                        break;
                                    }
                                    break;
                                case 421763500:
                                    if (type.equals("Savasleika")) {
                                        migType = MigType.SavasleikaType.INSTANCE;
                                        break;
                                    }
                                    break;
                            }
                        }
                        String startDate = migResponse.getStartDate();
                        // Start and end dates are parsed the same way as the notification
                        // timestamps; a missing one stays null.
                        Date start = startDate == null ? null : DateUtils.getDateFormat().parse(startDate);
                        String endDate = migResponse.getEndDate();
                        // A null isContinue counts as false.
                        migResult.add(new notification.model.MigAlert(migType, start, endDate != null ? DateUtils.getDateFormat().parse(endDate) : null, Intrinsics.areEqual(migResponse.getIsContinue(), Boolean.TRUE)));
                    }
                    migAlerts = (List) migResult;
                }
                // Unlike the other lists, a missing migAlerts key yields an empty list, so an
                // AlarmStatuses built here never holds null mig alerts.
                if (migAlerts == null) {
                    migAlerts = CollectionsKt.emptyList();
                }
                return new AlarmStatuses(lastUpdate, alerts, history, notifications, migAlerts);
            } catch (Throwable e) {
                // Date parsing errors are rethrown without being declared
                throw sneakyThrow(e);
            }
        }

        /**
         * Rethrows any Throwable without declaring it: at the call site T is inferred as
         * RuntimeException and the erased cast performs no check, so a checked ParseException
         * passes through unchanged.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // Never returns normally; the RuntimeException return type only lets the caller write
            // throw sneakyThrow(e) so the compiler sees map ending in a throw.
            throw (T) throwable;
        }
    }
}
