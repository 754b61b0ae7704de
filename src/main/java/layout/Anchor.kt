package layout

import androidx.constraintlayout.solver.SolverVariable
import androidx.constraintlayout.solver.widgets.ConstraintAnchor

/**
 * ConstraintLayout's ConstraintAnchor, as the merged copy of Optimizer.checkMatchParent in AppUtils
 * reads it: hands on to the anchor.
 */
class Anchor(@JvmField val anchor: ConstraintAnchor) {
    val margin: Int
        get() = anchor.mMargin

    /**
     * The anchor's solver variable. The system makes it when it is asked for one, so the value
     * given back is that same variable.
     */
    var variable: SolverVariable?
        get() = anchor.solverVariable
        set(value) {}
}
