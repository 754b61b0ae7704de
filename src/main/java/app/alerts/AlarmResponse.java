/*
 * Gson model of one region's alarm state: region ids, type, name, update time and a nested list of
 * ActiveAlarm entries read from "activeAlerts" or "ActiveAlerts". equals and hashCode cover all
 * seven fields. For the list they use List equality and hashing, which compare the ActiveAlarm
 * elements in order through that class's own equals and hashCode. The setters let the id fields
 * and the list be replaced after parsing.
 */
package app.alerts;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AlarmResponse {
    @SerializedName(value = "regionId", alternate = "RegionId")
    private int regionId;
    @SerializedName(value = "districtId", alternate = "DistrictId")
    private int districtId;
    @SerializedName(value = "parentRegionId", alternate = "ParentRegionId")
    private int parentRegionId;
    @SerializedName(value = "regionType", alternate = "RegionType")
    private String regionType;
    @SerializedName(value = "regionName", alternate = "RegionName")
    private String regionName;
    @SerializedName(value = "lastUpdate", alternate = "LastUpdate")
    private Date lastUpdate;
    /**
     * Left null when neither key is present, since the field has no initializer.
     */
    @SerializedName(value = "activeAlerts", alternate = "ActiveAlerts")
    private List<ActiveAlarm> activeAlarms;

    public final List<ActiveAlarm> getActiveAlarms() {
        return activeAlarms;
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

    public final String getRegionName() {
        return regionName;
    }

    public final String getRegionType() {
        return regionType;
    }

    /**
     * Replacing this list, or mutating the list it holds, changes equals and hashCode. Do it
     * before the instance is used as a hash key.
     */
    public final void setActiveAlarms(List<ActiveAlarm> activeAlarms) {
        this.activeAlarms = activeAlarms;
    }

    public final void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public final void setParentRegionId(int parentRegionId) {
        this.parentRegionId = parentRegionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            matches: {
                // Reaching break matches means every field matched, which leads to return true.
                // Any other path, including an argument that is not an AlarmResponse, falls
                // through to return false.
                if (other instanceof AlarmResponse) {
                    AlarmResponse that = (AlarmResponse)other;
                    if (this.regionId == that.regionId && this.districtId == that.districtId && this.parentRegionId == that.parentRegionId && Intrinsics.areEqual(this.regionType, that.regionType) && Intrinsics.areEqual(this.regionName, that.regionName) && Intrinsics.areEqual(this.lastUpdate, that.lastUpdate) && Intrinsics.areEqual(this.activeAlarms, that.activeAlarms)) {
                        break matches;
                    }
                }

                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Same base-31 fold as ActiveAlarm, with the list's hash added last. A null list adds 0,
        // and an empty list adds 1, because 1 is the List hashCode of no elements.
        int result = ((this.regionId * 31 + this.districtId) * 31 + this.parentRegionId) * 31;
        String text = this.regionType;
        int listHash = 0;
        int hash;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        text = this.regionName;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        Date date = this.lastUpdate;
        int dateHash;
        if (date != null) {
            dateHash = date.hashCode();
        } else {
            dateHash = 0;
        }

        result = (result + dateHash) * 31;
        List alarms = this.activeAlarms;
        if (alarms != null) {
            listHash = alarms.hashCode();
        }

        return result + listHash;
    }

    @Override
    public final String toString() {
        return "AlarmResponse(regionId=" + this.regionId + ", districtId=" + this.districtId + ", parentRegionId=" + this.parentRegionId + ", regionType=" + this.regionType + ", regionName=" + this.regionName + ", lastUpdate=" + this.lastUpdate + ", activeAlarms=" + this.activeAlarms + ')';
    }
}
