/*
 * Gson model of one alert: its type, raw start and end date strings and a nullable continuation
 * flag, each bound to a single camelCase key. equals compares all four fields null-safely.
 * hashCode folds them in the same order with base 31, so equal instances hash alike.
 */
package app.alerts;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MigAlert {
    @SerializedName("type")
    private String type;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    /**
     * Boxed, so an absent key leaves null rather than false.
     */
    @SerializedName("isContinue")
    private Boolean isContinue;

    public final String getEndDate() {
        return endDate;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getType() {
        return type;
    }

    public final Boolean getIsContinue() {
        return isContinue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            matches: {
                if (other instanceof MigAlert) {
                    MigAlert that = (MigAlert)other;
                    if (Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.startDate, that.startDate) && Intrinsics.areEqual(this.endDate, that.endDate) && Intrinsics.areEqual(this.isContinue, that.isContinue)) {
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
        // Example with type "a" and the rest null: 97, then 3007, 93217 and 2889727, and the null
        // flag adds 0. As in MapNotifications, hash and total swap the running-value role partway
        // through.
        String text = this.type;
        int continueHash = 0;
        int hash;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        hash *= 31;
        text = this.startDate;
        int total;
        if (text != null) {
            total = text.hashCode();
        } else {
            total = 0;
        }

        hash = (hash + total) * 31;
        text = this.endDate;
        if (text != null) {
            total = text.hashCode();
        } else {
            total = 0;
        }

        total = (hash + total) * 31;
        Boolean flag = this.isContinue;
        if (flag != null) {
            continueHash = flag.hashCode();
        }

        return total + continueHash;
    }

    @Override
    public final String toString() {
        // Labeled MigAlertResponse, with fields in declaration order.
        return "MigAlertResponse(type=" + this.type + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", isContinue=" + this.isContinue + ')';
    }
}
