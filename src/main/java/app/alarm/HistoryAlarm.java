/*
 * Immutable record of one past alarm for a region, holding a text region id, name, alarm type,
 * start and end dates and a nullable continuation flag. Only regionId is required to be non-null.
 * equals, hashCode and toString cover all six fields.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class HistoryAlarm {
    public final AlarmType alarmType;
    public final Date endDate;
    public final Boolean isContinue;
    public final String regionId;
    public final String regionName;
    public final Date startDate;

    public HistoryAlarm(String regionId, String regionName, AlarmType alarmType, Date startDate, Date endDate, Boolean isContinue) {
        // Rejects a null regionId at construction with an exception that names the parameter.
        // Later code, including hashCode, calls methods on regionId without a null guard because
        // of this check.
        Intrinsics.checkNotNullParameter(regionId, "regionId");
        this.regionId = regionId;
        this.regionName = regionName;
        this.alarmType = alarmType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isContinue = isContinue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryAlarm)) {
            return false;
        }
        HistoryAlarm historyAlarm = (HistoryAlarm) obj;
        if (!Intrinsics.areEqual(this.regionId, historyAlarm.regionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionName, historyAlarm.regionName)) {
            return false;
        }
        if (this.alarmType != historyAlarm.alarmType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, historyAlarm.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, historyAlarm.endDate)) {
            return false;
        }
        // isContinue is a boxed Boolean, so null, TRUE and FALSE are three distinct values for
        // equality.
        return Intrinsics.areEqual(this.isContinue, historyAlarm.isContinue);
    }

    public final int hashCode() {
        // regionId is hashed directly because the constructor guarantees it is non-null. Every
        // other field falls back to 0 when it is null.
        int hash = ((this.regionId.hashCode() * 31) + (this.regionName == null ? 0 : this.regionName.hashCode())) * 31;
        AlarmType alarmType = this.alarmType;
        int hash2 = (hash + (alarmType == null ? 0 : alarmType.hashCode())) * 31;
        Date date = this.startDate;
        int i2 = (hash2 + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.endDate;
        // The final field is added without a trailing multiply; all arithmetic wraps silently on
        // int overflow.
        return ((i2 + (date2 == null ? 0 : date2.hashCode())) * 31) + (this.isContinue != null ? this.isContinue.hashCode() : 0);
    }

    public final String toString() {
        return "HistoryAlarm(regionId=" + this.regionId + ", regionName=" + this.regionName + ", alarmType=" + this.alarmType + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", isContinue=" + this.isContinue + ')';
    }
}
