package concurrent.unsafe;

import sun.misc.Unsafe;

/**
 * CAS helper that replaces the expected value at the offset with the new value;
 * fails once the field holds something other than the expected value.
 */
public final class ExpectedSlotCas {

	public static boolean compareAndSetExpected(
			Unsafe unsafe,
			Object slots, long byteOffset,
			Slot.Expected exp, Object value
	) {
		while (true) {
			// Both the CAS and the check compare by reference, not equals().
			if (unsafe.compareAndSwapObject(slots, byteOffset, exp, value)) {
				return true;
			}
			// Loop again only if the field holds exp again, meaning the change that beat the CAS
			// was undone.
			if (unsafe.getObject(slots, byteOffset) != exp) {
				return false;
			}
		}
	}

}
