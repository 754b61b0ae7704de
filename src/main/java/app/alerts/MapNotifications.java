/*
 * Gson model of a set of map indicators: seven nullable Boolean flags and six last-update times
 * kept as raw strings. Each field reads and writes exactly one camelCase key with no alternate. A
 * key in any other case is ignored and leaves the field null. There are no setters, so values stay
 * as Gson filled them. equals, hashCode and toString all walk the thirteen fields in declaration
 * order.
 */
package app.alerts;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MapNotifications {
    /**
     * Boxed Boolean gives three states: true, false, or null when the key was absent or null in
     * the JSON.
     */
    @SerializedName("hasMig")
    private Boolean hasMig;
    @SerializedName("hasBoats")
    private Boolean hasBoats;
    @SerializedName("hasStrategicAviation")
    private Boolean hasStrategicAviation;
    @SerializedName("hasBallistics")
    private Boolean hasBallistics;
    @SerializedName("migRockets")
    private Boolean migRockets;
    @SerializedName("boatsRockets")
    private Boolean boatsRockets;
    @SerializedName("strategicAviationRockets")
    private Boolean strategicAviationRockets;
    /**
     * Timestamps stay as unparsed strings; any date handling is left to the caller.
     */
    @SerializedName("lastMigRocketsUpdateTime")
    private String lastMigRocketsUpdateTime;
    @SerializedName("lastBoatsUpdateTime")
    private String lastBoatsUpdateTime;
    @SerializedName("lastBoatsRocketsUpdateTime")
    private String lastBoatsRocketsUpdateTime;
    @SerializedName("lastStrategicAviationUpdateTime")
    private String lastStrategicAviationUpdateTime;
    @SerializedName("lastStrategicAviationRocketsUpdateTime")
    private String lastStrategicAviationRocketsUpdateTime;
    @SerializedName("lastBallisticsUpdateTime")
    private String lastBallisticsUpdateTime;

    /**
     * No getter unboxes. A caller testing a flag directly in an if must handle null first, or
     * unboxing throws a NullPointerException.
     */
    public final Boolean getHasBallistics() {
        return this.hasBallistics;
    }

    public final Boolean getHasBoats() {
        return this.hasBoats;
    }

    public final Boolean getHasStrategicAviation() {
        return this.hasStrategicAviation;
    }

    public final Boolean getHasMig() {
        return this.hasMig;
    }

    public final Boolean getMigRockets() {
        return this.migRockets;
    }

    public final Boolean getBoatsRockets() {
        return this.boatsRockets;
    }

    /**
     * Update-time getters return the raw strings exactly as received, or null.
     */
    public final String getLastBoatsRocketsUpdateTime() {
        return this.lastBoatsRocketsUpdateTime;
    }

    public final String getLastBoatsUpdateTime() {
        return this.lastBoatsUpdateTime;
    }

    public final String getLastMigRocketsUpdateTime() {
        return this.lastMigRocketsUpdateTime;
    }

    public final String getLastStrategicAviationRocketsUpdateTime() {
        return this.lastStrategicAviationRocketsUpdateTime;
    }

    public final String getLastStrategicAviationUpdateTime() {
        return this.lastStrategicAviationUpdateTime;
    }

    public final Boolean getStrategicAviationRockets() {
        return this.strategicAviationRockets;
    }

    public final String getLastBallisticsUpdateTime() {
        return this.lastBallisticsUpdateTime;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true before any field is compared.
        if (this == other) {
            return true;
        } else {
            matches: {
                if (other instanceof MapNotifications) {
                    MapNotifications that = (MapNotifications)other;
                    // Each pair goes through the null-safe Intrinsics.areEqual, so a null flag
                    // equals only another null, never false.
                    if (Intrinsics.areEqual(this.hasMig, that.hasMig) && Intrinsics.areEqual(this.hasBoats, that.hasBoats) && Intrinsics.areEqual(this.hasStrategicAviation, that.hasStrategicAviation) && Intrinsics.areEqual(this.hasBallistics, that.hasBallistics) && Intrinsics.areEqual(this.migRockets, that.migRockets) && Intrinsics.areEqual(this.boatsRockets, that.boatsRockets) && Intrinsics.areEqual(this.strategicAviationRockets, that.strategicAviationRockets) && Intrinsics.areEqual(this.lastMigRocketsUpdateTime, that.lastMigRocketsUpdateTime) && Intrinsics.areEqual(this.lastBoatsUpdateTime, that.lastBoatsUpdateTime) && Intrinsics.areEqual(this.lastBoatsRocketsUpdateTime, that.lastBoatsRocketsUpdateTime) && Intrinsics.areEqual(this.lastStrategicAviationUpdateTime, that.lastStrategicAviationUpdateTime) && Intrinsics.areEqual(this.lastStrategicAviationRocketsUpdateTime, that.lastStrategicAviationRocketsUpdateTime) && Intrinsics.areEqual(this.lastBallisticsUpdateTime, that.lastBallisticsUpdateTime)) {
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
        // Two locals, hash and total, take turns holding the running value while the other
        // receives the next field's hash, through the seventh flag. From the first string on, hash
        // keeps the running value and total takes each field hash. When adding a field, keep this
        // alternation straight, or a term is dropped or counted twice.
        Boolean flag = this.hasMig;
        int lastHash = 0;
        int hash;
        if (flag != null) {
            hash = flag.hashCode();
        } else {
            hash = 0;
        }

        // Running value after the first flag is its hash times 31. For example, Boolean.TRUE
        // hashes to 1231, so hasMig TRUE gives 1231 * 31 = 38161.
        hash *= 31;
        flag = this.hasBoats;
        int total;
        if (flag != null) {
            total = flag.hashCode();
        } else {
            total = 0;
        }

        // total now holds the running value.
        total = (hash + total) * 31;
        flag = this.hasStrategicAviation;
        if (flag != null) {
            hash = flag.hashCode();
        } else {
            hash = 0;
        }

        // Back to hash as the running value.
        hash = (total + hash) * 31;
        flag = this.hasBallistics;
        if (flag != null) {
            total = flag.hashCode();
        } else {
            total = 0;
        }

        // total holds the running value again, after hasBallistics.
        total = (hash + total) * 31;
        flag = this.migRockets;
        if (flag != null) {
            hash = flag.hashCode();
        } else {
            hash = 0;
        }

        hash = (total + hash) * 31;
        flag = this.boatsRockets;
        if (flag != null) {
            total = flag.hashCode();
        } else {
            total = 0;
        }

        total = (hash + total) * 31;
        flag = this.strategicAviationRockets;
        if (flag != null) {
            hash = flag.hashCode();
        } else {
            hash = 0;
        }

        // Last flag folded in; from here to the end, hash holds the running value.
        hash = (total + hash) * 31;
        // Strings add their String hashCode, and a null adds 0.
        String text = this.lastMigRocketsUpdateTime;
        if (text != null) {
            total = text.hashCode();
        } else {
            total = 0;
        }

        hash = (hash + total) * 31;
        text = this.lastBoatsUpdateTime;
        if (text != null) {
            total = text.hashCode();
        } else {
            total = 0;
        }

        hash = (hash + total) * 31;
        text = this.lastBoatsRocketsUpdateTime;
        if (text != null) {
            total = text.hashCode();
        } else {
            total = 0;
        }

        hash = (hash + total) * 31;
        text = this.lastStrategicAviationUpdateTime;
        if (text != null) {
            total = text.hashCode();
        } else {
            total = 0;
        }

        hash = (hash + total) * 31;
        text = this.lastStrategicAviationRocketsUpdateTime;
        if (text != null) {
            total = text.hashCode();
        } else {
            total = 0;
        }

        // If every other field is null, the running value is still 0 here. The result is then just
        // lastBallisticsUpdateTime's hashCode, and an all-null instance hashes to 0.
        hash = (hash + total) * 31;
        text = this.lastBallisticsUpdateTime;
        if (text != null) {
            lastHash = text.hashCode();
        }

        return hash + lastHash;
    }

    @Override
    public final String toString() {
        // Fields are copied into locals and concatenated once. The output is labeled
        // MapNotificationsResponse and prints null fields as "null".
        Boolean hasMig = this.hasMig;
        Boolean hasBoats = this.hasBoats;
        Boolean hasStrategicAviation = this.hasStrategicAviation;
        Boolean hasBallistics = this.hasBallistics;
        Boolean migRockets = this.migRockets;
        Boolean boatsRockets = this.boatsRockets;
        Boolean strategicAviationRockets = this.strategicAviationRockets;
        String lastMigRocketsUpdateTime = this.lastMigRocketsUpdateTime;
        String lastBoatsUpdateTime = this.lastBoatsUpdateTime;
        String lastBoatsRocketsUpdateTime = this.lastBoatsRocketsUpdateTime;
        String lastStrategicAviationUpdateTime = this.lastStrategicAviationUpdateTime;
        String lastStrategicAviationRocketsUpdateTime = this.lastStrategicAviationRocketsUpdateTime;
        String lastBallisticsUpdateTime = this.lastBallisticsUpdateTime;
        return "MapNotificationsResponse(hasMig=" + hasMig + ", hasBoats=" + hasBoats + ", hasStrategicAviation=" + hasStrategicAviation + ", hasBallistics=" + hasBallistics + ", migRockets=" + migRockets + ", boatsRockets=" + boatsRockets + ", strategicAviationRockets=" + strategicAviationRockets + ", lastMigRocketsUpdateTime=" + lastMigRocketsUpdateTime + ", lastBoatsUpdateTime=" + lastBoatsUpdateTime + ", lastBoatsRocketsUpdateTime=" + lastBoatsRocketsUpdateTime + ", lastStrategicAviationUpdateTime=" + lastStrategicAviationUpdateTime + ", lastStrategicAviationRocketsUpdateTime=" + lastStrategicAviationRocketsUpdateTime + ", lastBallisticsUpdateTime=" + lastBallisticsUpdateTime + ')';
    }
}
