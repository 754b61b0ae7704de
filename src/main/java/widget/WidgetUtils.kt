@file:JvmName("WidgetUtils")

package widget

import android.view.View

/**
 * Runs the action on each click of the view.
 */
fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
