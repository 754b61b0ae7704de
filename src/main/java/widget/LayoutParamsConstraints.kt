@file:JvmName("LayoutParamsConstraints")

package widget

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Clears every constraint of a ConstraintLayout child, so that new ones can be set without old ones left over.
 */
fun ConstraintLayout.LayoutParams.resetConstraints() {
    val unset = ConstraintLayout.LayoutParams.UNSET
    leftToLeft = unset
    leftToRight = unset
    rightToLeft = unset
    rightToRight = unset
    topToTop = unset
    topToBottom = unset
    bottomToTop = unset
    bottomToBottom = unset
    baselineToBaseline = unset
    startToStart = unset
    startToEnd = unset
    endToStart = unset
    endToEnd = unset
    circleConstraint = unset
}
