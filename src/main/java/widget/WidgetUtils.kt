@file:JvmName("WidgetUtils")

package widget

import android.view.View

/**
 * Runs the action on each click of the view.
 */
fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** The About screen's name for [setClickAction]: a click on the view runs the action with the view. */
fun setLinkAction(view: View, action: (View) -> Unit) = view.setClickAction(action)
