/*
 * Immutable record of one active alarm in a region. The constructor stores six fields, and equals,
 * hashCode and toString are all built from the same six, so two instances made from equal
 * arguments compare equal and hash alike. Integer fields are compared by value, the two type
 * fields by reference, and the date through a null-tolerant check.
 */
package app.alarm;

import region.RegionType;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ActiveAlarm {
    public final AlarmType alarmType;
    public final int districtId;
    public final Date lastUpdate;
    public final int parentRegionId;
    public final int regionId;
    public final RegionType regionType;

    public ActiveAlarm(int regionId, int districtId, int parentRegionId, RegionType regionType, AlarmType alarmType, Date lastUpdate) {
        this.regionId = regionId;
        this.districtId = districtId;
        this.parentRegionId = parentRegionId;
        this.regionType = regionType;
        this.alarmType = alarmType;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Checks run cheapest first and stop at the first mismatch; regionType and alarmType use !=
     * (reference comparison), and areEqual treats two null dates as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveAlarm)) {
            return false;
        }
        ActiveAlarm activeAlarm = (ActiveAlarm) obj;
        if (this.regionId != activeAlarm.regionId) {
            return false;
        }
        if (this.districtId != activeAlarm.districtId) {
            return false;
        }
        if (this.parentRegionId != activeAlarm.parentRegionId) {
            return false;
        }
        if (this.regionType != activeAlarm.regionType) {
            return false;
        }
        if (this.alarmType != activeAlarm.alarmType) {
            return false;
        }
        return Intrinsics.areEqual(this.lastUpdate, activeAlarm.lastUpdate);
    }

    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, with null contributing 0; for
        // regionId 1, districtId 2, parentRegionId 3 and a null regionType this gives
        // (((1*31+2)*31+3)*31+0)*31 = 985986. Large ids simply wrap in int arithmetic.
        int hash = ((((((this.regionId * 31) + this.districtId) * 31) + this.parentRegionId) * 31) + (this.regionType == null ? 0 : this.regionType.hashCode())) * 31;
        AlarmType alarmType = this.alarmType;
        int hashCode = (hash + (alarmType == null ? 0 : alarmType.hashCode())) * 31;
        Date date = this.lastUpdate;
        // The last field is added without a trailing multiply, which matches the usual 31-based
        // fold.
        return hashCode + (date != null ? date.hashCode() : 0);
    }

    public final String toString() {
        return "ActiveAlarm(regionId=" + this.regionId + ", districtId=" + this.districtId + ", parentRegionId=" + this.parentRegionId + ", regionType=" + this.regionType + ", alarmType=" + this.alarmType + ", lastUpdate=" + this.lastUpdate + ')';
    }
}
