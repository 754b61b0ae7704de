/*
 * Holds one immutable snapshot of map notification state: seven boolean flags and six timestamps
 * that may each be null. The constructor only assigns fields, and equals, hashCode and toString
 * all read the same thirteen fields in the same order, so two snapshots built from equal arguments
 * compare equal and hash alike. Instances can therefore be compared to tell whether anything in
 * the state changed.
 */
package notification.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class MapNotifications {

	/**
	 * The final fields fix the references at construction, but the Date objects they point to are
	 * stored as passed, so any later change to one of those Dates shows up in equals, hashCode and
	 * toString.
	 */
	public final boolean hasMig;
	public final boolean hasBoats;
	public final boolean hasStrategicAviation;
	public final boolean hasBallistics;
	public final boolean migRockets;
	public final boolean boatsRockets;
	public final boolean strategicAviationRockets;
	public final Date lastMigRocketsUpdateTime;
	public final Date lastBoatsUpdateTime;
	public final Date lastBoatsRocketsUpdateTime;
	public final Date lastStrategicAviationUpdateTime;
	public final Date lastStrategicAviationRocketsUpdateTime;
	public final Date lastBallisticsUpdateTime;

	/**
	 * Booleans and Dates are taken positionally in a long list of same-typed arguments, so
	 * swapping two of them compiles but builds a different snapshot.
	 */
	public MapNotifications(
			final boolean hasMig, final boolean hasBoats,
			final boolean hasStrategicAviation, final boolean hasBallistics,
			final boolean migRockets, final boolean boatsRockets,
			final boolean strategicAviationRockets,
			Date lastMigRocketsUpdateTime, Date lastBoatsUpdateTime,
			Date lastBoatsRocketsUpdateTime, Date lastStrategicAviationUpdateTime,
			Date lastStrategicAviationRocketsUpdateTime, Date lastBallisticsUpdateTime) {
		this.hasMig = hasMig;
		this.hasBoats = hasBoats;
		this.hasStrategicAviation = hasStrategicAviation;
		this.hasBallistics = hasBallistics;
		this.migRockets = migRockets;
		this.boatsRockets = boatsRockets;
		this.strategicAviationRockets = strategicAviationRockets;
		this.lastMigRocketsUpdateTime = lastMigRocketsUpdateTime;
		this.lastBoatsUpdateTime = lastBoatsUpdateTime;
		this.lastBoatsRocketsUpdateTime = lastBoatsRocketsUpdateTime;
		this.lastStrategicAviationUpdateTime = lastStrategicAviationUpdateTime;
		this.lastStrategicAviationRocketsUpdateTime = lastStrategicAviationRocketsUpdateTime;
		this.lastBallisticsUpdateTime = lastBallisticsUpdateTime;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The pattern binding names the cast object that, and the instanceof test returns false
		// for null or any other type before any field is read.
		if (!(o instanceof MapNotifications that)) return false;
		if (hasMig != that.hasMig) return false;
		if (hasBoats != that.hasBoats) return false;
		if (hasStrategicAviation != that.hasStrategicAviation) return false;
		if (hasBallistics != that.hasBallistics) return false;
		if (migRockets != that.migRockets) return false;
		if (boatsRockets != that.boatsRockets) return false;
		if (strategicAviationRockets != that.strategicAviationRockets) return false;
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null time
		// equals only a null time and Dates match by their millisecond value.
		if (!Intrinsics.areEqual(lastMigRocketsUpdateTime, that.lastMigRocketsUpdateTime)) return false;
		if (!Intrinsics.areEqual(lastBoatsUpdateTime, that.lastBoatsUpdateTime)) return false;
		if (!Intrinsics.areEqual(lastBoatsRocketsUpdateTime, that.lastBoatsRocketsUpdateTime))
			return false;
		if (!Intrinsics.areEqual(lastStrategicAviationUpdateTime, that.lastStrategicAviationUpdateTime))
			return false;
		if (!Intrinsics.areEqual(lastStrategicAviationRocketsUpdateTime, that.lastStrategicAviationRocketsUpdateTime))
			return false;
		return Intrinsics.areEqual(lastBallisticsUpdateTime, that.lastBallisticsUpdateTime);
	}

	@Override
	public int hashCode() {
		// Folds each field into a running total with a multiplier of 31, booleans as 1 or 0 and
		// null Dates as 0; int overflow simply wraps. With only strategicAviationRockets true and
		// every Date null, the total is 1 after that step and is then multiplied by 31 six more
		// times to give 887503681; with every field false or null except lastBallisticsUpdateTime,
		// all earlier terms stay 0 and the result is that Date's own hashCode.
		int result = hasMig ? 1 : 0;
		result = 31 * result + (hasBoats ? 1 : 0);
		result = 31 * result + (hasStrategicAviation ? 1 : 0);
		result = 31 * result + (hasBallistics ? 1 : 0);
		result = 31 * result + (migRockets ? 1 : 0);
		result = 31 * result + (boatsRockets ? 1 : 0);
		result = 31 * result + (strategicAviationRockets ? 1 : 0);
		result = 31 * result + (lastMigRocketsUpdateTime != null ? lastMigRocketsUpdateTime.hashCode() : 0);
		result = 31 * result + (lastBoatsUpdateTime != null ? lastBoatsUpdateTime.hashCode() : 0);
		result = 31 * result + (lastBoatsRocketsUpdateTime != null ? lastBoatsRocketsUpdateTime.hashCode() : 0);
		result = 31 * result + (lastStrategicAviationUpdateTime != null ? lastStrategicAviationUpdateTime.hashCode() : 0);
		result = 31 * result + (lastStrategicAviationRocketsUpdateTime != null ? lastStrategicAviationRocketsUpdateTime.hashCode() : 0);
		result = 31 * result + (lastBallisticsUpdateTime != null ? lastBallisticsUpdateTime.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Dates are printed through their own toString, and a null time appears as the text null.
		return "MapNotifications(hasMig=" + hasMig + ", hasBoats=" + hasBoats + ", " +
				"hasStrategicAviation=" + hasStrategicAviation + ", " +
				"hasBallistics=" + hasBallistics + ", migRockets=" + migRockets + ", " +
				"boatsRockets=" + boatsRockets + ", " +
				"strategicAviationRockets=" + strategicAviationRockets + ", " +
				"lastMigRocketsUpdateTime=" + lastMigRocketsUpdateTime + ", " +
				"lastBoatsUpdateTime=" + lastBoatsUpdateTime + ", " +
				"lastBoatsRocketsUpdateTime=" + lastBoatsRocketsUpdateTime + ", " +
				"lastStrategicAviationUpdateTime=" + lastStrategicAviationUpdateTime + ", " +
				"lastStrategicAviationRocketsUpdateTime=" +
				lastStrategicAviationRocketsUpdateTime + ", " +
				"lastBallisticsUpdateTime=" + lastBallisticsUpdateTime + ")";
	}

}
