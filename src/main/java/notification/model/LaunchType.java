/*
 * Gives a closed set of five launch kinds, each a final nested subclass of the abstract base with
 * a shared INSTANCE singleton. Equality works by subclass rather than by reference, so two
 * instances of one subclass compare equal and share a hash. toString gives each kind an upper-case
 * label.
 */
package notification.model;

public abstract class LaunchType {

	public static final class Ballistic extends LaunchType {
		public static final Ballistic INSTANCE = new Ballistic();

		@Override
		public boolean equals(Object obj) {
			// The reference check is only a shortcut; the instanceof test below decides, so any
			// other Ballistic object is also equal, and null or any other LaunchType gives false.
			if (this == obj) return true;
			if (!(obj instanceof Ballistic)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// A fixed constant keeps hashCode consistent with equals, because every Ballistic is
			// equal to every other; the other subclasses follow the same pattern with their own
			// constants.
			return 1119254853;
		}

		@Override
		public String toString() {
			return "BALLISTIC";
		}
	}

	public static final class Mig extends LaunchType {
		public static final Mig INSTANCE = new Mig();

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof Mig)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return -1282396405;
		}

		@Override
		public String toString() {
			return "MIG";
		}
	}

	public static final class Ship extends LaunchType {
		public static final Ship INSTANCE = new Ship();

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof Ship)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return -1099404964;
		}

		@Override
		public String toString() {
			return "SHIP";
		}
	}

	public static final class Tu extends LaunchType {
		public static final Tu INSTANCE = new Tu();

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof Tu)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return 235727265;
		}

		@Override
		public String toString() {
			return "TU";
		}
	}

	public static final class Unknown extends LaunchType {
		public static final Unknown INSTANCE = new Unknown();

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof Unknown)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return -1299002102;
		}

		@Override
		public String toString() {
			return "UNKNOWN";
		}
	}

}
