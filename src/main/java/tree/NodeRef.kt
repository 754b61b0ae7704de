package tree

/**
 * Link from a child node to its parent. It takes no part in the child's equals, hashCode or
 * toString (each NodeRef equals only itself), or district -> state -> districts would recurse.
 */
class NodeRef<T>(parent: T) {
    val value: T? = parent

    override fun toString(): String = "NodeRef"
}
