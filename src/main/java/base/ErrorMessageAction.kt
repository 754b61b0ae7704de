package base

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * Shows each error message as a toast; a null or empty message shows nothing.
 */
class ErrorMessageAction(private val fragment: BaseFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        val context = fragment.context ?: return
        if (!value.isNullOrEmpty()) {
            Toast.makeText(context, value, Toast.LENGTH_LONG).show()
        }
    }
}
