package concurrent.unsafe;

import sun.misc.Unsafe;

/**
 * CAS helper that sets the field at the offset from null to the node;
 * fails once the field holds a non-null value.
 */
public final class NodeSlotCas {

	public static boolean compareAndSetIfNull(
			Unsafe unsafe,
			Object slots, long byteOffset, Slot.Node node
	) {
		// If the CAS fails and the read then sees null, the field was cleared in between, so
		// retry. Any non-null value gives false.
		while (true) {
			if (unsafe.compareAndSwapObject(slots, byteOffset, null, node)) {
				return true;
			}
			if (unsafe.getObject(slots, byteOffset) != null) {
				return false;
			}
		}
	}

}
