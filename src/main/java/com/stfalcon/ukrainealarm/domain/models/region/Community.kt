/*
 * Leaf node of the region tree: a community with a numeric id, its name as the label, and no
 * children.
 */
package com.stfalcon.ukrainealarm.domain.models.region

import tree.NodeRef
import tree.TreeNode

data class Community(
    val communityName: String,
    val communityId: Int,
    var parentRef: NodeRef<District>? = null
) : TreeNode {

    /**
     * Resolved through the reference on each read, so it stays null until parentRef is assigned.
     */
    override val parent: District?
        get() = parentRef?.value

    override fun label(): String = communityName

    override fun id(): Int = communityId

    override fun children(): List<TreeNode> = emptyList()

    override fun hasChildren(): Boolean = false

}
