/*
 * Gson model of one active alarm entry. Each field has an alternate name, so JSON keys may be
 * camelCase or PascalCase. equals and hashCode both cover all six fields, so two entries parsed
 * from identical JSON compare equal. After parsing, only districtId and parentRegionId can be
 * changed.
 */
package app.alerts;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public final class ActiveAlarm {
    @SerializedName(value = "regionId", alternate = "RegionId")
    private int regionId;
    @SerializedName(value = "districtId", alternate = "DistrictId")
    private int districtId;
    @SerializedName(value = "parentRegionId", alternate = "ParentRegionId")
    private int parentRegionId;
    @SerializedName(value = "regionType", alternate = "RegionType")
    private String regionType;
    @SerializedName(value = "type", alternate = "Type")
    private String alarmType;
    @SerializedName(value = "lastUpdate", alternate = "LastUpdate")
    private Date lastUpdate;

    public final String getAlarmType() {
        return alarmType;
    }

    public final int getDistrictId() {
        return districtId;
    }

    public final Date getLastUpdate() {
        return lastUpdate;
    }

    public final int getParentRegionId() {
        return parentRegionId;
    }

    public final int getRegionId() {
        return regionId;
    }

    public final String getRegionType() {
        return regionType;
    }

    /**
     * districtId feeds equals and hashCode. Changing it on an instance already held in a HashSet,
     * or used as a HashMap key, makes that instance unfindable there.
     */
    public final void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public final void setParentRegionId(int parentRegionId) {
        this.parentRegionId = parentRegionId;
    }

    /**
     * Intrinsics.areEqual is a null-safe equals, so two null strings or two null dates count as
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActiveAlarm)) {
            return false;
        } else {
            ActiveAlarm that = (ActiveAlarm)other;
            if (this.regionId != that.regionId) {
                return false;
            } else if (this.districtId != that.districtId) {
                return false;
            } else if (this.parentRegionId != that.parentRegionId) {
                return false;
            } else if (!Intrinsics.areEqual(this.regionType, that.regionType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alarmType, that.alarmType)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.lastUpdate, that.lastUpdate);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31 in field order; int overflow wraps silently. Example with
        // regionId 1, districtId 2, parentRegionId 3 and all object fields null: 33, then 1026,
        // then 31806, 985986 and 30565566, and the null date adds 0.
        int result = this.regionId * 31 + this.districtId;
        result = result * 31 + this.parentRegionId;
        result *= 31;
        // Stays 0 when lastUpdate is null.
        int lastUpdateHash = 0;
        String text = this.regionType;
        int hash;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        text = this.alarmType;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        Date date = this.lastUpdate;
        if (date != null) {
            lastUpdateHash = date.hashCode();
        }

        return result + lastUpdateHash;
    }

    @Override
    public final String toString() {
        // Output is labeled ActiveAlarmResponse and lists the fields in declaration order,
        // printing nulls as "null".
        return "ActiveAlarmResponse(regionId=" + this.regionId + ", districtId=" + this.districtId + ", parentRegionId=" + this.parentRegionId + ", regionType=" + this.regionType + ", alarmType=" + this.alarmType + ", lastUpdate=" + this.lastUpdate + ')';
    }
}
