package coroutines

/**
 * kotlinx.coroutines' Empty job state (internal to that library): a job with no handlers yet,
 * active or new.
 */
class EmptyState(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
