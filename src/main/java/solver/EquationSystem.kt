package solver

import androidx.constraintlayout.solver.LinearSystem
import androidx.constraintlayout.solver.SolverVariable
import layout.Anchor

/**
 * ConstraintLayout's LinearSystem, as the merged copy in AppUtils uses it: hands on to the system.
 */
class EquationSystem(@JvmField val system: LinearSystem) {
    fun variableFor(anchor: Anchor): SolverVariable? = system.createObjectVariable(anchor.anchor)

    fun setValue(variable: SolverVariable?, value: Int) = system.addEquality(variable, value)
}
