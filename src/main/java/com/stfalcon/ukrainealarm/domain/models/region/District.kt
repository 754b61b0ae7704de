/*
 * Middle node of the region tree: its children are its communities, and its parent state is
 * reached through a reference that can be set after construction.
 */
package com.stfalcon.ukrainealarm.domain.models.region

import tree.NodeRef
import tree.TreeNode

data class District(
    val districtName: String,
    val districtId: Int,
    val communities: List<Community>,
    var parentRef: NodeRef<CountryState>? = null
) : TreeNode {

    /**
     * Null until parentRef is assigned.
     */
    override val parent: CountryState?
        get() = parentRef?.value

    override fun label(): String = districtName

    override fun id(): Int = districtId

    override fun children(): List<TreeNode> = communities

    /**
     * An empty community list makes the district a leaf.
     */
    override fun hasChildren(): Boolean = communities.isNotEmpty()
}
