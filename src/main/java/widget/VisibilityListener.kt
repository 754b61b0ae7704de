@file:JvmName("VisibilityListener")

package widget

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * Calls onAllInvisible with the top-level view when a press on it lands on none of the target views that are shown.
 * The top-level view sees only the presses that no view under it takes, so presses on buttons, lists and sheets that
 * handle touches never count. The press is not consumed.
 */
@SuppressLint("ClickableViewAccessibility")
fun addVisibilityListener(topLevelView: View, targetIds: List<Int>, onAllInvisible: (View) -> Unit) {
    topLevelView.setOnTouchListener { view, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN &&
            targetIds.none { id -> view.findViewById<View>(id)?.let { it.isShown && it.contains(view, event) } == true }
        ) {
            onAllInvisible(view)
        }
        false
    }
}

/** Whether a press on the top-level view falls inside this view, which lies somewhere under it. */
private fun View.contains(topLevelView: View, event: MotionEvent): Boolean {
    val top = IntArray(2).also { topLevelView.getLocationInWindow(it) }
    val own = IntArray(2).also { getLocationInWindow(it) }
    val left = own[0] - top[0]
    val upper = own[1] - top[1]
    return Rect(left, upper, left + width, upper + height).contains(event.x.toInt(), event.y.toInt())
}
