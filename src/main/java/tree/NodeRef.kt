package tree

/**
 * Link from a child node to its parent. It takes no part in the child's equals, hashCode or
 * toString (every NodeRef equals every other), or district -> state -> districts would recurse.
 */
class NodeRef<T>(parent: T) {
    val value: T? = parent

    override fun equals(other: Any?): Boolean = other is NodeRef<*>

    override fun hashCode(): Int = 0

    override fun toString(): String = "NodeRef"
}
