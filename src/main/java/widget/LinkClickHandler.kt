package widget

import android.view.View

/**
 * A link's click (see [LinkSpan]) that runs [action], whatever view was clicked.
 */
class LinkClickHandler(private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
    }
}
