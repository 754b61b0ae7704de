/*
 * Records one alert of a given type with optional start and end times and a continuation flag. The
 * constructor rejects a null type, and equals, hashCode and toString read the same four fields.
 */
package notification.model;

import kotlin.jvm.internal.Intrinsics;

import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;

import java.util.Date;

public final class MigAlert {

	public final MigType type;
	public final Date startDate;
	public final Date endDate;
	public final boolean isContinue;

	public MigAlert(
			final MigType type,
			final Date startDate, final Date endDate, boolean isContinue) {
		// Throws at construction if type is null, which lets hashCode below call type.hashCode
		// without a null check.
		Intrinsics.checkNotNullParameter(type, "type");
		this.type = type;
		this.startDate = startDate;
		this.endDate = endDate;
		this.isContinue = isContinue;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MigAlert migAlert)) return false;
		if (!Intrinsics.areEqual(type, migAlert.type)) return false;
		if (!Intrinsics.areEqual(startDate, migAlert.startDate)) return false;
		if (!Intrinsics.areEqual(endDate, migAlert.endDate)) return false;
		return isContinue == migAlert.isContinue;
	}

	@Override
	public int hashCode() {
		// Dates that are null contribute 0 and isContinue contributes 1 or 0.
		int result = type.hashCode();
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (isContinue ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "MigAlert(type=" + type + ", startDate=" + startDate + ", " +
				"endDate=" + endDate + ", isContinue=" + isContinue + ")";
	}

}
