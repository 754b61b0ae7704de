package layout

import androidx.constraintlayout.solver.widgets.ConstraintWidget

/**
 * ConstraintLayout's ConstraintWidget, as the merged copy of Optimizer.checkMatchParent in AppUtils
 * reads it: hands on to the widget.
 */
open class Widget(@JvmField val widget: ConstraintWidget) {
    var horizontalResolution: Int
        get() = widget.mHorizontalResolution
        set(value) {
            widget.mHorizontalResolution = value
        }

    var verticalResolution: Int
        get() = widget.mVerticalResolution
        set(value) {
            widget.mVerticalResolution = value
        }

    /**
     * The horizontal and vertical dimension behaviours, numbered as the compiled code numbers them:
     * FIXED 1, WRAP_CONTENT 2, MATCH_CONSTRAINT 3, MATCH_PARENT 4.
     */
    val dimensionBehaviors: IntArray
        get() = IntArray(2) { widget.getDimensionBehaviour(it).ordinal + 1 }

    val left get() = Anchor(widget.mLeft)
    val right get() = Anchor(widget.mRight)
    val top get() = Anchor(widget.mTop)
    val bottom get() = Anchor(widget.mBottom)
    val baseline get() = Anchor(widget.mBaseline)

    var x: Int
        get() = widget.x
        set(value) {
            widget.x = value
        }

    var y: Int
        get() = widget.y
        set(value) {
            widget.y = value
        }

    var width: Int
        get() = widget.width
        set(value) {
            widget.width = value
        }

    var height: Int
        get() = widget.height
        set(value) {
            widget.height = value
        }

    val minWidth: Int
        get() = widget.minWidth

    val minHeight: Int
        get() = widget.minHeight

    val baselineDistance: Int
        get() = widget.baselineDistance

    val visibility: Int
        get() = widget.visibility
}
