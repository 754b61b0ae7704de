package widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable stretch of text that runs [action], drawn in the text view's link colour and,
 * when [underline] is set, underlined.
 */
class LinkSpan(private val action: (View) -> Unit, private val underline: Boolean) : ClickableSpan() {

    override fun onClick(widget: View) {
        action(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = underline
    }
}
