/*
 * Root node of the region tree: a state whose children are its districts and whose parent is
 * always null.
 */
package com.stfalcon.ukrainealarm.domain.models.region

import tree.TreeNode

data class CountryState(
    val stateName: String,
    val stateId: Int,
    val districts: List<District>
) : TreeNode {

    override val parent: TreeNode?
        get() = null

    override fun label(): String = stateName

    override fun id(): Int = stateId

    override fun children(): List<TreeNode> = districts

    /**
     * A state with an empty district list counts as a leaf.
     */
    override fun hasChildren(): Boolean = districts.isNotEmpty()

}
