package concurrent.unsafe;

import sun.misc.Unsafe;

/**
 * CAS helper that sets the field at the offset from null to the value;
 * fails once the field holds a non-null value.
 */
public final class ObjectSlotCas {

	public static boolean compareAndSet(
			Unsafe unsafe,
			Object slots, long byteOffset, Object value
	) {
		// If the CAS fails and the read then sees null, the field was cleared in between, so
		// retry. Any non-null value gives false.
		while (true) {
			if (unsafe.compareAndSwapObject(slots, byteOffset, null, value)) {
				return true;
			}
			if (unsafe.getObject(slots, byteOffset) != null) {
				return false;
			}
		}
	}

}
