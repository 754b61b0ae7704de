package app.alerts;

import app.util.l_2;

import t5.b_2;

public final class MigAlert {
    @b_2("type")
    private String type;
    @b_2("startDate")
    private String startDate;
    @b_2("endDate")
    private String endDate;
    @b_2("isContinue")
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
                    // Dates compare as raw strings, not as parsed instants.
                    if (l_2.a(this.type, that.type) && l_2.a(this.startDate, that.startDate) && l_2.a(this.endDate, that.endDate) && l_2.a(this.isContinue, that.isContinue)) {
                        break matches;
                    }
                }

                return false;
            }

            return true;
        }
    }

    /**
     * Same field order as equals: type, startDate, endDate, isContinue; a null field contributes
     * 0.
     */
    @Override
    public final int hashCode() {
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
        // Example: with only isContinue set to true, earlier terms are 0 and the result is 1231,
        // the hash of Boolean.TRUE.
        if (flag != null) {
            continueHash = flag.hashCode();
        }

        return total + continueHash;
    }

    @Override
    public final String toString() {
        return "MigAlertResponse(type=" + this.type + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", isContinue=" + this.isContinue + ')';
    }
}
