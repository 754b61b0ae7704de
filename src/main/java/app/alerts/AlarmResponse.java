package app.alerts;

import app.util.l_2;

import java.util.Date;
import java.util.List;

import t5.b_2;

public final class AlarmResponse {
    @b_2(value = "regionId", alternate = "RegionId")
    private int regionId;
    @b_2(value = "districtId", alternate = "DistrictId")
    private int districtId;
    @b_2(value = "parentRegionId", alternate = "arentRegionId")
    private int parentRegionId;
    @b_2(value = "regionType", alternate = "RegionType")
    private String regionType;
    @b_2(value = "regionName", alternate = "RegionName")
    private String regionName;
    @b_2(value = "lastUpdate", alternate = "LastUpdate")
    private Date lastUpdate;
    @b_2(value = "activeAlerts", alternate = "ActiveAlerts")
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
     * Replacing the list or the ids changes equals and hashCode, so avoid it while the object is
     * used as a hash key.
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
                if (other instanceof AlarmResponse) {
                    AlarmResponse that = (AlarmResponse)other;
                    // activeAlarms compare element by element in order, relying on
                    // ActiveAlarm.equals.
                    if (this.regionId == that.regionId && this.districtId == that.districtId && this.parentRegionId == that.parentRegionId && l_2.a(this.regionType, that.regionType) && l_2.a(this.regionName, that.regionName) && l_2.a(this.lastUpdate, that.lastUpdate) && l_2.a(this.activeAlarms, that.activeAlarms)) {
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
        // Same 31-multiplier scheme as ActiveAlarm; ids 1, 2, 3 yield 31806 before the remaining
        // fields.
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
        // A null list adds 0; otherwise the list hash mixes each ActiveAlarm.hashCode in order, so
        // reordering alarms changes the result.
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
