package tree

/**
 * A node of the region tree: state, district or community.
 */
interface TreeNode {
    val parent: TreeNode?

    fun label(): String

    fun id(): Int

    fun children(): List<TreeNode>

    fun hasChildren(): Boolean
}
