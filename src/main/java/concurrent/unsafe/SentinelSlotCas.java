package concurrent.unsafe;

import sun.misc.Unsafe;

/**
 * CAS helper that sets the field at the offset from null to the shared sentinel;
 * fails once the field holds a non-null value.
 */
public final class SentinelSlotCas {

	public static boolean compareAndSetSentinel(
			Unsafe unsafe,
			Slot slots, long byteOffset
	) {
		// Every call installs the same Slot.SENTINEL object.
		final Slot.Node sentinel = Slot.SENTINEL;
		// Retry only when the field reads null again after a failed CAS; a non-null value gives
		// false.
		while (true) {
			if (unsafe.compareAndSwapObject(slots, byteOffset, null, sentinel)) {
				return true;
			}
			if (unsafe.getObject(slots, byteOffset) != null) {
				return false;
			}
		}
	}

}
