/*
 * Gson model of one past alarm: region, alert type, and start and end dates kept as raw strings.
 * Its keys prefer PascalCase, so serializing writes "RegionId" and so on, while camelCase keys are
 * still accepted on read. The nested Mapper turns an instance into app.alarm.HistoryAlarm. It
 * parses the alert type through AlarmType.parser and both dates through DateUtils.getDateFormat().
 */
package app.alerts;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.AlarmType;
import app.util.DateUtils;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public final class HistoryAlarm {
    @SerializedName(value = "RegionId", alternate = "regionId")
    private String regionId;
    @SerializedName(value = "RegionName", alternate = "regionName")
    private String regionName;
    @SerializedName(value = "AlertType", alternate = "alertType")
    private String alertType;
    @SerializedName(value = "StartDate", alternate = "startDate")
    private String startDate;
    @SerializedName(value = "EndDate", alternate = "endDate")
    private String endDate;
    /**
     * Boxed Boolean, so a missing key leaves null rather than false, and the mapper passes that
     * null on unchanged.
     */
    @SerializedName(value = "IsContinue", alternate = "isContinue")
    private Boolean isContinue;

    public final String getAlertType() {
        return alertType;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getRegionId() {
        return regionId;
    }

    public final String getRegionName() {
        return regionName;
    }

    public final String getStartDate() {
        return startDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            matches: {
                if (other instanceof HistoryAlarm) {
                    HistoryAlarm that = (HistoryAlarm)other;
                    // Every field, isContinue included, must match under null-safe comparison for
                    // break matches to reach return true.
                    if (Intrinsics.areEqual(this.regionId, that.regionId) && Intrinsics.areEqual(this.regionName, that.regionName) && Intrinsics.areEqual(this.alertType, that.alertType) && Intrinsics.areEqual(this.startDate, that.startDate) && Intrinsics.areEqual(this.endDate, that.endDate) && Intrinsics.areEqual(this.isContinue, that.isContinue)) {
                        break matches;
                    }
                }

                return false;
            }

            return true;
        }
    }

    public final Boolean getIsContinue() {
        return isContinue;
    }

    @Override
    public final int hashCode() {
        int result = this.regionId.hashCode() * 31;
        String text = this.regionName;
        int continueHash = 0;
        int hash;
        // From here on, a null field adds 0 before the multiply by 31.
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        text = this.alertType;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        text = this.startDate;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        text = this.endDate;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        Boolean flag = this.isContinue;
        if (flag != null) {
            continueHash = flag.hashCode();
        }

        return result + continueHash;
    }

    @Override
    public final String toString() {
        return "HistoryAlarmResponse(regionId=" + this.regionId + ", regionName=" + this.regionName + ", alarmType=" + this.alertType + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", isContinue=" + this.isContinue + ')';
    }


    /**
     * Uses the fully qualified app.alarm.HistoryAlarm because the simple name refers to this
     * enclosing class.
     */
    public static final class Mapper {
        public static app.alarm.HistoryAlarm toDomain(HistoryAlarm model) {
            try {
                // Fails at once on a null model, before any field is read.
                Intrinsics.checkNotNullParameter(model, "model");
                String id = model.getRegionId();
                String name = model.getRegionName();
                AlarmType.AlertKindParser parser = AlarmType.parser;
                String kind = model.getAlertType();
                // Conversion of the alert type string, null included, is left entirely to the
                // parser.
                AlarmType alarmType = parser.parse(kind);

                String startText = model.getStartDate();
                // A null date string skips parsing and yields a null Date. A non-null one goes
                // through the shared date format, so that format's pattern decides which strings
                // parse.
                Date startDate = startText != null ? DateUtils.getDateFormat().parse(startText) : null;

                String endText = model.getEndDate();
                Date endDate = endText != null ? DateUtils.getDateFormat().parse(endText) : null;

                Boolean isContinue = model.getIsContinue();
                return new app.alarm.HistoryAlarm(id, name, alarmType, startDate, endDate, isContinue);
            } catch (Throwable thrown) {
                // sneakyThrow never returns; the throw keyword only lets the compiler see that the
                // method ends here. Any exception from parsing or construction leaves unchanged
                // and undeclared, and no partial result is returned.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any exception, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
