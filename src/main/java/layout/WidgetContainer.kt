package layout

import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer

/**
 * ConstraintLayout's ConstraintWidgetContainer, as the merged copy in AppUtils reads it.
 */
class WidgetContainer(@JvmField val container: ConstraintWidgetContainer) : Widget(container) {
    fun currentWidth(): Int = container.width

    fun currentHeight(): Int = container.height
}
