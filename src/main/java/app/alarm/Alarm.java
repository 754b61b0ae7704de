/*
 * Immutable summary of the alarm state for one region: ids, type, display name, last update time
 * and the list of ActiveAlarm entries under it. equals, hashCode and toString cover all seven
 * fields, so an Alarm's identity depends on the full contents of its alarm list as well as its own
 * fields.
 */
package app.alarm;

import region.RegionType;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Alarm {
    public final List<ActiveAlarm> activeAlarms;
    public final int districtId;
    public final Date lastUpdate;
    public final int parentRegionId;
    public final int regionId;
    public final String regionName;
    public final RegionType regionType;

    public Alarm(int regionId, int districtId, int parentRegionId, RegionType regionType, String regionName, Date lastUpdate, List<ActiveAlarm> activeAlarms) {
        this.regionId = regionId;
        this.districtId = districtId;
        this.parentRegionId = parentRegionId;
        this.regionType = regionType;
        this.regionName = regionName;
        this.lastUpdate = lastUpdate;
        this.activeAlarms = activeAlarms;
    }

    /**
     * Ints are compared by value, regionType by reference, and the name, date and list through
     * areEqual, so matching nulls count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Alarm)) {
            return false;
        }
        Alarm alarm = (Alarm) obj;
        if (this.regionId != alarm.regionId) {
            return false;
        }
        if (this.districtId != alarm.districtId) {
            return false;
        }
        if (this.parentRegionId != alarm.parentRegionId) {
            return false;
        }
        if (this.regionType != alarm.regionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionName, alarm.regionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdate, alarm.lastUpdate)) {
            return false;
        }
        // Under the List contract, list equality is element-wise and order-sensitive, so the same
        // ActiveAlarm entries in a different order make two Alarms unequal.
        return Intrinsics.areEqual(this.activeAlarms, alarm.activeAlarms);
    }

    public final int hashCode() {
        // Same 31-multiplier fold as ActiveAlarm: for ids 1, 2 and 3 and a null regionType, the
        // value before the name is added is 985986.
        int hash = ((((((this.regionId * 31) + this.districtId) * 31) + this.parentRegionId) * 31) + (this.regionType == null ? 0 : this.regionType.hashCode())) * 31;
        String name = this.regionName;
        int hashCode = (hash + (name == null ? 0 : name.hashCode())) * 31;
        Date date = this.lastUpdate;
        int hashCode2 = (hashCode + (date == null ? 0 : date.hashCode())) * 31;
        List<ActiveAlarm> list = this.activeAlarms;
        // The list hash comes from its elements' hashCodes in order, so changing an element inside
        // a mutable list after the Alarm is placed in a hash-based collection changes this value.
        return hashCode2 + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        return "Alarm(regionId=" + this.regionId + ", districtId=" + this.districtId + ", parentRegionId=" + this.parentRegionId + ", regionType=" + this.regionType + ", regionName=" + this.regionName + ", lastUpdate=" + this.lastUpdate + ", activeAlarms=" + this.activeAlarms + ')';
    }
}
